// Stand-in for the Baidu search SDK's reverse geocoding result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the SDK's result, this one has no error status and no list of nearby points of interest.
 */
public class ReverseGeoCodeResult {
    private final LatLng location;
    private final String address;
    private final String sematicDescription;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(LatLng location, String address, String sematicDescription, AddressComponent addressDetail) {
        this.location = location;
        this.address = address;
        this.sematicDescription = sematicDescription;
        this.addressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String countryName = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
    }
}
