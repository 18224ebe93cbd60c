/*
 * Connects GoodsDescDialog to its layout. The constructor finds the picture, description text,
 * empty-state text and scroll view by id in the given view and stores them in the dialog's fields,
 * and unbind sets all four back to null.
 */
package com.gallabex.park.pages.market.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class GoodsDescDialog_ViewBinding implements Unbinder {
  private GoodsDescDialog target;

  public GoodsDescDialog_ViewBinding(GoodsDescDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or the view found there has a
    // different type.
    target.ivGoodsMainPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsMainPic, "field 'ivGoodsMainPic'", ImageView.class);
    target.tvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.tvGoodsDescription, "field 'tvGoodsDescription'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.svDesc = Utils.findRequiredViewAsType(source, R.id.svDesc, "field 'svDesc'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GoodsDescDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsMainPic = null;
    target.tvGoodsDescription = null;
    target.tvEmpty = null;
    target.svDesc = null;
  }
}
