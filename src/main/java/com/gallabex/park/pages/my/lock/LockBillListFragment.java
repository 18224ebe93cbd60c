/*
 * List of the user's memo locks built on BasePageFragment, which is given the RecyclerView, the
 * refresh layout, the adapter and the empty view through the overrides here. loadData registers
 * one observer that passes each list reply to fetchDataComplete, then calls refresh. refresh is
 * called again every time the page becomes visible, so returning from the lock or withdraw pages
 * reloads the list. onLoadData is the base class hook for loading and always sends the same
 * request. A row's withdraw button opens the withdraw page for that row, and the add button opens
 * the lock page.
 */
package com.gallabex.park.pages.my.lock;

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
import com.gallabex.park.pages.my.adapter.LockBillAdapter;
import com.gallabex.park.pages.my.model.MemoLockerDetail;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class LockBillListFragment extends BasePageFragment<CommonVM, MemoLockerDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    public static LockBillListFragment newInstance() {
        return new LockBillListFragment();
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
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected BaseQuickAdapter<MemoLockerDetail, BaseViewHolder> createAdapter() {
        // The adapter reports both row clicks and clicks on child views in a row back to this
        // fragment.
        LockBillAdapter adapter = new LockBillAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("锁仓列表");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Every reply, null included, is handed unchanged to fetchDataComplete after any loading
        // dialog is dismissed.
        getViewModel().getMineMemoLockerLD().observe(this, resultBackendPageBean -> {
            dismissTipDialog();
            fetchDataComplete(resultBackendPageBean);
        });
        // Initial load, after the observer is in place.
        refresh();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int requestPageNum, int requestPageSize) {
        // requestPageNum and requestPageSize are not passed on; each call sends the same
        // mineMemoLocker request.
        getViewModel().mineMemoLocker();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored before the view id is checked.
        MemoLockerDetail memoLockerDetail = (MemoLockerDetail) adapter.getItem(position);
        if (memoLockerDetail == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvWithdraw:
                // The whole row object is passed on; the withdraw page reads its id for the
                // request and its profitAvailable as the displayed maximum.
                ViewUtil.startPage(LockBillWithdrawFragment.newInstance(memoLockerDetail));
                break;
        }
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        // EmptyView is the placeholder the base class can show when the list has no rows.
        return new EmptyView(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                // The lock page is pushed on top of this page; when it pops, onSupportVisible
                // refreshes this list.
                ViewUtil.startPage(LockBillFragment.newInstance());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lock_bill_list;
    }
}
