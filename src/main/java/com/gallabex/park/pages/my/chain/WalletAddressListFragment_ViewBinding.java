/*
 * Binds the list fragment's five view fields to views found in the inflated layout and releases
 * them on unbind.
 */
package com.gallabex.park.pages.my.chain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletAddressListFragment_ViewBinding implements Unbinder {
  private WalletAddressListFragment target;

  public WalletAddressListFragment_ViewBinding(WalletAddressListFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is missing or, for the typed
    // form, when the view has another class, and the message quotes the field name.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletAddressListFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvAdd = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
