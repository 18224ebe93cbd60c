/*
 * Connects GoodsCategoryFilterFragment's three view fields to the views with matching ids in the
 * given root, and clears them again on unbind. findRequiredViewAsType throws when a view is absent
 * or of another type. unbind can succeed only once: it drops the target reference first, so a
 * second call hits the null check and throws.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCategoryFilterFragment_ViewBinding implements Unbinder {
  private GoodsCategoryFilterFragment target;

  public GoodsCategoryFilterFragment_ViewBinding(GoodsCategoryFilterFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCategoryFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
