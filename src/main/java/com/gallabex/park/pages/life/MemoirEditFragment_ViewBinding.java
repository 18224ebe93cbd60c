/*
 * Assigns each of the fragment's view fields the view found by id under the given root, and clears
 * the fields again on unbind. The constructor needs every view to exist with the expected type,
 * since Utils.findRequiredViewAsType throws otherwise. unbind can run only once.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MemoirEditFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which fragment to clear. Null after unbinding.
   */
  private MemoirEditFragment target;

  /**
   * Must run after the layout holding all these ids is inflated, because each lookup is required.
   */
  public MemoirEditFragment_ViewBinding(MemoirEditFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tvTextCount, "field 'tvTextCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlPriceType = Utils.findRequiredViewAsType(source, R.id.rlPriceType, "field 'rlPriceType'", RelativeLayout.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tvPriceType, "field 'tvPriceType'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The status view is looked up as a plain View, matching the field's type.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.bgaPhotoLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutAvatar, "field 'bgaPhotoLayoutAvatar'", BGASortableNinePhotoLayout.class);
    target.tvMemorial = Utils.findRequiredViewAsType(source, R.id.tvMemorial, "field 'tvMemorial'", TextView.class);
    target.rlMemorial = Utils.findRequiredViewAsType(source, R.id.rlMemorial, "field 'rlMemorial'", RelativeLayout.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tvPublicTime, "field 'tvPublicTime'", TextView.class);
    target.rlPublicTime = Utils.findRequiredViewAsType(source, R.id.rlPublicTime, "field 'rlPublicTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemoirEditFragment target = this.target;
    // A second unbind fails here instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding keeps no reference to
    // the fragment.
    this.target = null;

    target.etName = null;
    target.etContent = null;
    target.tvTextCount = null;
    target.rlContent = null;
    target.rlPriceType = null;
    target.tvPriceType = null;
    target.tvSave = null;
    target.topBar = null;
    target.statusView = null;
    target.svContainer = null;
    target.bgaPhotoLayoutAvatar = null;
    target.tvMemorial = null;
    target.rlMemorial = null;
    target.tvPublicTime = null;
    target.rlPublicTime = null;
  }
}
