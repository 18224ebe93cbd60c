/*
 * Shows the user's consumption orders as a paged, pull-to-refresh list, under a top bar titled
 * 我的消费 with a back icon. Each load request reaches onLoadData with a page number and size. These
 * are packed into a PageExt and sent through queryOrderList. The order-list LiveData observed in
 * loadData then delivers a ready page bean, which goes straight to fetchDataComplete. loadData
 * registers that observer before it calls refresh().
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.model.OrderInfo;
import com.gallabex.park.pages.my.adapter.OrderInfoAdapter;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 我的消费
 */
public class MyCostFragment extends BasePageFragment<CommonVM, OrderInfo, BaseViewHolder> {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.topBar)
    TopBar topBar;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static MyCostFragment newInstance() {
        return new MyCostFragment();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Unlike the bag page, this class sets no layout manager on the list.
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<OrderInfo, BaseViewHolder> createAdapter() {
        return new OrderInfoAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cost;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }


    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        topBar.setTitle("我的消费");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Unlike the bag query, this LiveData already carries a page bean, so no conversion step
        // is needed. The observer exists before refresh() below starts the first load.
        getViewModel().getQueryOrderListLD().observe(this, pageBean -> fetchDataComplete(pageBean));

        refresh();
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        // A new PageExt is built for each request, so one page's parameters never carry into the
        // next.
        PageExt pageExt = new PageExt();
        pageExt.pageNum = pageNum;
        pageExt.pageSize = pageSize;
        getViewModel().queryOrderList(pageExt);
    }
}
