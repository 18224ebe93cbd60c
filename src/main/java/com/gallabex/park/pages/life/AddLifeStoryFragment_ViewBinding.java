/*
 * Binds the views declared by AddLifeStoryFragment: the constructor looks up each required id in
 * the inflated source view and casts it to the field's type, and unbind clears every bound field
 * again.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AddLifeStoryFragment_ViewBinding implements Unbinder {
  private AddLifeStoryFragment target;

  public AddLifeStoryFragment_ViewBinding(AddLifeStoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so layout and fields must change together.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etChapterName = Utils.findRequiredViewAsType(source, R.id.etChapterName, "field 'etChapterName'", EditText.class);
    target.etChapterContent = Utils.findRequiredViewAsType(source, R.id.etChapterContent, "field 'etChapterContent'", EditText.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.bgaPhotoLayoutCover = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutCover, "field 'bgaPhotoLayoutCover'", BGASortableNinePhotoLayout.class);
    // statusView is bound as a plain View, so no cast is needed.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    AddLifeStoryFragment target = this.target;
    // The target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the fragment from holding views of a destroyed layout.
    target.topBar = null;
    target.etChapterName = null;
    target.etChapterContent = null;
    target.rlContent = null;
    target.tvSave = null;
    target.bgaPhotoLayoutCover = null;
    target.statusView = null;
  }
}
