// Stand-in for the Baidu location SDK's position fix: coordinates and address.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String locationDescribe;
    private Address addr;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public void setAddr(Address addr) {
        this.addr = addr;
    }

    public String getProvince() {
        return addr == null ? null : addr.province;
    }

    public String getCity() {
        return addr == null ? null : addr.city;
    }

    public String getDistrict() {
        return addr == null ? null : addr.district;
    }
}
