/*
 * Binds the volunteer list fragment's top bar, recycler view, apply button, refresh layout and
 * status view from the inflated layout into its fields, and unbind clears them. The binding keeps
 * a reference to the fragment until unbind, which may only run once.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VolunteerListFragment_ViewBinding implements Unbinder {
  private VolunteerListFragment target;

  /**
   * Construction fails with an exception if any of the five ids is absent from source or if a
   * typed view is of another class.
   */
  public VolunteerListFragment_ViewBinding(VolunteerListFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    VolunteerListFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.tvApply = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
