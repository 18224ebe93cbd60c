// Stand-in for the Baidu search SDK's geocoder: names a point after a place registered within about 100 m, else gives an empty address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

public class GeoCoder {
    private static final double NEAR_DEGREES = 0.001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK queries its server; this stub matches only places added through
     * SuggestionSearch.addPlace.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        String address = "";
        double nearest = NEAR_DEGREES;
        for (SuggestionResult.SuggestionInfo place : SuggestionSearch.getPlaces()) {
            if (place.pt == null) {
                continue;
            }
            double distance = Math.hypot(place.pt.latitude - option.location.latitude, place.pt.longitude - option.location.longitude);
            if (distance <= nearest) {
                nearest = distance;
                address = place.key;
                component.city = place.city;
                component.district = place.district;
            }
        }
        // Semantic description, province, street and country stay empty here, unlike SDK results.
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, "", component);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
