/*
 * Connects AuthLevelDialog's rvList field to the R.id.rvList RecyclerView in the inflated layout,
 * and nulls it on unbind.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class AuthLevelDialog_ViewBinding implements Unbinder {
  private AuthLevelDialog target;

  public AuthLevelDialog_ViewBinding(AuthLevelDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthLevelDialog target = this.target;
    // The target is nulled on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
