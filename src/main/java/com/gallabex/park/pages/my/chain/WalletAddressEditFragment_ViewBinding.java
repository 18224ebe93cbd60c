/*
 * Connects the edit fragment's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each view by id, and unbind nulls the fields once.
 */
package com.gallabex.park.pages.my.chain;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class WalletAddressEditFragment_ViewBinding implements Unbinder {
  private WalletAddressEditFragment target;

  public WalletAddressEditFragment_ViewBinding(WalletAddressEditFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from source,
    // so a layout that lacks one of these views stops the binding.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletAddressEditFragment target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvType = null;
    target.rlType = null;
    target.etAddress = null;
    target.tvSave = null;
  }
}
