/*
 * ButterKnife view binder for FlashTradeFragment. The constructor looks up each view by id in the
 * inflated source and assigns it straight into the fragment's non-private fields, and unbind
 * clears them again. The fragment may use these fields only between the two calls, and its
 * initView, click and text handlers rely on them being set. findRequiredView and
 * findRequiredViewAsType throw an exception naming the field when an id is absent from the layout
 * or has another view type.
 */
package com.gallabex.park.pages.my.flash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class FlashTradeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private FlashTradeFragment target;

  public FlashTradeFragment_ViewBinding(FlashTradeFragment target, View source) {
    this.target = target;

    // statusView is bound as a plain View, so no type check applies; every other field is checked
    // against its declared class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvMemoAll = Utils.findRequiredViewAsType(source, R.id.tvMemoAll, "field 'tvMemoAll'", TextView.class);
    target.tvYuanAll = Utils.findRequiredViewAsType(source, R.id.tvYuanAll, "field 'tvYuanAll'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    target.tvMemoTotal = Utils.findRequiredViewAsType(source, R.id.tvMemoTotal, "field 'tvMemoTotal'", TextView.class);
    target.tvYuanTotal = Utils.findRequiredViewAsType(source, R.id.tvYuanTotal, "field 'tvYuanTotal'", TextView.class);
    target.tvToRecharge = Utils.findRequiredViewAsType(source, R.id.tvToRecharge, "field 'tvToRecharge'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etRMB = Utils.findRequiredViewAsType(source, R.id.etRMB, "field 'etRMB'", EditText.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tvTrade, "field 'tvTrade'", TextView.class);
    target.rvFlashType = Utils.findRequiredViewAsType(source, R.id.rvFlashType, "field 'rvFlashType'", RowView.class);
    target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.ivPlaceholder, "field 'ivPlaceholder'", ImageView.class);
    target.llMemoToRmb = Utils.findRequiredViewAsType(source, R.id.llMemoToRmb, "field 'llMemoToRmb'", LinearLayout.class);
    target.etRmbMemo = Utils.findRequiredViewAsType(source, R.id.etRmbMemo, "field 'etRmbMemo'", EditText.class);
    target.etMemoVal = Utils.findRequiredViewAsType(source, R.id.etMemoVal, "field 'etMemoVal'", EditText.class);
    target.llRmbToMemo = Utils.findRequiredViewAsType(source, R.id.llRmbToMemo, "field 'llRmbToMemo'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlashTradeFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the destroyed view tree, so the fragment must
    // not touch these views after this point.
    target.statusView = null;
    target.topBar = null;
    target.tvMemoAll = null;
    target.tvYuanAll = null;
    target.etMemo = null;
    target.tvMemoTotal = null;
    target.tvYuanTotal = null;
    target.tvToRecharge = null;
    target.tvPrice = null;
    target.etRMB = null;
    target.tvTrade = null;
    target.rvFlashType = null;
    target.ivPlaceholder = null;
    target.llMemoToRmb = null;
    target.etRmbMemo = null;
    target.etMemoVal = null;
    target.llRmbToMemo = null;
    target.llPrice = null;
  }
}
