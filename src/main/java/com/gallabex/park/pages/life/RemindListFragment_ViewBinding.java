/*
 * Connects RemindListFragment's five view fields to views with matching ids and clears them in
 * unbind, as Butter Knife's Unbinder. A missing id or a view of the wrong type throws when the
 * constructor runs. unbind nulls every field, and calling it a second time throws
 * IllegalStateException because target is already null.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindListFragment_ViewBinding implements Unbinder {
    private RemindListFragment target;

    public RemindListFragment_ViewBinding(RemindListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields are nulled is what makes a repeated unbind call fail
        // at the guard.
        RemindListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srLayout = null;
        target.topBar = null;
        target.statusView = null;
        target.tvAdd = null;
    }
}
