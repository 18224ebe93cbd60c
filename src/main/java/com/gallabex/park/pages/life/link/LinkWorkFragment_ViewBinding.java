/*
 * Connects the list page's recycler view, refresh layout, header and add button fields to views in
 * its layout. unbind nulls them so the fragment holds no views after the hierarchy is gone.
 */
package com.gallabex.park.pages.life.link;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LinkWorkFragment_ViewBinding implements Unbinder {
  private LinkWorkFragment target;

  public LinkWorkFragment_ViewBinding(LinkWorkFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkWorkFragment target = this.target;
    // Unbinding a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.topBar = null;
    target.statusView = null;
    target.tvAdd = null;
  }
}
