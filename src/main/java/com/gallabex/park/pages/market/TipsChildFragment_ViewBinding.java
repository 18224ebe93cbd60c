/*
 * Looks up tvTips and srLayout in the inflated view and stores them on the fragment;
 * findRequiredViewAsType throws if either is missing or of another type. unbind nulls the target
 * and then both fields, so a second call throws IllegalStateException.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TipsChildFragment_ViewBinding implements Unbinder {
  private TipsChildFragment target;

  public TipsChildFragment_ViewBinding(TipsChildFragment target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TipsChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.srLayout = null;
  }
}
