/*
 * Binds AddFriendFragment's five view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id in the source view and fails at once if a view is
 * missing or has the wrong type. unbind drops the target reference first, so a second call throws
 * IllegalStateException, and then nulls every field.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;

public class AddFriendFragment_ViewBinding implements Unbinder {
  private AddFriendFragment target;

  public AddFriendFragment_ViewBinding(AddFriendFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // statusView is bound without a type check because its field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    AddFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast instead of running
    // twice.
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.emptyView = null;
    target.searchView = null;
    target.statusView = null;
  }
}
