/*
 * Binds the four TextView fields of a LegalDialog to views looked up by id inside a source view.
 * Calling unbind clears those fields again.
 */
package com.gallabex.park.pages.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class LegalDialog_ViewBinding implements Unbinder {
  private LegalDialog target;

  public LegalDialog_ViewBinding(LegalDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not a TextView, so a
    // layout without these ids fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDisAgree = Utils.findRequiredViewAsType(source, R.id.tvDisAgree, "field 'tvDisAgree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second call to unbind hits the
    // check above and throws instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDisAgree = null;
    target.tvAgree = null;
  }
}
