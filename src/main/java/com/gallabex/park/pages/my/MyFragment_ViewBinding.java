/*
 * Connects each view field of a MyFragment to the view with the matching id inside a given root
 * view, and clears all those fields again on unbind. The constructor does every lookup at once. A
 * layout that lacks one of these ids, or holds a view of the wrong class, fails right there rather
 * than later, when the fragment first touches the field. The instance keeps the fragment only
 * until unbind, and unbind may be called only once per binding.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Each binding serves one fragment instance and one inflated view tree. A new view needs a new
 * binding, because the fields point into the view given here.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Both arguments are used directly: source is searched for every id, and the found views are
   * written into target's fields, overwriting any earlier values.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error ButterKnife raises when the id is absent
    // or the view cannot be cast to the requested class, for example a layout whose ivAvatar is
    // not a QMUIRadiusImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.llMemo = Utils.findRequiredViewAsType(source, R.id.llMemo, "field 'llMemo'", LinearLayout.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.llRelation, "field 'llRelation'", LinearLayout.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rvWallet, "field 'rvWallet'", RowView.class);
    target.rvAuth = Utils.findRequiredViewAsType(source, R.id.rvAuth, "field 'rvAuth'", RowView.class);
    target.rvSpread = Utils.findRequiredViewAsType(source, R.id.rvSpread, "field 'rvSpread'", RowView.class);
    target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rvInvite, "field 'rvInvite'", RowView.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rvHelp, "field 'rvHelp'", RowView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.ivVIP, "field 'ivVIP'", ImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    target.tvTotalMemoCount = Utils.findRequiredViewAsType(source, R.id.tvTotalMemoCount, "field 'tvTotalMemoCount'", TextView.class);
    target.tvMyAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvMyAttentionCount, "field 'tvMyAttentionCount'", TextView.class);
    target.tvMyRelationCount = Utils.findRequiredViewAsType(source, R.id.tvMyRelationCount, "field 'tvMyRelationCount'", TextView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rvCost, "field 'rvCost'", RowView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RowView.class);
    target.rvWithdraw = Utils.findRequiredViewAsType(source, R.id.rvWithdraw, "field 'rvWithdraw'", RowView.class);
    target.rvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.rvGoodsAddress, "field 'rvGoodsAddress'", RowView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.llMyBag = Utils.findRequiredViewAsType(source, R.id.llMyBag, "field 'llMyBag'", LinearLayout.class);
    target.tvAuthAward = Utils.findRequiredViewAsType(source, R.id.tvAuthAward, "field 'tvAuthAward'", TextView.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.llProfit, "field 'llProfit'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.tvAuthTag = Utils.findRequiredViewAsType(source, R.id.tvAuthTag, "field 'tvAuthTag'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // statusView is fetched with findRequiredView and no class, so any View type in the layout
    // satisfies it; only its presence is checked.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.ivBigAvatar = Utils.findRequiredViewAsType(source, R.id.ivBigAvatar, "field 'ivBigAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the instance field can be cleared before the
    // fragment's fields are nulled.
    MyFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the discarded view tree; fragment
    // code that touches any of these fields after this point meets null.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvID = null;
    target.llMemo = null;
    target.llFollow = null;
    target.llRelation = null;
    target.rvWallet = null;
    target.rvAuth = null;
    target.rvSpread = null;
    target.rvInvite = null;
    target.rvHelp = null;
    target.ivVIP = null;
    target.ivHeaderBg = null;
    target.tvTotalMemoCount = null;
    target.tvMyAttentionCount = null;
    target.tvMyRelationCount = null;
    target.rvCost = null;
    target.rvAddress = null;
    target.rvWithdraw = null;
    target.rvGoodsAddress = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.llMyBag = null;
    target.tvAuthAward = null;
    target.llRecharge = null;
    target.llProfit = null;
    target.ivSetting = null;
    target.tvAuthTag = null;
    target.appBarLayout = null;
    target.statusView = null;
    target.ivBigAvatar = null;
  }
}
