/*
 * Binds MemoPageFragment's view fields to views found by id in a source view, and later clears
 * them. The constructor fetches each id with ButterKnife's Utils helpers, which fail with the
 * quoted field description when a view is missing or has another type. unbind sets every field
 * back to null and can succeed only once.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MemoPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private MemoPageFragment target;

  /**
   * Every lookup must succeed for the constructor to finish, so a layout lacking any of these ids
   * fails here rather than later inside the fragment.
   */
  public MemoPageFragment_ViewBinding(MemoPageFragment target, View source) {
    this.target = target;

    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.rlRing = Utils.findRequiredViewAsType(source, R.id.rlRing, "field 'rlRing'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.tvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tvOperationTitle, "field 'tvOperationTitle'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivTopYuan = Utils.findRequiredViewAsType(source, R.id.ivTopYuan, "field 'ivTopYuan'", ImageView.class);
    target.ivRing = Utils.findRequiredViewAsType(source, R.id.ivRing, "field 'ivRing'", ImageView.class);
    target.tvHotValue = Utils.findRequiredViewAsType(source, R.id.tvHotValue, "field 'tvHotValue'", TextView.class);
    target.tvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tvSubscribeCount, "field 'tvSubscribeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.ivWill = Utils.findRequiredViewAsType(source, R.id.ivWill, "field 'ivWill'", ImageView.class);
    target.ivMemory = Utils.findRequiredViewAsType(source, R.id.ivMemory, "field 'ivMemory'", ImageView.class);
    // statusView is a plain View field, so it is fetched without a type argument.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.danMaContainer = Utils.findRequiredViewAsType(source, R.id.danMaContainer, "field 'danMaContainer'", DanMuView.class);
  }

  @Override
  public void unbind() {
    MemoPageFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails before touching the fragment.
    this.target = null;

    // After this, code in the fragment sees null views, which is why addDanMuModel and onDestroy
    // check danMaContainer for null.
    target.ivHeaderBg = null;
    target.ivAvatar = null;
    target.rlRing = null;
    target.tvName = null;
    target.tvYear = null;
    target.ivLevel = null;
    target.llDesc = null;
    target.tvOperationTitle = null;
    target.llOperation = null;
    target.topBar = null;
    target.ivTopYuan = null;
    target.ivRing = null;
    target.tvHotValue = null;
    target.tvSubscribeCount = null;
    target.tvCommentCount = null;
    target.etComment = null;
    target.tvSend = null;
    target.ivGift = null;
    target.ivAddress = null;
    target.ivWill = null;
    target.ivMemory = null;
    target.statusView = null;
    target.danMaContainer = null;
  }
}
