/*
 * Lists the user's bag items as a grid inside a pull-to-refresh layout, under a top bar titled
 * 我的背包 with a back icon. loadData subscribes to the view model's bag LiveData and then calls
 * refresh(). Each list that LiveData emits is wrapped into a page bean by ViewUtil.convertPageBean
 * and handed to fetchDataComplete. onLoadData ignores the page number and page size it receives
 * and asks for the whole bag through queryUserBag.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.UserBagAdapter;
import com.gallabex.park.pages.my.model.UserBag;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

/**
 * 我的背包
 */
public class MyBagFragment extends BasePageFragment<CommonVM, UserBag, BaseViewHolder> {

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

    public static MyBagFragment newInstance() {
        return new MyBagFragment();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A new GridLayoutManager with AppConstants.Number.SPAN_COUNT columns is attached on every
        // call and replaces any earlier one, so each call leaves the list laid out as a grid of
        // that many columns.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), AppConstants.Number.SPAN_COUNT));
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<UserBag, BaseViewHolder> createAdapter() {
        return new UserBagAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bag;
    }


    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        topBar.setTitle("我的背包");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // The observer is registered before refresh() below, so it is in place before the first
        // load is requested. It is bound to this fragment's lifecycle.
        getViewModel().getQueryUserBagLD().observe(this, new Observer<List<UserBag>>() {
            @Override
            public void onChanged(List<UserBag> list) {
                // The bag query delivers a plain list rather than a page, so the list is converted
                // here into the page form that fetchDataComplete takes.
                fetchDataComplete(ViewUtil.convertPageBean(list));
            }
        });

        refresh();
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        // pageNum and pageSize are not passed on, so every call, first load or later, re-queries
        // the full bag.
        getViewModel().queryUserBag();
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // The empty view is hidden after every load, even when the list is empty, so an empty
        // bag shows no placeholder.
        hideEmptyView();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }
}
