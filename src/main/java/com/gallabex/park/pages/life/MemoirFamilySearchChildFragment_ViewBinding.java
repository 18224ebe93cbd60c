/*
 * Assigns the fragment's category list, result list and refresh layout from the root view by id,
 * requiring each to exist with the stated type, and clears them again on unbind.
 */
package com.gallabex.park.pages.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemoirFamilySearchChildFragment_ViewBinding implements Unbinder {
  private MemoirFamilySearchChildFragment target;

  public MemoirFamilySearchChildFragment_ViewBinding(MemoirFamilySearchChildFragment target,
      View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemoirFamilySearchChildFragment target = this.target;
    // A second unbind throws. After the first, the fragment's three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvList = null;
    target.srLayout = null;
  }
}
