/*
 * Binds rvList and srLayout of MemoirSearchChildFragment from the root view and throws if either
 * is missing or of the wrong class. unbind nulls both fields and may be called only once.
 */
package com.gallabex.park.pages.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemoirSearchChildFragment_ViewBinding implements Unbinder {
  private MemoirSearchChildFragment target;

  public MemoirSearchChildFragment_ViewBinding(MemoirSearchChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemoirSearchChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw instead of silently nulling again.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
