/*
 * Binds the four views that MyBagFragment marks with @BindView from its inflated layout to its
 * fields, and nulls them again in unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBagFragment_ViewBinding implements Unbinder {
  private MyBagFragment target;

  public MyBagFragment_ViewBinding(MyBagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id in source and casts it to the field's type.
    // statusView below uses findRequiredView because its field is a plain View and needs no cast.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    MyBagFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.srLayout = null;
    target.statusView = null;
  }
}
