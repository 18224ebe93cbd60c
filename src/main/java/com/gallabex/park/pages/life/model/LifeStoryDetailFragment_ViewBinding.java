/*
 * Wires the detail fragment's annotated view fields to views found by id under a given root, and
 * clears them again on unbind. The constructor fails if any required view is missing or has the
 * wrong type, and each description string names the field in that error.
 */
package com.gallabex.park.pages.life.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LifeStoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind is detected.
   */
  private LifeStoryDetailFragment target;

  public LifeStoryDetailFragment_ViewBinding(LifeStoryDetailFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    // statusView is declared as a plain View, so it is looked up without a type check.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    LifeStoryDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy so it does not keep
    // destroyed views alive.
    target.topBar = null;
    target.tvTitle = null;
    target.tvUpdateTime = null;
    target.tvContent = null;
    target.llContent = null;
    target.svContent = null;
    target.statusView = null;
    target.tvEdit = null;
    target.ivPicture = null;
  }
}
