/*
 * Binds AddPersonFragment's seven view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and fails at once if a view is
 * missing or has the wrong type. unbind drops the target reference first, so a second call throws
 * IllegalStateException, and then nulls every field.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AddPersonFragment_ViewBinding implements Unbinder {
  private AddPersonFragment target;

  public AddPersonFragment_ViewBinding(AddPersonFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // statusView is bound without a type check because its field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    AddPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast instead of running
    // twice.
    this.target = null;

    target.topBar = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvID = null;
    target.tvPhone = null;
    target.tvAdd = null;
    target.statusView = null;
  }
}
