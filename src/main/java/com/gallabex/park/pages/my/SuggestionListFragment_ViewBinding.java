/*
 * Binds the list, refresh layout, title bar, status bar view and add button of
 * SuggestionListFragment from its inflated root view, and nulls them on unbind so the fragment
 * stops holding those views. Typed lookups fail if an id is missing or its view has another class.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuggestionListFragment_ViewBinding implements Unbinder {
  private SuggestionListFragment target;

  public SuggestionListFragment_ViewBinding(SuggestionListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionListFragment target = this.target;
    // unbind may run once; the first call clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.topBar = null;
    target.statusView = null;
    target.tvAdd = null;
  }
}
