/*
 * Assigns the five views of LockBillListFragment's layout to the fragment's fields, looking each
 * up by id in the root view passed in. unbind clears the same fields again. Each lookup carries
 * the field's name for its error message if the view is absent.
 */
package com.gallabex.park.pages.my.lock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LockBillListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so a repeated unbind throws.
   */
  private LockBillListFragment target;

  public LockBillListFragment_ViewBinding(LockBillListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    LockBillListFragment target = this.target;
    // Guards against clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.statusView = null;
    target.topBar = null;
    target.tvAdd = null;
  }
}
