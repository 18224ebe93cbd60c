/*
 * Fills the list and refresh-layout fields of a MarketGoodsChildFragment from the root view, and
 * clears them on unbind.
 */
package com.gallabex.park.pages.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketGoodsChildFragment_ViewBinding implements Unbinder {
  private MarketGoodsChildFragment target;

  /**
   * A missing id or wrong view type throws, naming the field.
   */
  public MarketGoodsChildFragment_ViewBinding(MarketGoodsChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketGoodsChildFragment target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
