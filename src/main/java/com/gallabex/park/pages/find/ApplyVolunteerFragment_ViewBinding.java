/*
 * Wires ApplyVolunteerFragment's view fields to the layout views with matching ids in the
 * constructor, and nulls them all again in unbind. Each required lookup fails with an exception if
 * the id is absent or the view has another type, so the layout and these fields must stay in step.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class ApplyVolunteerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already released.
   */
  private ApplyVolunteerFragment target;

  public ApplyVolunteerFragment_ViewBinding(ApplyVolunteerFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvHouseHold = Utils.findRequiredViewAsType(source, R.id.tvHouseHold, "field 'tvHouseHold'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.rlGender = Utils.findRequiredViewAsType(source, R.id.rlGender, "field 'rlGender'", RelativeLayout.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlHouseHold = Utils.findRequiredViewAsType(source, R.id.rlHouseHold, "field 'rlHouseHold'", RelativeLayout.class);
    // Looked up as a plain View, so there is no type check, only a presence check.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    ApplyVolunteerFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so this binding no longer holds the
    // fragment.
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvHouseHold = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.rlGender = null;
    target.rlBirthday = null;
    target.rlHouseHold = null;
    target.statusView = null;
  }
}
