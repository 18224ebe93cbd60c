/*
 * Binds the views of SearchResultFragment's layout into its fields by id and clears them again.
 * The constructor looks up each of the six views under the given root view and requires each one
 * to exist. Every view except statusView is also checked against its field type. unbind nulls the
 * same fields and may be called only once.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", TopSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here. After
    // unbind, this binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.searchView = null;
    target.toolbar = null;
    target.rvList = null;
    target.srLayout = null;
    target.tvOK = null;
  }
}
