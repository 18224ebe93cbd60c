/*
 * Connects the detail fragment's header, action icons, web view and progress bar fields to views
 * in its layout, and clears them again in unbind. Each lookup requires the id to exist and the
 * view to have the expected type.
 */
package com.gallabex.park.pages.life.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.X5WebViewLayout;

public class LinkWorkDetailFragment_ViewBinding implements Unbinder {
  private LinkWorkDetailFragment target;

  public LinkWorkDetailFragment_ViewBinding(LinkWorkDetailFragment target, View source) {
    this.target = target;

    // statusView is looked up without a cast because the field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.ivReport, "field 'ivReport'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebViewLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LinkWorkDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.ivShare = null;
    target.ivReport = null;
    target.webView = null;
    target.progressBar = null;
  }
}
