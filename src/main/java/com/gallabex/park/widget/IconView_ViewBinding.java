/*
 * ButterKnife binding for IconView: the constructor finds both child views by id and stores them
 * in the widget's fields, and unbind sets them back to null once.
 */
package com.gallabex.park.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class IconView_ViewBinding implements Unbinder {
  private IconView target;

  public IconView_ViewBinding(IconView target) {
    this(target, target);
  }

  public IconView_ViewBinding(IconView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    IconView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
  }
}
