/*
 * ButterKnife binding for RelationChildFragment: the constructor assigns the list and refresh
 * layout by id from the inflated view, throwing if either is missing or has the wrong type, and
 * unbind sets both back to null once, throwing IllegalStateException on a second call.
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

public class RelationChildFragment_ViewBinding implements Unbinder {
  private RelationChildFragment target;

  @UiThread
  public RelationChildFragment_ViewBinding(RelationChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
