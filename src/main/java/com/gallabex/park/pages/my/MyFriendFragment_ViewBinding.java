/*
 * Looks up the five views MyFriendFragment declares with @BindView inside the given root view,
 * stores them on the fragment, and nulls them again on unbind. Every lookup is required, so a
 * layout missing topBar, tvAdd, statusView, rvList or srLayout fails as soon as the binding is
 * constructed.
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

public class MyFriendFragment_ViewBinding implements Unbinder {
  private MyFriendFragment target;

  public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFriendFragment target = this.target;
    // unbind is single-use: after the first call target is null, and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAdd = null;
    target.statusView = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
