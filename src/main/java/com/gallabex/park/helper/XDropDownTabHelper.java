/*
 * Builds tabs for one XTabLayout whose custom view is the drop-down item layout, and later changes
 * the label text on such tabs.
 */
package com.gallabex.park.helper;

import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;

public class XDropDownTabHelper {

    public interface OnTabClickListener {
        void onClick(XTabLayout.Tab tab);
    }

    private XTabLayout xTabLayout;

    public XDropDownTabHelper(XTabLayout xTabLayout) {
        this.xTabLayout = xTabLayout;
    }

    public XTabLayout.Tab createNewItem(String label, Object tag, OnTabClickListener onTabClickListener) {
        XTabLayout.Tab tab = xTabLayout.newTab();
        View view = View.inflate(xTabLayout.getContext(), R.layout.view_drop_down_item, null);
        ((TextView) view.findViewById(R.id.tvLabel)).setText(label);
        // Clicks anywhere on the custom view call the listener with this tab; with a null listener
        // clicks do nothing here.
        view.setOnClickListener(v -> {
            if (onTabClickListener != null) onTabClickListener.onClick(tab);
        });
        tab.setTag(tag);
        tab.setCustomView(view);
        return tab;
    }

    public void updateText(XTabLayout.Tab tab, String text) {
        // Returns silently for tabs without a custom view or without the label view, such as tabs
        // not built by createNewItem.
        if (tab == null || tab.getCustomView() == null) return;
        TextView textView = tab.getCustomView().findViewById(R.id.tvLabel);
        if (textView == null) return;
        textView.setText(text);
    }
}
