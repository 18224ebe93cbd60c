/*
 * Binds and releases FindFragment's view fields under the same rules as
 * FindEntryFragment_ViewBinding: required lookups in the constructor, and an unbind that may run
 * only once and sets every field to null.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind is detected.
   */
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // The order of the lookups does not matter. Each lookup throws an exception naming its field
    // if the id is missing or the view has the wrong type.
    target.rvMall = Utils.findRequiredViewAsType(source, R.id.rvMall, "field 'rvMall'", RowView.class);
    target.rvVolunteers = Utils.findRequiredViewAsType(source, R.id.rvVolunteers, "field 'rvVolunteers'", RowView.class);
    target.rvCharity = Utils.findRequiredViewAsType(source, R.id.rvCharity, "field 'rvCharity'", RowView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rvBusiness, "field 'rvBusiness'", RowView.class);
    target.llMemoCircle = Utils.findRequiredViewAsType(source, R.id.llMemoCircle, "field 'llMemoCircle'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.llMemoir = Utils.findRequiredViewAsType(source, R.id.llMemoir, "field 'llMemoir'", LinearLayout.class);
    // Only presence is checked here, because the field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rvScan = Utils.findRequiredViewAsType(source, R.id.rvScan, "field 'rvScan'", RowView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rvGame, "field 'rvGame'", RowView.class);
    target.rvYingShe = Utils.findRequiredViewAsType(source, R.id.rvYingShe, "field 'rvYingShe'", RowView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set here must match one assigned in the constructor, or a view reference would
    // outlive the binding.
    target.rvMall = null;
    target.rvVolunteers = null;
    target.rvCharity = null;
    target.rvBusiness = null;
    target.llMemoCircle = null;
    target.topBar = null;
    target.svContainer = null;
    target.llMemoir = null;
    target.statusView = null;
    target.rvScan = null;
    target.rvGame = null;
    target.rvYingShe = null;
  }
}
