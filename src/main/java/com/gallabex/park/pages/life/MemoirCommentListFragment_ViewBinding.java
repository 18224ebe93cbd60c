/*
 * Fills the five view fields of MemoirCommentListFragment from the inflated root by id, and clears
 * them again on unbind. Each findRequiredView call throws if its id is missing from the layout or
 * the view has the wrong type. A second unbind call throws, because the first one nulls the
 * target.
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

public class MemoirCommentListFragment_ViewBinding implements Unbinder {
  private MemoirCommentListFragment target;

  public MemoirCommentListFragment_ViewBinding(MemoirCommentListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // statusView is typed as a plain View, so no cast check is needed.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoirCommentListFragment target = this.target;
    // Dropping the target reference first makes any later unbind fail fast instead of touching a
    // stale fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srLayout = null;
    target.topBar = null;
    target.statusView = null;
    target.tvAdd = null;
  }
}
