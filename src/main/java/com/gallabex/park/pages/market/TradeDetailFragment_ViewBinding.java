/*
 * Binds TradeDetailFragment's five views from the inflated layout and releases them on unbind.
 * findRequiredViewAsType throws if an id is absent or holds another class, while statusView is a
 * plain View, so findRequiredView checks only that it exists. unbind nulls target first, so a
 * second call throws IllegalStateException, and then clears every bound field so the fragment no
 * longer holds the views.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeDetailFragment_ViewBinding implements Unbinder {
  private TradeDetailFragment target;

  public TradeDetailFragment_ViewBinding(TradeDetailFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    TradeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.topBar = null;
    target.tvAdd = null;
    target.statusView = null;
  }
}
