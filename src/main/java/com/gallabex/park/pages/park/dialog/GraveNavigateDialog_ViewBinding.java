/*
 * Connects GraveNavigateDialog's four view fields to their views in the inflated layout and nulls
 * them all on unbind. It throws if any view is absent or of another type.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class GraveNavigateDialog_ViewBinding implements Unbinder {
  private GraveNavigateDialog target;

  public GraveNavigateDialog_ViewBinding(GraveNavigateDialog target, View source) {
    this.target = target;

    // Each lookup uses the field name only to word the error message when the view is missing.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'rvAlbum'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.llNavigate = Utils.findRequiredViewAsType(source, R.id.llNavigate, "field 'llNavigate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GraveNavigateDialog target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.rvAlbum = null;
    target.tvEmpty = null;
    target.llNavigate = null;
  }
}
