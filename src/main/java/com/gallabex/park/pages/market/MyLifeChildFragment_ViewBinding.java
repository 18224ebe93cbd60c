/*
 * Looks up rvList and srLayout in the inflated view and stores them on the fragment;
 * findRequiredViewAsType throws if either id is missing or holds another type. unbind nulls the
 * target before clearing both fields, so a second call throws IllegalStateException.
 */
package com.gallabex.park.pages.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLifeChildFragment_ViewBinding implements Unbinder {
  private MyLifeChildFragment target;

  public MyLifeChildFragment_ViewBinding(MyLifeChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyLifeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
