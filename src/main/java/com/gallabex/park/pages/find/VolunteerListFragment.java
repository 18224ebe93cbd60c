/*
 * Shows a paged, pull-to-refresh list of volunteers with an apply button. The overrides hand the
 * base page fragment the refresh layout, recycler view, adapter and empty view. Pages are
 * requested through onLoadData, which passes the page number and size to the view model. The query
 * LiveData observed in loadData hands each result to fetchDataComplete, and the list is refreshed
 * every time the page becomes visible.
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
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.VolunteerAdapter;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class VolunteerListFragment extends BasePageFragment<CommonVM, SimpleUserInfo, BaseViewHolder> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;

    public static VolunteerListFragment newInstance() {
        return new VolunteerListFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volunteer_list;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("志愿者");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvApply.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        getViewModel().getQueryVolunteerListLD().observe(this, this::fetchDataComplete);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloading on each visit means the list is fetched again after returning from another
        // page, such as the login or apply page.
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
    protected BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> createAdapter() {
        return new VolunteerAdapter();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        PageExt ext = new PageExt();
        // pageIndex goes into pageNum unchanged, so the view model receives whatever page
        // numbering the base class uses.
        ext.pageNum = pageIndex;
        ext.pageSize = pageSize;
        getViewModel().queryVolunteerList(ext);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvApply) {
            // A logged-out user is sent to the login page instead of the application page.
            if (!CacheUtil.getLoginState()) {
                ViewUtil.startPage(LoginFragment.newInstance());
                return;
            }

            ViewUtil.startPage(ApplyVolunteerFragment.newInstance());
        }
    }
}
