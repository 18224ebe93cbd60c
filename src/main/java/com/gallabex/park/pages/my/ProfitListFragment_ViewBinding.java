/*
 * Connects a ProfitListFragment to the views of its layout root. The constructor looks up five
 * views by id and stores them in the fragment's fields, and unbind releases them again. The
 * constructor must run before the fragment uses those fields, and unbind may be called only once,
 * since a second call finds target already null and throws.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.DropDownView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitListFragment_ViewBinding implements Unbinder {
  private ProfitListFragment target;

  public ProfitListFragment_ViewBinding(ProfitListFragment target, View source) {
    this.target = target;

    // statusView is stored as a plain View, so only its presence is checked, not its type.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.dropDownView = Utils.findRequiredViewAsType(source, R.id.dropDownView, "field 'dropDownView'", DropDownView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfitListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.dropDownView = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
