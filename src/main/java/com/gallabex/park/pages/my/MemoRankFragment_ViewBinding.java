package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects MemoRankFragment's annotated view fields to views in the inflated layout and later
 * drops them. The constructor looks up each view by id in source and casts it to its field type,
 * failing at once if one is missing. unbind nulls the same fields and clears target, so a second
 * unbind throws.
 */
public class MemoRankFragment_ViewBinding implements Unbinder {
  private MemoRankFragment target;

  public MemoRankFragment_ViewBinding(MemoRankFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tvTopName, "field 'tvTopName'", TextView.class);
    target.tvTopMemo = Utils.findRequiredViewAsType(source, R.id.tvTopMemo, "field 'tvTopMemo'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoRankFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTopName = null;
    target.tvTopMemo = null;
    target.statusView = null;
    target.topBar = null;
    target.rvList = null;
    target.srLayout = null;
    target.tvRank = null;
  }
}
