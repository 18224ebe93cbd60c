/*
 * Shows a paged list of ProfitLog entries, using RmbLogAdapter inside a pull-to-refresh layout.
 * BasePageFragment drives the paging: the overrides here give it the refresh layout, recycler
 * view, adapter and empty view, and it asks for pages through onLoadData. Each request goes to the
 * view model, and its LiveData reply is handed back to the base class through fetchDataComplete.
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
import com.gallabex.park.pages.my.adapter.RmbLogAdapter;
import com.gallabex.park.pages.my.model.ProfitLog;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class RmbLogFragment
        extends BasePageFragment<CommonVM, ProfitLog, BaseViewHolder> {
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static RmbLogFragment newInstance() {
        return new RmbLogFragment();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rmb_log;
    }

    @Override
    protected BaseQuickAdapter<ProfitLog, BaseViewHolder> createAdapter() {
        return new RmbLogAdapter();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("yuan明细");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is registered before refresh() issues the first request, so the first page
        // reply goes straight to fetchDataComplete in the base page class.
        getViewModel().getQueryWalletDepositYuanLogLD()
                .observe(this, pageBean -> fetchDataComplete(pageBean));
        refresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvList;
    }

    /**
     * Copies the page index and size chosen by the base class into a PageExt request. Both values
     * pass through unchanged, so their numbering is whatever BasePageFragment uses.
     */
    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        PageExt req = new PageExt();
        req.pageNum = pageIndex;
        req.pageSize = pageSize;
        getViewModel().queryWalletDepositYuanLog(req);
    }
}
