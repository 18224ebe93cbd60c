/*
 * Binds LifeStoryChildFragment's webView field to the view with id webView on construction, and
 * sets it back to null on unbind.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class LifeStoryChildFragment_ViewBinding implements Unbinder {
  private LifeStoryChildFragment target;

  @UiThread
  public LifeStoryChildFragment_ViewBinding(LifeStoryChildFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a WebView, so a layout mismatch fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeStoryChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
