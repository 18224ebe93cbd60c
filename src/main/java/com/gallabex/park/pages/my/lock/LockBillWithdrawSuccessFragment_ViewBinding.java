/*
 * Connects LockBillWithdrawSuccessFragment to its layout. The constructor looks up the status
 * view, the top bar and the OK button by id and stores each in the fragment, and unbind clears all
 * three. Each lookup names its field for the error it raises if the view is missing.
 */
package com.gallabex.park.pages.my.lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LockBillWithdrawSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind so a repeated call throws.
   */
  private LockBillWithdrawSuccessFragment target;

  public LockBillWithdrawSuccessFragment_ViewBinding(LockBillWithdrawSuccessFragment target,
      View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    LockBillWithdrawSuccessFragment target = this.target;
    // Throws on a second unbind rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvOk = null;
  }
}
