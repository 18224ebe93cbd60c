/*
 * Copies views from an inflated layout into the view fields of a MemorialPageFragment, and clears
 * them again later, under Butterknife's Unbinder contract. The constructor does every lookup at
 * once against the given root view. unbind() nulls the same fields and drops the fragment
 * reference. The two methods share the target field: the constructor sets it, and the first
 * unbind() clears it, so a second unbind() throws.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.randomtag.KeywordsFlow;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MemorialPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null here as a repeated
   * call.
   */
  private MemorialPageFragment target;

  /**
   * Each lookup searches source by id and throws an exception carrying the quoted field
   * description when the id is absent or the view is not of the requested class, so a layout
   * lacking any of these ids cannot bind at all. The order of assignments does not matter, since
   * no lookup reads a field set earlier.
   */
  public MemorialPageFragment_ViewBinding(MemorialPageFragment target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // ivAvatar must be a QMUIRadiusImageView, not just any ImageView, or the class check fails;
    // the same holds for keywordsFlow and KeywordsFlow.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.rvRelation = Utils.findRequiredViewAsType(source, R.id.rvRelation, "field 'rvRelation'", RecyclerView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.ivRing = Utils.findRequiredViewAsType(source, R.id.ivRing, "field 'ivRing'", ImageView.class);
    target.tvHotValue = Utils.findRequiredViewAsType(source, R.id.tvHotValue, "field 'tvHotValue'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.tvRankCount = Utils.findRequiredViewAsType(source, R.id.tvRankCount, "field 'tvRankCount'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    target.rlRing = Utils.findRequiredViewAsType(source, R.id.rlRing, "field 'rlRing'", RelativeLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llMemory = Utils.findRequiredViewAsType(source, R.id.llMemory, "field 'llMemory'", LinearLayout.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // statusView is looked up without a class check because its field is a plain View, so any view
    // with this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.keywordsFlow = Utils.findRequiredViewAsType(source, R.id.keywordsFlow, "field 'keywordsFlow'", KeywordsFlow.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.ivFakeImage = Utils.findRequiredViewAsType(source, R.id.ivFakeImage, "field 'ivFakeImage'", ImageView.class);
    target.ivMemory = Utils.findRequiredViewAsType(source, R.id.ivMemory, "field 'ivMemory'", ImageView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tvMemory, "field 'tvMemory'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    MemorialPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails the check above instead of running
    // them again.
    this.target = null;

    // Each field set in the constructor is reset here one for one, so the fragment holds no views
    // after unbinding; a field added to the constructor needs a matching line here.
    target.ivBackground = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivShare = null;
    target.ivRight = null;
    target.ivAvatar = null;
    target.tvId = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvDate = null;
    target.llFollow = null;
    target.rvRelation = null;
    target.xTabLayout = null;
    target.ivRing = null;
    target.tvHotValue = null;
    target.tvSubscribe = null;
    target.tvRankCount = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.vpContainer = null;
    target.rlRing = null;
    target.llName = null;
    target.llMemory = null;
    target.llAction = null;
    target.llDesc = null;
    target.rlHeader = null;
    target.appBarLayout = null;
    target.statusView = null;
    target.keywordsFlow = null;
    target.ivQrCode = null;
    target.ivFakeImage = null;
    target.ivMemory = null;
    target.tvMemory = null;
  }
}
