/*
 * Assigns ProfitChartFragment's fourteen annotated view fields from the inflated layout and nulls
 * the same fourteen on unbind. initView, setToolbarStyle and the statistic observer in the
 * fragment read these fields, so the fragment can only use them between construction and unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class ProfitChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null to reject a repeated call.
   */
  private ProfitChartFragment target;

  public ProfitChartFragment_ViewBinding(ProfitChartFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids, or holding a view of another
    // class, fails at bind time with the field named in the message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // statusView is only handed to the status bar helper as a View, so no class check is made.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
    target.tvGiftValue = Utils.findRequiredViewAsType(source, R.id.tvGiftValue, "field 'tvGiftValue'", TextView.class);
    target.tvCostValue = Utils.findRequiredViewAsType(source, R.id.tvCostValue, "field 'tvCostValue'", TextView.class);
    target.tvCommentValue = Utils.findRequiredViewAsType(source, R.id.tvCommentValue, "field 'tvCommentValue'", TextView.class);
    target.tvMangeValue = Utils.findRequiredViewAsType(source, R.id.tvMangeValue, "field 'tvMangeValue'", TextView.class);
    target.tvYesterdayGiftValue = Utils.findRequiredViewAsType(source, R.id.tvYesterdayGiftValue, "field 'tvYesterdayGiftValue'", TextView.class);
    target.tvYesterdayCostValue = Utils.findRequiredViewAsType(source, R.id.tvYesterdayCostValue, "field 'tvYesterdayCostValue'", TextView.class);
    target.tvYesterdayCommentValue = Utils.findRequiredViewAsType(source, R.id.tvYesterdayCommentValue, "field 'tvYesterdayCommentValue'", TextView.class);
    target.tvYesterdayMangeValue = Utils.findRequiredViewAsType(source, R.id.tvYesterdayMangeValue, "field 'tvYesterdayMangeValue'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.rlHistoryTotal = Utils.findRequiredViewAsType(source, R.id.rlHistoryTotal, "field 'rlHistoryTotal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below after this.target
    // is set to null.
    ProfitChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fourteen references stops the fragment from holding on to its old views; any
    // use of them afterwards would hit null.
    target.lineChart = null;
    target.statusView = null;
    target.topBar = null;
    target.tvMemo = null;
    target.tvGiftValue = null;
    target.tvCostValue = null;
    target.tvCommentValue = null;
    target.tvMangeValue = null;
    target.tvYesterdayGiftValue = null;
    target.tvYesterdayCostValue = null;
    target.tvYesterdayCommentValue = null;
    target.tvYesterdayMangeValue = null;
    target.svContainer = null;
    target.rlHistoryTotal = null;
  }
}
