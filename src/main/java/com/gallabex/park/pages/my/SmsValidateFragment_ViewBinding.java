/*
 * Looks up the views of a phone-and-code verification screen in the given root view and stores
 * them in the matching fields of SmsValidateFragment, then clears those fields again on unbind.
 * The constructor needs the inflated layout, since each typed lookup fails when the id is missing
 * or the view is of another class, and the quoted field name goes into that failure message.
 * unbind may be called once only.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class SmsValidateFragment_ViewBinding implements Unbinder {
  private SmsValidateFragment target;

  public SmsValidateFragment_ViewBinding(SmsValidateFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.llLicense, "field 'llLicense'", LinearLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    // statusView is stored as a plain View, so no type check is made for it.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    SmsValidateFragment target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etPhone = null;
    target.tvSend = null;
    target.etVerifyCode = null;
    target.ivAgree = null;
    target.tvLicense = null;
    target.llLicense = null;
    target.tvRegister = null;
    target.statusView = null;
  }
}
