/*
 * Chart marker whose text shows the touched entry's attached data object on one line and its Y
 * value on the next.
 */
package com.gallabex.park.pages.my;

import android.content.Context;
import android.widget.TextView;

import com.gallabex.park.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 收益走势图上点中的点：显示日期和收益
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(e.getData() + "\n" + e.getY());
        // The base call comes after setText so the marker is measured and laid out with the new
        // text.
        super.refreshContent(e, highlight);
    }
}
