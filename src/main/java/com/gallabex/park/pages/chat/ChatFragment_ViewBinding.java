/*
 * Fills the fragment's four view fields with views found by id under the given root, and clears
 * them again on unbind.
 */
package com.gallabex.park.pages.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.X5WebViewLayout;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Each lookup throws with the field's name if the id is missing or, for typed lookups, the view
   * has the wrong type.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebViewLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw rather than silently clearing again.
    this.target = null;

    target.statusView = null;
    target.webView = null;
    target.progressBar = null;
    target.flContainer = null;
  }
}
