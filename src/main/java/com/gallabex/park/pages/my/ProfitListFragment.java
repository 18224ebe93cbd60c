/*
 * Shows a paged list of profit log entries, filtered by month and by profit type. initData works
 * out the current year and month and the month string sent with each request. initView wires the
 * drop-down: the left side opens a year-month picker and the right side opens a ProfitTypeDialog,
 * and either choice updates its label and calls refresh(). loadData observes the type list, which
 * replaces the dialog's one placeholder entry, and the detail list, which goes to
 * fetchDataComplete, and then requests the types and calls refresh(). onLoadData builds each
 * ProfitRequest from the current type, month, page index and page size.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.ProfitType;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.ProfitLogAdapter;
import com.gallabex.park.pages.my.dialog.ProfitTypeDialog;
import com.gallabex.park.pages.my.model.DictBean;
import com.gallabex.park.pages.my.model.ProfitLog;
import com.gallabex.park.pages.my.model.ProfitRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.DropDownView;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.Calendar;
import java.util.Date;

public class ProfitListFragment extends BasePageFragment<CommonVM, ProfitLog, BaseViewHolder> {

    public static ProfitListFragment newInstance() {
        return new ProfitListFragment();
    }

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.dropDownView)
    DropDownView dropDownView;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Year and 1-based month of the current filter; they seed the picker, so it opens on the last
     * choice.
     */
    private int selectYear;
    private int selectMonth;
    /**
     * Month text built by ViewUtil.getMonth from selectYear and selectMonth; it serves as both the
     * left label and request.month, so the two stay in step.
     */
    private String month;
    /**
     * Profit type id sent with each request; 0 matches the placeholder entry the dialog starts
     * with.
     */
    private int type = 0;
    private ProfitTypeDialog profitTypeDialog;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_list;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        selectYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added: in January get(MONTH) returns 0 and
        // selectMonth becomes 1.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        month = ViewUtil.getMonth(selectYear, selectMonth);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("收益明细");
        topBar.showBlackBackIcon(getOnBackClickListener());

        // Reads month, which is only assigned in initData, so initData has to have run before this
        // line.
        dropDownView.setLeftLabel(month);
        dropDownView.setRightLabel(ProfitType.ALL.label);

        dropDownView.setLeftOnClickListener((v) -> {
            //选择年月
            PickerHelper.showYearMonthPicker(getActivity(), selectYear, selectMonth, (year, month) -> {
                // The picker returns year and month as strings, parsed here with Integer.valueOf;
                // its month parameter shadows the field, which is why this.month is used below.
                selectYear = Integer.valueOf(year);
                selectMonth = Integer.valueOf(month);
                this.month = ViewUtil.getMonth(selectYear, selectMonth);

                dropDownView.setLeftLabel(this.month);
                // Requests the list again so it matches the new month filter.
                refresh();
            });
        });

        dropDownView.setRightLabel("全部收益");

        // The dialog is created once and seeded with a single id 0 entry, so it can open before
        // the type list arrives.
        profitTypeDialog = ProfitTypeDialog.newInstance();
        profitTypeDialog.setNewData(Lists.newArrayList(new DictBean(0, "全部收益")));
        profitTypeDialog.setOnSelectListener(item -> {
            // Stores the chosen id for the next onLoadData call and reloads the list.
            this.type = item.id;
            dropDownView.setRightLabel(item.name);
            refresh();
        });

        dropDownView.setRightOnClickListener((v) -> {
            //类型选择
            if (profitTypeDialog != null) {
                profitTypeDialog.show(getChildFragmentManager());
            }
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // A null type list leaves the seeded entry in the dialog.
        getViewModel().getProfitTypeListLD().observe(this, types->{
            dismissTipDialog();
            if (types == null) {
                return;
            }
            profitTypeDialog.setNewData(types);
        });

        getViewModel().getProfitDetailListLD().observe(this, data->{
            // Hands each page of results to the paging base class.
            this.fetchDataComplete(data);
        });
        //加载收益类型数据
        getViewModel().profitTypeList();
        refresh();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected BaseQuickAdapter<ProfitLog, BaseViewHolder> createAdapter() {
        return new ProfitLogAdapter();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        //加载数据
        ProfitRequest request = new ProfitRequest();
        // type and month are read at call time, so each page, later ones included, uses the filter
        // in place when it is requested.
        request.type = type;
        request.month = month;
        request.pageNum = pageIndex;
        request.pageSize = pageSize;
        getViewModel().profitDetailList(request);
    }
}
