/*
 * Binds ResetPwdFragment's five view fields to views found by id in the layout root, and releases
 * them in unbind. The lookups are required, so a missing id or a wrong view type fails in the
 * constructor. unbind nulls target first, so a second call throws instead of clearing again.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class ResetPwdFragment_ViewBinding implements Unbinder {
  private ResetPwdFragment target;

  public ResetPwdFragment_ViewBinding(ResetPwdFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    // For statusView, stored as a plain View, only its existence is checked.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    ResetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvOK = null;
    target.statusView = null;
  }
}
