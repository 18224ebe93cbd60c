/*
 * Attaches WithDrawFragment's view fields to views in its inflated layout. The constructor finds
 * each id under the source view and casts it to the field's type. unbind nulls all twelve fields
 * and forgets the target, so the fragment holds no views afterwards.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class WithDrawFragment_ViewBinding implements Unbinder {
  private WithDrawFragment target;

  public WithDrawFragment_ViewBinding(WithDrawFragment target, View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids, or with a view of another type
    // under that id, fails here with the quoted field name in the error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvWithDrawAll = Utils.findRequiredViewAsType(source, R.id.tvWithDrawAll, "field 'tvWithDrawAll'", TextView.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tvWithDraw, "field 'tvWithDraw'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.ivWeChatCheck = Utils.findRequiredViewAsType(source, R.id.ivWeChatCheck, "field 'ivWeChatCheck'", ImageView.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
    target.ivAliPayCheck = Utils.findRequiredViewAsType(source, R.id.ivAliPayCheck, "field 'ivAliPayCheck'", ImageView.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rlAliPay, "field 'rlAliPay'", RelativeLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    // statusView is stored as a plain View, so it is fetched without a type cast.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    WithDrawFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.topBar = null;
    target.tvWithDrawAll = null;
    target.tvWithDraw = null;
    target.etMoney = null;
    target.ivWeChatCheck = null;
    target.rlWeChat = null;
    target.ivAliPayCheck = null;
    target.rlAliPay = null;
    target.llDesc = null;
    target.svContainer = null;
    target.statusView = null;
  }
}
