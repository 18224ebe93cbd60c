/*
 * Connects LockBillFragment to its layout: the constructor looks up each bound view by id in the
 * given root and stores it in the matching fragment field. unbind sets those fields back to null.
 * The quoted "field ..." text names the field in the lookup helper's error if a required view is
 * missing from the layout.
 */
package com.gallabex.park.pages.my.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LockBillFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; set to null on the first unbind.
   */
  private LockBillFragment target;

  public LockBillFragment_ViewBinding(LockBillFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    target.tvPredictProfit = Utils.findRequiredViewAsType(source, R.id.tvPredictProfit, "field 'tvPredictProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    LockBillFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvAll = null;
    target.etMoney = null;
    target.tvTotal = null;
    target.tvOK = null;
    target.tvPredictProfit = null;
  }
}
