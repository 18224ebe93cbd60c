/*
 * Binds the list and the refresh layout of QuestionChildFragment from the given root view and
 * nulls them on unbind. The target reference is dropped on the first unbind, so a second call
 * throws.
 */
package com.gallabex.park.pages.park;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionChildFragment_ViewBinding implements Unbinder {
  private QuestionChildFragment target;

  public QuestionChildFragment_ViewBinding(QuestionChildFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout =
        Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any repeated call fails the check above.
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
  }
}
