/*
 * ButterKnife binding for DropDownView that looks up each annotated view by ID in the source view
 * and assigns it to the matching field. unbind releases all those references and may be called
 * only once per binding.
 */
package com.gallabex.park.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class DropDownView_ViewBinding implements Unbinder {
  private DropDownView target;

  public DropDownView_ViewBinding(DropDownView target) {
    // For a custom view the view itself is both the binding target and the tree searched for child
    // IDs.
    this(target, target);
  }

  public DropDownView_ViewBinding(DropDownView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the ID is missing or
    // the view has another type, so a layout without any of these IDs fails during construction.
    target.tvLeftLabel = Utils.findRequiredViewAsType(source, R.id.tvLeftLabel, "field 'tvLeftLabel'", TextView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.ivLeftArrow, "field 'ivLeftArrow'", ImageView.class);
    target.tvMiddleLabel = Utils.findRequiredViewAsType(source, R.id.tvMiddleLabel, "field 'tvMiddleLabel'", TextView.class);
    target.ivMiddleArrow = Utils.findRequiredViewAsType(source, R.id.ivMiddleArrow, "field 'ivMiddleArrow'", ImageView.class);
    target.tvRightLabel = Utils.findRequiredViewAsType(source, R.id.tvRightLabel, "field 'tvRightLabel'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.llDropDown, "field 'llDropDown'", LinearLayout.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.flLeft, "field 'flLeft'", FrameLayout.class);
    target.flMiddle = Utils.findRequiredViewAsType(source, R.id.flMiddle, "field 'flMiddle'", FrameLayout.class);
    // Dividers are declared as plain View, so no type check is needed.
    target.vSplit1 = Utils.findRequiredView(source, R.id.vSplit1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.vSplit2, "field 'vSplit2'");
    target.flRight = Utils.findRequiredViewAsType(source, R.id.flRight, "field 'flRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DropDownView target = this.target;
    // A second unbind call is rejected because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops references to the child views after unbinding.
    target.tvLeftLabel = null;
    target.ivLeftArrow = null;
    target.tvMiddleLabel = null;
    target.ivMiddleArrow = null;
    target.tvRightLabel = null;
    target.ivRightArrow = null;
    target.llDropDown = null;
    target.flLeft = null;
    target.flMiddle = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
    target.flRight = null;
  }
}
