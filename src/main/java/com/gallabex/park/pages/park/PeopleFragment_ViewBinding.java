/*
 * Binds the five views PeopleFragment uses (list, refresh layout, search box, top bar and status
 * bar view) from the given root, and clears them on unbind. unbind may run only once; a second
 * call throws.
 */
package com.gallabex.park.pages.park;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from source or the view has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout =
        Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // Bound as plain View without a cast, matching the field's type.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails the check above and
    // throws.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.searchView = null;
    target.topBar = null;
    target.statusView = null;
  }
}
