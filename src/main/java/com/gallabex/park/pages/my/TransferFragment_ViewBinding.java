/*
 * Attaches TransferFragment's view fields to the views of its inflated layout and detaches them
 * again. The constructor finds each id under the source view and casts it to the field's type.
 * unbind nulls every field, so the fragment keeps no views after its view is torn down; this is
 * why the fragment's countdown callbacks check tvSend for null.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  public TransferFragment_ViewBinding(TransferFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, or the view has another type,
    // it fails here with the quoted field name in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvRealName = null;
    target.etMemo = null;
    target.tvSend = null;
    target.etVerifyCode = null;
    target.tvTransfer = null;
    target.statusView = null;
    target.topBar = null;
    target.tvDeposit = null;
  }
}
