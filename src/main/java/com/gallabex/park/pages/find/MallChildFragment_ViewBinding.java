/*
 * Binds MallChildFragment's RecyclerView and SmartRefreshLayout by id with ButterKnife, checking
 * each view's type, and nulls both fields on unbind.
 */
package com.gallabex.park.pages.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallChildFragment_ViewBinding implements Unbinder {
  private MallChildFragment target;

  public MallChildFragment_ViewBinding(MallChildFragment target, View source) {
    this.target = target;

    target.rvMall = Utils.findRequiredViewAsType(source, R.id.rvMall, "field 'rvMall'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallChildFragment target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMall = null;
    target.srLayout = null;
  }
}
