/*
 * Lists map tips in a refreshable RecyclerView, with an add button that opens AddMapFragment.
 * loadData attaches an observer to the map tips LiveData and then calls refresh(). onLoadData
 * calls mapTips() without arguments, and each reply dismisses the tip dialog before its list goes
 * to fetchDataComplete. After each load the empty view is hidden in hideLoading.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.MapTipsAdapter;
import com.gallabex.park.pages.find.model.MapTips;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 映射提示列表
 *
 */

public class MapTipsListFragment extends BasePageFragment<CommonVM, MapTips, BaseViewHolder> implements View.OnClickListener {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.statusView)
    View statusView;

    public static MapTipsListFragment newInstance() {
        return new MapTipsListFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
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
    protected BaseQuickAdapter<MapTips, BaseViewHolder> createAdapter() {
        return new MapTipsAdapter();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("memo映射");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(final Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // dismissTipDialog runs on each reply, before the list is handed to the paging base.
        getViewModel().getMapTipsLD().observe(this, list -> {
            dismissTipDialog();
            fetchDataComplete(list);
        });
        // The first load starts here, right after the observer is attached.
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }


    @Override
    public void onClick(View v) {
        // tvAdd is the only view given this listener, so the switch handles just that id.
        switch (v.getId()){
            case R.id.tvAdd:
                ViewUtil.startPage(AddMapFragment.newInstance());
                break;
        }
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // The empty view is hidden after every load, whatever isSuccess or hasNextPage say.
        hideEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_tips_list;
    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        // pageIndex and pageSize are not passed on; mapTips() takes no arguments.
        getViewModel().mapTips();
    }
}
