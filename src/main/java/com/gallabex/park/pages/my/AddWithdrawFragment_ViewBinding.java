/*
 * ButterKnife view binding for AddWithdrawFragment: the constructor looks up each view by its
 * resource id in the given root view and assigns it to the matching fragment field, and unbind
 * later sets all of those fields back to null. Each instance can be unbound once.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AddWithdrawFragment_ViewBinding implements Unbinder {
  private AddWithdrawFragment target;

  /**
   * Uses the required-view lookups, so a missing id or a view of the wrong class fails here with
   * an exception naming the field, and the fragment never sees a partly bound set of views.
   */
  public AddWithdrawFragment_ViewBinding(AddWithdrawFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rlApplyType = Utils.findRequiredViewAsType(source, R.id.rlApplyType, "field 'rlApplyType'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tvApplyType, "field 'tvApplyType'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    AddWithdrawFragment target = this.target;
    // A second unbind throws, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even though it still holds a
    // local reference while it nulls them.
    this.target = null;

    target.statusView = null;
    target.rlApplyType = null;
    target.tvMoney = null;
    target.tvApplyType = null;
    target.etMoney = null;
    target.etAccount = null;
    target.etName = null;
    target.etPhone = null;
    target.tvOk = null;
    target.topBar = null;
  }
}
