/*
 * Binds SlidingVerifyDialog's captcha and ivClose from the inflated view by id, failing if either
 * is missing or of the wrong type. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.gallabex.park.pages;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luozm.captcha.Captcha;
import com.gallabex.park.R;

public class SlidingVerifyDialog_ViewBinding implements Unbinder {
  private SlidingVerifyDialog target;

  public SlidingVerifyDialog_ViewBinding(SlidingVerifyDialog target, View source) {
    this.target = target;

    target.captcha = Utils.findRequiredViewAsType(source, R.id.captCha, "field 'captcha'", Captcha.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlidingVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captcha = null;
    target.ivClose = null;
  }
}
