/*
 * Binds RmbLogFragment's four view fields to views found by id, including the list and refresh
 * layout that the paging base class reads through its getters, and clears them in unbind. A
 * missing view or a wrong type fails in the constructor, and a second unbind throws because target
 * is already null.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RmbLogFragment_ViewBinding implements Unbinder {
  private RmbLogFragment target;

  public RmbLogFragment_ViewBinding(RmbLogFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    RmbLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
