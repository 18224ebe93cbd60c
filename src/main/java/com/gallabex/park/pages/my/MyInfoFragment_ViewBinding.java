/*
 * Connects a MyInfoFragment to the views of an inflated layout and later detaches them again. The
 * constructor looks up each view by resource id inside source and stores it in the matching
 * fragment field. unbind clears those same fields and forgets the fragment, so each is meant to
 * run once, in that order.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  /**
   * Every lookup is a required one. ButterKnife's Utils throws an exception naming the field when
   * the id is absent from source or the view is not of the stated class, so a layout change that
   * drops or retypes one of these ids fails here, at binding.
   */
  public MyInfoFragment_ViewBinding(MyInfoFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", TextView.class);
    // statusView is kept as a plain View, so only its presence is checked.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rlMyQrCode = Utils.findRequiredViewAsType(source, R.id.rlMyQrCode, "field 'rlMyQrCode'", RelativeLayout.class);
    target.ivFakeImage = Utils.findRequiredViewAsType(source, R.id.ivFakeImage, "field 'ivFakeImage'", ImageView.class);
  }

  /**
   * A second call throws because target is already null. Nulling the fields leaves the fragment
   * holding no references to the old view tree.
   */
  @Override
  public void unbind() {
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.etNickname = null;
    target.tvID = null;
    target.tvPhone = null;
    target.tvEducation = null;
    target.tvWork = null;
    target.etEmail = null;
    target.ivSave = null;
    target.statusView = null;
    target.rlMyQrCode = null;
    target.ivFakeImage = null;
  }
}
