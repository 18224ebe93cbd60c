/*
 * ButterKnife binder for the chapter list page: it assigns the top bar, the RecyclerView, the
 * refresh layout, the add button and the status spacer, then nulls them on unbind. The list and
 * refresh layout must be bound before the paging base class asks for them through getRecyclerView
 * and getSmartRefreshLayout.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeStoryListFragment_ViewBinding implements Unbinder {
  private LifeStoryListFragment target;

  public LifeStoryListFragment_ViewBinding(LifeStoryListFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The status spacer is untyped because it is only passed to the status-bar helper.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    LifeStoryListFragment target = this.target;
    // The target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.srLayout = null;
    target.tvAdd = null;
    target.statusView = null;
  }
}
