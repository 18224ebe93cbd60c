/*
 * Binds TradeChildFragment's list and refresh layout by id, requiring both to exist with the right
 * type. unbind nulls them and throws if the bindings were already cleared.
 */
package com.gallabex.park.pages.park;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeChildFragment_ViewBinding implements Unbinder {
  private TradeChildFragment target;

  public TradeChildFragment_ViewBinding(TradeChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TradeChildFragment target = this.target;
    // target is nulled before the fields, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
