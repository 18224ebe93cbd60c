/*
 * Attaches RechargeFragment's nine annotated view fields to views found by id in the given layout
 * root, and detaches them in unbind. Each lookup is required, so a layout that lacks one of these
 * ids, or holds a view of the wrong type, fails in the constructor instead of leaving a field
 * null. After unbind the fragment no longer references its views, and the binding refuses a second
 * unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'rvMoney'", RecyclerView.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, R.id.rlAliPay, "field 'rlAliPay'", RelativeLayout.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.ivWeChatCheck = Utils.findRequiredViewAsType(source, R.id.ivWeChatCheck, "field 'ivWeChatCheck'", ImageView.class);
    target.ivAliPayCheck = Utils.findRequiredViewAsType(source, R.id.ivAliPayCheck, "field 'ivAliPayCheck'", ImageView.class);
    // statusView is looked up without a type check because the fragment stores it as a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvBalance = null;
    target.rvMoney = null;
    target.rlWeChat = null;
    target.rlAliPay = null;
    target.tvRecharge = null;
    target.ivWeChatCheck = null;
    target.ivAliPayCheck = null;
    target.statusView = null;
  }
}
