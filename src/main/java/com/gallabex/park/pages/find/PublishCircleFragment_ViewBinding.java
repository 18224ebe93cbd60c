/*
 * Binds the publish fragment's five views from the inflated layout into its fields in the
 * constructor, and nulls them in unbind so the fragment no longer holds the views. The binding
 * keeps the fragment only until unbind, which may run once.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class PublishCircleFragment_ViewBinding implements Unbinder {
  private PublishCircleFragment target;

  public PublishCircleFragment_ViewBinding(PublishCircleFragment target, View source) {
    this.target = target;

    // photosSnpl is looked up by the id bgaSortableNinePhotoLayout; any missing id or mismatched
    // type makes construction fail with an exception.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    PublishCircleFragment target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.photosSnpl = null;
    target.tvOk = null;
    target.topBar = null;
    target.statusView = null;
  }
}
