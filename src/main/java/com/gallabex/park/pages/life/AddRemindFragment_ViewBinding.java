/*
 * Connects an AddRemindFragment to the views of a layout and later releases them. The constructor
 * finds each view in source by resource id and writes it straight into one of the fragment's
 * package-visible fields. unbind clears the same fields and works once for each binding; a second
 * call throws.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.IOSSwitch;
import com.gallabex.park.widget.TopBar;

public class AddRemindFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the binding as
   * released.
   */
  private AddRemindFragment target;

  @UiThread
  public AddRemindFragment_ViewBinding(AddRemindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message names the field. A layout edit that drops or retypes a view therefore
    // fails at bind time, not later at first use.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // statusView is kept as a plain View, so only its presence is checked, not its class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rlEventName = Utils.findRequiredViewAsType(source, R.id.rlEventName, "field 'rlEventName'", RelativeLayout.class);
    target.etEventName = Utils.findRequiredViewAsType(source, R.id.etEventName, "field 'etEventName'", EditText.class);
    target.rlDateType = Utils.findRequiredViewAsType(source, R.id.rlDateType, "field 'rlDateType'", RelativeLayout.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tvDateType, "field 'tvDateType'", TextView.class);
    target.rlRemindDate = Utils.findRequiredViewAsType(source, R.id.rlRemindDate, "field 'rlRemindDate'", RelativeLayout.class);
    target.tvRemindDate = Utils.findRequiredViewAsType(source, R.id.tvRemindDate, "field 'tvRemindDate'", TextView.class);
    target.rlRemindTime = Utils.findRequiredViewAsType(source, R.id.rlRemindTime, "field 'rlRemindTime'", RelativeLayout.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tvRemindTime, "field 'tvRemindTime'", TextView.class);
    target.rlRemindType = Utils.findRequiredViewAsType(source, R.id.rlRemindType, "field 'rlRemindType'", RelativeLayout.class);
    target.tvRemindType = Utils.findRequiredViewAsType(source, R.id.tvRemindType, "field 'tvRemindType'", TextView.class);
    target.rlRepeatType = Utils.findRequiredViewAsType(source, R.id.rlRepeatType, "field 'rlRepeatType'", RelativeLayout.class);
    target.tvRepeatType = Utils.findRequiredViewAsType(source, R.id.tvRepeatType, "field 'tvRepeatType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // The field and id names differ here: the bgaSortableNinePhotoLayout id fills photosSnpl.
    target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.switchEveryYear = Utils.findRequiredViewAsType(source, R.id.switchEveryYear, "field 'switchEveryYear'", IOSSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemindFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so none of these
    // fields may be used until a new binding is made.
    target.topBar = null;
    target.statusView = null;
    target.rlEventName = null;
    target.etEventName = null;
    target.rlDateType = null;
    target.tvDateType = null;
    target.rlRemindDate = null;
    target.tvRemindDate = null;
    target.rlRemindTime = null;
    target.tvRemindTime = null;
    target.rlRemindType = null;
    target.tvRemindType = null;
    target.rlRepeatType = null;
    target.tvRepeatType = null;
    target.etRemark = null;
    target.photosSnpl = null;
    target.tvOk = null;
    target.switchEveryYear = null;
  }
}
