/*
 * Connects InviteFragment's @BindView fields to the views in its layout and releases them again.
 * The constructor looks up each id in source and assigns the view to target, failing with the
 * quoted field name when a view is absent or of the wrong type. unbind may run only once;
 * afterwards the fragment holds no reference to any of the nine views.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    // statusView is declared as a plain View, so it is fetched without a type check.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.rlInviteCode = Utils.findRequiredViewAsType(source, R.id.rlInviteCode, "field 'rlInviteCode'", RelativeLayout.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tvInviteNum, "field 'tvInviteNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.llWechat, "field 'llWechat'", LinearLayout.class);
    target.llWechatCircle = Utils.findRequiredViewAsType(source, R.id.llWechatCircle, "field 'llWechatCircle'", LinearLayout.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.llQrCode, "field 'llQrCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvInviteCode = null;
    target.rlInviteCode = null;
    target.tvInviteNum = null;
    target.tvTitle = null;
    target.llWechat = null;
    target.llWechatCircle = null;
    target.llQrCode = null;
  }
}
