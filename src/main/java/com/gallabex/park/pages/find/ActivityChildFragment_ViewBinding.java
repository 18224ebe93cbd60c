/*
 * Binds ActivityChildFragment's RecyclerView and SmartRefreshLayout from the inflated view, and
 * clears both references on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type, so the layout must contain rvList and srLayout.
 */
package com.gallabex.park.pages.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityChildFragment_ViewBinding implements Unbinder {
    private ActivityChildFragment target;

    public ActivityChildFragment_ViewBinding(ActivityChildFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivityChildFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call before the
        // fragment's fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srLayout = null;
    }
}
