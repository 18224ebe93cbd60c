/*
 * Binds BannerAdapter's ivBanner field to the ImageView found under the source view and nulls it
 * again on unbind(). A second unbind() throws IllegalStateException, because the first call clears
 * the target reference.
 */
package com.gallabex.park.pages.park.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class BannerAdapter_ViewBinding implements Unbinder {
  private BannerAdapter target;

  @UiThread
  public BannerAdapter_ViewBinding(BannerAdapter target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
