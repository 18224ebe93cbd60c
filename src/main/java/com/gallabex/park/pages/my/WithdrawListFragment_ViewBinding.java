/*
 * Fills the five annotated view fields of WithdrawListFragment from its root view when
 * constructed, and clears them in unbind. The constructor must run before the fragment's initView
 * touches topBar or tvAdd. unbind may be called once only.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawListFragment_ViewBinding implements Unbinder {
  private WithdrawListFragment target;

  @UiThread
  public WithdrawListFragment_ViewBinding(WithdrawListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted field name goes into that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // statusView is declared as a plain View, so only its presence is checked, not its class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.tvAdd = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
