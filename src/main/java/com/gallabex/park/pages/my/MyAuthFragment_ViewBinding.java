package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

/**
 * Binds MyAuthFragment's view fields to views found by id in the inflated layout and releases them
 * again. The constructor assigns each annotated field and throws if a view is missing or of the
 * wrong type, so the layout must contain all of these ids. unbind nulls the same fields after
 * clearing its own target, so a second call throws IllegalStateException instead of running twice.
 */
public class MyAuthFragment_ViewBinding implements Unbinder {
  private MyAuthFragment target;

  public MyAuthFragment_ViewBinding(MyAuthFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; a mismatch fails here, when the binding is
    // created, not later when the field is used.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvHouseHold = Utils.findRequiredViewAsType(source, R.id.tvHouseHold, "field 'tvHouseHold'", TextView.class);
    target.rlHouseHold = Utils.findRequiredViewAsType(source, R.id.rlHouseHold, "field 'rlHouseHold'", RelativeLayout.class);
    target.tvOriginHouseHold = Utils.findRequiredViewAsType(source, R.id.tvOriginHouseHold, "field 'tvOriginHouseHold'", TextView.class);
    target.rlOriginHouseHold = Utils.findRequiredViewAsType(source, R.id.rlOriginHouseHold, "field 'rlOriginHouseHold'", RelativeLayout.class);
    target.etCertNo = Utils.findRequiredViewAsType(source, R.id.etCertNo, "field 'etCertNo'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.bgaPhotoLayoutCover = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutCover, "field 'bgaPhotoLayoutCover'", BGASortableNinePhotoLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // statusView is a plain View, so it is found without a cast.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    MyAuthFragment target = this.target;
    // After this check target is cleared, so the instance can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvHouseHold = null;
    target.rlHouseHold = null;
    target.tvOriginHouseHold = null;
    target.rlOriginHouseHold = null;
    target.etCertNo = null;
    target.etEmail = null;
    target.bgaPhotoLayoutCover = null;
    target.tvSubmit = null;
    target.statusView = null;
  }
}
