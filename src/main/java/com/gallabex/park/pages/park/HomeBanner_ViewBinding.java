/*
 * Connects HomeBanner's banner and indicator fields to the views with those ids, and clears them
 * in unbind. The one-argument constructor uses the view itself as the source. Unbind nulls its own
 * target reference first, so a second call throws IllegalStateException.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.ms.banner.Banner;

public class HomeBanner_ViewBinding implements Unbinder {
  private HomeBanner target;

  @UiThread
  public HomeBanner_ViewBinding(HomeBanner target) {
    this(target, target);
  }

  @UiThread
  public HomeBanner_ViewBinding(HomeBanner target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, so the inflated layout must hold both views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields arms the guard above for any later call.
    this.target = null;

    target.banner = null;
    target.indicator = null;
  }
}
