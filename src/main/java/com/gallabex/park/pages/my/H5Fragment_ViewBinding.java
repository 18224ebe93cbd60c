/*
 * ButterKnife binding for H5Fragment: it assigns the status view, top bar and web view from the
 * root view and nulls them again on unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", QMUIWebView.class);
  }

  /**
   * Can run only once; a second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.webView = null;
  }
}
