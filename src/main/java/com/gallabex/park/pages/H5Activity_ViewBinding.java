/*
 * Fills H5Activity's status view, top bar and web view fields by id from a root view, which
 * defaults to the window's decor view, and sets them to null on unbind. statusView is fetched as a
 * plain View with no type check, while the other two are checked against their classes.
 */
package com.gallabex.park.pages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", QMUIWebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.webView = null;
  }
}
