/*
 * Binds MapTipsListFragment's top bar, list, add button, refresh layout and status view by id with
 * ButterKnife, and nulls all five fields on unbind.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapTipsListFragment_ViewBinding implements Unbinder {
  private MapTipsListFragment target;

  public MapTipsListFragment_ViewBinding(MapTipsListFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // statusView uses findRequiredView with no type check, since the field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    MapTipsListFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, since target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.tvAdd = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
