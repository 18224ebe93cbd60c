/*
 * ButterKnife binding for HelpFragment: it assigns the list, top bar, search view, status view and
 * add link from the root view, failing with an exception naming the field if any id is missing,
 * and nulls them all on unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rvHelp, "field 'rvHelp'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  /**
   * Valid once per binding; because target is set to null first, a repeated call throws
   * IllegalStateException instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelp = null;
    target.topBar = null;
    target.searchView = null;
    target.statusView = null;
    target.tvAdd = null;
  }
}
