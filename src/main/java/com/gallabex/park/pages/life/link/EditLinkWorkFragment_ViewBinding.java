/*
 * Connects the fragment's view fields to the views in its inflated layout and later releases them.
 * The constructor looks up each view by id and stores it in the matching field. unbind nulls those
 * fields so the fragment keeps no reference to a torn-down view hierarchy, and it may run only
 * once per binding.
 */
package com.gallabex.park.pages.life.link;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class EditLinkWorkFragment_ViewBinding implements Unbinder {
  private EditLinkWorkFragment target;

  public EditLinkWorkFragment_ViewBinding(EditLinkWorkFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the field in the message.
    // The AsType variant also casts the view to the given class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    target.tvMemorial = Utils.findRequiredViewAsType(source, R.id.tvMemorial, "field 'tvMemorial'", TextView.class);
    target.rlMemorial = Utils.findRequiredViewAsType(source, R.id.rlMemorial, "field 'rlMemorial'", RelativeLayout.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tvPublicTime, "field 'tvPublicTime'", TextView.class);
    target.rlPublicTime = Utils.findRequiredViewAsType(source, R.id.rlPublicTime, "field 'rlPublicTime'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    EditLinkWorkFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.etTitle = null;
    target.etLink = null;
    target.tvMemorial = null;
    target.rlMemorial = null;
    target.tvPublicTime = null;
    target.rlPublicTime = null;
    target.tvSave = null;
  }
}
