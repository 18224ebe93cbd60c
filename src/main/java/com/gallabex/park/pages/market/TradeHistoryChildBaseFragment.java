/*
 * Shows one page-loaded list of trade history, with views from the common list layout that the
 * base page class reaches through getRecyclerView and getSmartRefreshLayout. When asked for a
 * page, onLoadData builds a TradeRequest from the page number, the page size and the subclass's
 * getType(), and sends it to CommonVM. The LiveData observer registered in initView gets each
 * result, closes the tip dialog and passes the data to fetchDataComplete. Subclasses supply
 * getType and the pager members.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.market.adapter.TradeHistoryAdapter;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * Abstract because the history type and the pager identity (index, title, fragment) come from
 * subclasses.
 */
public abstract class TradeHistoryChildBaseFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, IFragmentPager {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is started only after the base class's lazy initialisation has run.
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
    protected BaseQuickAdapter<TradeInfo, BaseViewHolder> createAdapter() {
        return new TradeHistoryAdapter();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // The observer is bound to this fragment's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        getViewModel().getTradeTradeHistoryLD().observe(this, data -> {
            dismissTipDialog();
            // The tip dialog is closed first, so it does not stay open however fetchDataComplete
            // handles the data.
            fetchDataComplete(data);
        });
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int pageNo, int pageSize) {
        TradeRequest request = new TradeRequest();
        request.pageNum = pageNo;
        request.pageSize = pageSize;
        // The type selects which history the server returns; TradeHistoryChildFragment sends 1.
        request.type = getType();
        getViewModel().tradeTradeHistory(request);
    }

    @Override
    protected boolean canBack() {
        // Both flags are false, so this child page handles neither back nor swipe-back itself.
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    /**
     * Value sent as TradeRequest.type on every page request.
     */
    protected abstract int getType();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}
}
