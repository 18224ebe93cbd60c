/*
 * Connects LinkFragment's annotated view fields to views in its layout and later clears them. The
 * constructor looks up each id under the given root view and casts the view to the field's type,
 * failing with the quoted field name if a view is missing or of another type. unbind nulls every
 * field and may run only once per instance.
 */
package com.gallabex.park.pages.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.X5WebViewLayout;

public class LinkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  private LinkFragment target;

  public LinkFragment_ViewBinding(LinkFragment target, View source) {
    this.target = target;

    // statusView is looked up without a type check because its field is a plain View, while every
    // other field is checked against its declared class.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.ivReport, "field 'ivReport'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebViewLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.ivPre, "field 'ivPre'", ImageView.class);
    target.ivMemory = Utils.findRequiredViewAsType(source, R.id.ivMemory, "field 'ivMemory'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    target.llPre = Utils.findRequiredViewAsType(source, R.id.llPre, "field 'llPre'", LinearLayout.class);
    target.llMemory = Utils.findRequiredViewAsType(source, R.id.llMemory, "field 'llMemory'", LinearLayout.class);
    target.llPlus = Utils.findRequiredViewAsType(source, R.id.llPlus, "field 'llPlus'", LinearLayout.class);
    target.llThumb = Utils.findRequiredViewAsType(source, R.id.llThumb, "field 'llThumb'", LinearLayout.class);
    target.tvAgreeNum = Utils.findRequiredViewAsType(source, R.id.tvAgreeNum, "field 'tvAgreeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder no longer holds the fragment.
    this.target = null;

    // Dropping every view reference lets the views be collected once the fragment's view is gone,
    // even while the fragment object itself stays alive.
    target.statusView = null;
    target.topBar = null;
    target.ivShare = null;
    target.ivReport = null;
    target.webView = null;
    target.progressBar = null;
    target.ivClose = null;
    target.ivNext = null;
    target.ivPre = null;
    target.ivMemory = null;
    target.ivPlus = null;
    target.ivThumb = null;
    target.llNext = null;
    target.llPre = null;
    target.llMemory = null;
    target.llPlus = null;
    target.llThumb = null;
    target.tvAgreeNum = null;
  }
}
