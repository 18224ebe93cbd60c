/*
 * Connects LegendChildFragment's rvList and srLayout fields to the views with those ids in the
 * source view, and clears them in unbind. Unbind nulls its own target reference first, so a second
 * call throws IllegalStateException.
 */
package com.gallabex.park.pages.park;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LegendChildFragment_ViewBinding implements Unbinder {
  private LegendChildFragment target;

  @UiThread
  public LegendChildFragment_ViewBinding(LegendChildFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so the layout must contain both views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegendChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields arms the guard above for any later call.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
