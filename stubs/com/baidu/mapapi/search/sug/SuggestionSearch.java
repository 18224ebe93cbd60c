// Stand-in for the Baidu search SDK's place suggestions: answers from the places registered with addPlace (none by default).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final List<SuggestionResult.SuggestionInfo> sPlaces = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    /**
     * Adds a place this search service knows; the geocoder names points near it too.
     */
    public static synchronized void addPlace(SuggestionResult.SuggestionInfo place) {
        sPlaces.add(place);
    }

    public static synchronized List<SuggestionResult.SuggestionInfo> getPlaces() {
        return new ArrayList<>(sPlaces);
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK queries its server; here a place matches when its key contains the keyword, and its
     * city is checked only with cityLimit on and a city given.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo place : getPlaces()) {
            if (place.key != null && place.key.contains(option.keyword)
                    && (!option.cityLimit || option.city == null || option.city.equals(place.city))) {
                found.add(place);
            }
        }
        SuggestionResult result = new SuggestionResult(found.isEmpty() ? null : found);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
