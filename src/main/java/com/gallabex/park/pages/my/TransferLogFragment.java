/*
 * Paged list of memo transfer records. The base page fragment drives paging through the refresh
 * layout and recycler view returned here, and calls onLoadData with a page number and size. That
 * request's result comes back through the view model's LiveData into fetchDataComplete, which
 * hands the page to the base class. loadData attaches that observer and then calls refresh to load
 * the first page.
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
import com.gallabex.park.pages.my.adapter.TransferLogAdapter;
import com.gallabex.park.pages.my.model.TransferLog;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * memo转账明细
 */
public class TransferLogFragment extends BasePageFragment<CommonVM, TransferLog, BaseViewHolder> {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;


    public static TransferLogFragment newInstance() {
        return new TransferLogFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("memo转账明细");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is attached before refresh starts the first load, so every page result goes
        // through fetchDataComplete.
        getViewModel().getQueryWalletDepositTransferLog().observe(this, this::fetchDataComplete);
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

    @Override
    protected BaseQuickAdapter<TransferLog, BaseViewHolder> createAdapter() {
        // The adapter is built with the cached logged-in user, read once when the adapter is
        // created.
        return new TransferLogAdapter(CacheUtil.getUser());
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
    public void onLoadData(int pageNumber, int dataSize) {
        PageExt pageExt = new PageExt();
        pageExt.pageNum = pageNumber;
        pageExt.pageSize = dataSize;
        getViewModel().queryWalletDepositTransferLog(pageExt);
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rmb_log;
    }
}
