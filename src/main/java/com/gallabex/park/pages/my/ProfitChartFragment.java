/*
 * Shows a profit report: a line chart of daily profit trends, one overall profit figure and two
 * groups of four category amounts. initView styles the top bar, adds overscroll to the scroll
 * container and prepares the chart through ProfitChartHelper. loadData then observes the profit
 * statistic LiveData, shows a loading dialog and asks CommonVM for the statistic. When the result
 * arrives, the observer closes the dialog, rebuilds the chart entries from the trend list and
 * fills the text views. Tapping the history total block opens ProfitListFragment.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.ProfitChartHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.DayProfit;
import com.gallabex.park.pages.my.model.ProfitStatistic;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ProfitChartFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tvGiftValue)
    TextView tvGiftValue;
    @BindView(R.id.tvMemo)
    TextView tvMemo;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvCostValue)
    TextView tvCostValue;
    @BindView(R.id.tvCommentValue)
    TextView tvCommentValue;
    @BindView(R.id.tvMangeValue)
    TextView tvMangeValue;
    @BindView(R.id.tvYesterdayGiftValue)
    TextView tvYesterdayGiftValue;
    @BindView(R.id.tvYesterdayCostValue)
    TextView tvYesterdayCostValue;
    @BindView(R.id.tvYesterdayCommentValue)
    TextView tvYesterdayCommentValue;
    @BindView(R.id.tvYesterdayMangeValue)
    TextView tvYesterdayMangeValue;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.rlHistoryTotal)
    RelativeLayout rlHistoryTotal;

    public static ProfitChartFragment newInstance() {
        return new ProfitChartFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_chart;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setToolbarStyle();
        rlHistoryTotal.setOnClickListener(this);
        // Chart setup happens here, once, before any data set is pushed to lineChart by
        // setProfitStatisticChartLine.
        ProfitChartHelper.initChart(lineChart);
    }

    private void setToolbarStyle() {
        topBar.setTitle("收益报表");
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.blue_3B3C50));
        topBar.setToolbarTitleColor(R.color.white);
        // Also adds an overscroll bounce effect to svContainer.
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is registered before the request at the end of this method is sent, so the
        // response has a listener when it is posted.
        getViewModel().getProfitStatisticLD().observe(this, statistic->{
            // Closing the dialog before the null check means a null result still ends the loading
            // state; the old values then stay on screen.
            dismissTipDialog();
            if (statistic == null) {
                return;
            }
            //收益趋势折线
            setProfitStatisticChartLine(statistic);
            // allProfit fills the single headline figure above the two groups.
            tvMemo.setText(ViewUtil.formatMoney(statistic.allProfit));
            //历史总收益数据
            if (statistic.totalProfit != null) {
                tvGiftValue.setText(ViewUtil.formatMoney(statistic.totalProfit.mineProfit));
                tvCostValue.setText(ViewUtil.formatMoney(statistic.totalProfit.inviteProfit));
                tvCommentValue.setText(ViewUtil.formatMoney(statistic.totalProfit.memorialProfit));
                tvMangeValue.setText(ViewUtil.formatMoney(statistic.totalProfit.memoirProfit));
            }

            // The four views named tvYesterday... show yearProfit, in the same mine, invite,
            // memorial and memoir order as the group above, and are also skipped when it is null.
            if (statistic.yearProfit != null) {
                tvYesterdayGiftValue.setText(ViewUtil.formatMoney(statistic.yearProfit.mineProfit));
                tvYesterdayCostValue.setText(ViewUtil.formatMoney(statistic.yearProfit.inviteProfit));
                tvYesterdayCommentValue.setText(ViewUtil.formatMoney(statistic.yearProfit.memorialProfit));
                tvYesterdayMangeValue.setText(ViewUtil.formatMoney(statistic.yearProfit.memoirProfit));
            }
        });
        // The dialog is shown before profitStatistic() is called, so the observer's
        // dismissTipDialog closes it when the result comes back.
        showTipDialogForLoading();
        getViewModel().profitStatistic();
    }

    /**
     * Turns the trend list into chart data: each day is relabelled from yyyy-MM-dd to MM-dd, and
     * each entry's x is its list index. Three trends give x values 0, 1 and 2, with the day labels
     * attached as entry data.
     */
    private void setProfitStatisticChartLine(ProfitStatistic statistic) {
        List<DayProfit> trends = statistic.trends;
        ArrayList<Entry> yValues = Lists.newArrayList();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Float> profits = new ArrayList<>();

        // xValues and profits are filled in the same order, which keeps index i in both lists
        // pointing at the same trend for the second loop.
        for (DayProfit profit : trends) {
            xValues.add(DateUtils.parse(profit.day, "yyyy-MM-dd", "MM-dd"));
            profits.add(profit.profit);
        }
        for (int i = 0; i < xValues.size(); i++) {
            yValues.add(new Entry(i, profits.get(i), xValues.get(i)));
        }
        // Passes both the label list and the entries to ProfitChartHelper, which redraws lineChart
        // with them.
        ProfitChartHelper.notifyDataSetChanged(getActivity(), lineChart, xValues, yValues);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        // Only rlHistoryTotal is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.rlHistoryTotal:
                ViewUtil.startPage(ProfitListFragment.newInstance());
                break;
        }
    }
}
