/*
 * Binds the two views WorkLinkChildFragment needs. The constructor looks up the RecyclerView and
 * the SmartRefreshLayout under the given root view and assigns them to the fragment's fields.
 * unbind() sets those fields back to null, so the fragment stops holding the views.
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

public class WorkLinkChildFragment_ViewBinding implements Unbinder {
  private WorkLinkChildFragment target;

  @UiThread
  public WorkLinkChildFragment_ViewBinding(WorkLinkChildFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view
    // found there has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLinkChildFragment target = this.target;
    // The first unbind() call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
