/*
 * Butter Knife binding that looks up rvList and srLayout in the fragment's view and clears both on
 * unbind. getRecyclerView and getSmartRefreshLayout return these same fields, so after unbind they
 * return null.
 */
package com.gallabex.park.pages.my.flash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashTradeChildFragment_ViewBinding implements Unbinder {
    private FlashTradeChildFragment target;

    public FlashTradeChildFragment_ViewBinding(FlashTradeChildFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // Binding fails here if srLayout is missing from the layout or is not a
        // SmartRefreshLayout.
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FlashTradeChildFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srLayout = null;
    }
}
