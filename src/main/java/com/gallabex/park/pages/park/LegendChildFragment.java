/*
 * Lists the legends of one cemetery as a tab in a pager, with the tab index and title given by
 * newInstance arguments. The base class calls onLoadData on refresh, first run from
 * onLazyInitView. The view model's LiveData result passes through ViewUtil.convertPageBean into
 * fetchDataComplete. Tapping a legend opens PeopleFragment for that legend's own cemetery.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.Legend;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.ParkLegendAdapter;
import com.gallabex.park.pages.park.model.CemeteryRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

public class LegendChildFragment extends BasePageFragment<CommonVM, Legend, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, IFragmentPager {

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * All three fields keep these defaults when the arguments are absent, and initData applies the
     * same defaults when a key is missing.
     */
    private int index = -1;
    private String title = "";
    private int cemeteryId = -1;

    public static LegendChildFragment newInstance(int cemeteryId, int index, String title) {
        LegendChildFragment fragment = new LegendChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CEMETERY_ID",cemeteryId);
        bundle.putInt("INDEX", index);
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            cemeteryId = getArguments().getInt("CEMETERY_ID", -1);
            index = getArguments().getInt("INDEX", -1);
            title = getArguments().getString("TITLE", "");
        }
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
    protected BaseQuickAdapter<Legend, BaseViewHolder> createAdapter() {
        ParkLegendAdapter adapter = new ParkLegendAdapter();
        // The empty view is set on the adapter directly.
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        getViewModel().getQueryCemeteryLegendsLD().observe(this, it -> {
            // Any tip dialog is dismissed before the result is handed to the paging base.
            dismissTipDialog();
            fetchDataComplete(ViewUtil.convertPageBean(it));
        });
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        CemeteryRequest request = new CemeteryRequest();
        request.cemeteryId = cemeteryId;
        getViewModel().queryCemeteryLegends(request);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public int getIndex() {
        // Returns whatever index the creator supplied, or -1 when none was given.
        return index;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Legend item = (Legend) adapter.getItem(position);
        if(item == null){
            return;
        }
        // The page opened uses the id and name from the tapped item's cemetery, not this
        // fragment's cemeteryId.
        ViewUtil.startPage(PeopleFragment.newInstance(item.cemetery.cemeteryId, item.cemetery.name));
    }
}
