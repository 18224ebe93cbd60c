/*
 * Connects the fragment's rvList and srLayout fields to the views with those ids in the given
 * source view, and clears them again in unbind. Unbind nulls its own target reference first, so a
 * second call throws IllegalStateException instead of clearing the fields twice.
 */
package com.gallabex.park.pages.park;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentChildFragment_ViewBinding implements Unbinder {
  private CommentChildFragment target;

  @UiThread
  public CommentChildFragment_ViewBinding(CommentChildFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the layout must contain both views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields arms the guard above for any later call.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
