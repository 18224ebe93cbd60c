/*
 * Lists the trade records of one memorial as a tab page inside a pager. The memorial id arrives
 * through the arguments and is read in initData, and initView subscribes to the trade LiveData.
 * The first refresh waits for onLazyInitView, so data is requested only when the tab is lazily
 * initialised. Each result closes the tip dialog and is converted by ViewUtil.convertPageBean into
 * the form fetchDataComplete takes. getTitle and getIndex describe the tab to the pager.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.market.adapter.TradeHistoryAdapter;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * @Description: 交易记录
 */
public class TradeChildFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder> implements IFragmentPager {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * -1 stands for no id given, and it is sent as is.
     */
    private long memorialId = -1;

    public static TradeChildFragment newInstance(long memorialId) {
        TradeChildFragment fragment = new TradeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1L);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Every emitted page first dismisses the tip dialog, then is converted before it reaches
        // the list.
        getViewModel().getMemorialTradeLD().observe(this, pageBean -> {
            dismissTipDialog();
            fetchDataComplete(ViewUtil.convertPageBean(pageBean));
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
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
    public void onLoadData(int currentPage, int pageNum) {
        // The request carries only the memorial id, and the page arguments are not passed on.
        MemorialRequest memorialRequest = new MemorialRequest();
        memorialRequest.memorialId = memorialId;
        getViewModel().memorialTrade(memorialRequest);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Together with canSwipeBack, returning false turns off back and swipe-back handling for this
     * embedded tab.
     */
    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getTitle() {
        // Tab title and position index, 5, used by the pager.
        return "管理";
    }

    @Override
    public int getIndex() {
        return 5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }
}
