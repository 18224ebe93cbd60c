/*
 * Binds AddRelationFragment's seven view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and fails at once if a view is
 * missing or has the wrong type. unbind drops the target reference first, so a second call throws
 * IllegalStateException, and then nulls every field.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AddRelationFragment_ViewBinding implements Unbinder {
  private AddRelationFragment target;

  public AddRelationFragment_ViewBinding(AddRelationFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.etRelation = Utils.findRequiredViewAsType(source, R.id.etRelation, "field 'etRelation'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // statusView is bound without a type check because its field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    AddRelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast instead of running
    // twice.
    this.target = null;

    target.topBar = null;
    target.rlUser = null;
    target.tvUser = null;
    target.etRelation = null;
    target.etRemark = null;
    target.tvAdd = null;
    target.statusView = null;
  }
}
