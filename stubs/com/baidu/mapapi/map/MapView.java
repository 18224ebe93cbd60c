// Stand-in for the Baidu map SDK's map view (a renderer): draws the centre and zoom; a drag moves the centre, a tap reports its point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 240, 224));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, 12, paint);
        paint.setColor(Color.DKGRAY);
        MapStatus status = map.status;
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f  z%.0f", status.target.latitude, status.target.longitude, status.zoom), 16, getHeight() - 16, paint);
    }

    /**
     * Degrees per pixel at the current zoom, on a 256-pixel world tile.
     */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.status.zoom));
    }

    private LatLng offset(float dx, float dy) {
        double d = degreesPerPixel();
        LatLng target = map.status.target;
        return new LatLng(target.latitude - dy * d, target.longitude + dx * d);
    }

    /**
     * A drag moves the map only when the finger lifts, and there is no pinch or double-tap zoom.
     * Baidu's map follows the drag and zooms by gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                map.change(new MapStatus(offset(-dx, -dy), map.status.zoom), BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
            } else {
                map.click(offset(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f));
            }
        }
        return true;
    }
}
