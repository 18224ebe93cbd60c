/*
 * Shows a paged list of News items from CommonVM's newsCooperation query in a RecyclerView inside
 * a SmartRefreshLayout, with paging supplied by BasePageFragment. The base class gets the list,
 * refresh layout, adapter and empty view from the overrides here, calls onLoadData with a page and
 * size, and receives each result through fetchDataComplete. Tapping an item opens
 * NewsDetailFragment for that item's id.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.BusinessAdapter;
import com.gallabex.park.pages.find.model.News;
import com.gallabex.park.pages.find.model.NewsRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class BusinessFragment extends BasePageFragment<CommonVM, News, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static BusinessFragment newInstance() {
        return new BusinessFragment();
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
    protected BaseQuickAdapter<News, BaseViewHolder> createAdapter() {
        BusinessAdapter businessAdapter = new BusinessAdapter();
        // This fragment handles item taps itself in onItemClick.
        businessAdapter.setOnItemClickListener(this);
        return businessAdapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("招商活动");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is registered before refresh(), so the first page's result has somewhere to
        // go; each emission is handed to the base class's fetchDataComplete.
        getViewModel().getNewsCooperationLD().observe(this, this::fetchDataComplete);
        refresh();
    }

    @Override
    public void onLoadData(int page, int limit) {
        // Copies the base class's page number and page size unchanged into the request.
        NewsRequest newsRequest = new NewsRequest();
        newsRequest.pageNum = page;
        newsRequest.pageSize = limit;
        getViewModel().newsCooperation(newsRequest);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items without data at the position are skipped rather than opening a detail page.
        News news = (News) adapter.getItem(position);
        if (news == null) {
            return;
        }

        ViewUtil.startPage(NewsDetailFragment.newInstance(news.id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }
}
