/*
 * Binds TransferLogFragment's top bar, list, refresh layout and status bar spacer from the
 * inflated layout, and nulls them on unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time, naming the field. A second unbind throws because target is
 * already cleared.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferLogFragment_ViewBinding implements Unbinder {
  private TransferLogFragment target;

  public TransferLogFragment_ViewBinding(TransferLogFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    TransferLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
