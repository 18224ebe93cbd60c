/*
 * Connects the fragment's rvList and srLayout fields to views found by id in the given view, and
 * throws if either is missing or has the wrong type. unbind nulls both fields and the stored
 * target. A second unbind throws because the target is already gone.
 */
package com.gallabex.park.pages.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeHistoryChildBaseFragment_ViewBinding implements Unbinder {
    private TradeHistoryChildBaseFragment target;

    public TradeHistoryChildBaseFragment_ViewBinding(TradeHistoryChildBaseFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TradeHistoryChildBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes any later unbind fail.
        this.target = null;

        target.rvList = null;
        target.srLayout = null;
    }
}
