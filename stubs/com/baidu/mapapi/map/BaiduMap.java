// Stand-in for the Baidu map SDK's map controller: keeps the map state and tells the listeners of changes and taps.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapView mapView;
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private boolean compassEnabled = true;
    private boolean myLocationEnabled;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCompassEnable(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update.applyTo(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * This applies at once, exactly like setMapStatus. Baidu's map moves to the new state over
     * time and calls onMapStatusChange during the move.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        change(update.applyTo(status), OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    void change(MapStatus newStatus, int reason) {
        OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
        }
        status = newStatus;
        mapView.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(newStatus);
            listener.onMapStatusChangeFinish(newStatus);
        }
    }

    /**
     * Only onMapClick is ever called. Baidu's map calls onMapPoiClick instead when a tap lands on
     * a point of interest.
     */
    void click(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
