/*
 * Shows the user's withdraw entries as a refreshable list, with a button that opens the page for
 * adding a new one. The paging base class drives loading through onLoadData, which asks CommonVM
 * for the list. Results come back through the getWithdrawTipsLD observer that loadData registers
 * before its first refresh(). Each result closes the tip dialog, is wrapped into a page bean by
 * ViewUtil.convertPageBean and is handed to fetchDataComplete, which fills the
 * WithdrawTipsAdapter. The bound views are filled in by the generated binding class before
 * initView uses them.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.WithdrawTipsAdapter;
import com.gallabex.park.pages.my.model.WithdrawTips;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class WithdrawListFragment extends BasePageFragment<CommonVM, WithdrawTips, BaseViewHolder> implements View.OnClickListener {

    /**************控件***********/
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Blank view handed to the immersion bar helper in setImmersionBar, so the status bar area is
     * taken from the layout rather than drawn over the list.
     */
    @BindView(R.id.statusView)
    View statusView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_list;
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
    protected BaseQuickAdapter<WithdrawTips, BaseViewHolder> createAdapter() {
        return new WithdrawTipsAdapter();
    }

    /**
     * 页面启动器
     */
    public static WithdrawListFragment newInstance() {
        return new WithdrawListFragment();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("提现");
        // tvAdd is the only view given this fragment as click listener, so onClick needs to handle
        // just that id.
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(@Nullable Bundle arguments) {
        super.loadData(arguments);
        // The observer is tied to this fragment's lifecycle. It treats every emission as one
        // complete page: the whole list is wrapped by convertPageBean, not appended page by page.
        getViewModel().getWithdrawTipsLD().observe(this, list -> {
            dismissTipDialog();
            fetchDataComplete(ViewUtil.convertPageBean(list));
        });
        refresh();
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
    public void onClick(View view) {
        if (view.getId() == R.id.tvAdd) {
            // Opens the add page as a new page; this list does not reload itself here when that
            // page returns.
            ViewUtil.startPage(AddWithdrawFragment.newInstance());
        }
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // The empty view is hidden after every load, whatever isSuccess says, so an empty result
        // shows a blank list instead of the empty view.
        hideEmptyView();
    }

    @Override
    public void onLoadData(int nextPage, int pageSize) {
        // nextPage and pageSize are ignored, and every call requests the full list from the view
        // model.
        getViewModel().withdrawTips();
    }
}
