/*
 * Connects the three PresentsDialog view fields to views inside the inflated source view, and
 * disconnects them again in unbind. Each findRequiredViewAsType call fails if the id is missing
 * from the layout or the view has a different type.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class PresentsDialog_ViewBinding implements Unbinder {
  private PresentsDialog target;

  public PresentsDialog_ViewBinding(PresentsDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.flGiftContainer = Utils.findRequiredViewAsType(source, R.id.flGiftContainer, "field 'flGiftContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PresentsDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.flGiftContainer = null;
  }
}
