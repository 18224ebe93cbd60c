// Stands in for BottomBarLayout (com.chaychan.library): a row of BottomBarItems, one selected.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    /**
     * Only items passed to addItem are tracked; the library also selects BottomBarItem children
     * declared in layout XML.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(BottomBarItem item) {
        final int position = items.size();
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setStatus(position == current);
        item.setOnClickListener(v -> setCurrentItem(position));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects like a tap: the listener hears of every change of item. */
    public void setCurrentItem(int position) {
        if (position == current || position < 0 || position >= items.size()) return;
        int previous = current;
        items.get(previous).setStatus(false);
        current = position;
        items.get(position).setStatus(true);
        if (listener != null) listener.onItemSelected(items.get(position), previous, position);
    }
}
