/*
 * Shows one paged, pull-to-refresh list of News items for a single activity type, as one tab of a
 * pager. newInstance packs the title, tab index and type into the arguments, and initData reads
 * them back into fields. initView subscribes the base class's fetchDataComplete to the view
 * model's news LiveData. onLazyInitView calls refresh, and the base class turns that into
 * onLoadData calls that post a NewsRequest built from the stored type. Tapping a row opens that
 * item's detail page by its id.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.ActivityType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.ActivityAdapter;
import com.gallabex.park.pages.find.model.News;
import com.gallabex.park.pages.find.model.NewsRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class ActivityChildFragment extends BasePageFragment<CommonVM, News, BaseViewHolder>
        implements IFragmentPager, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * These defaults stay in force when the fragment is built without arguments: an empty tab
     * title, index -1 and the IN_PROGRESS type.
     */
    private String title = "";
    private int index = -1;
    private int type = ActivityType.IN_PROGRESS.type;

    /**
     * The bundle keys must match the ones initData reads, or the defaults are used without any
     * error.
     */
    public static ActivityChildFragment newInstance(String title, int index, int type) {
        ActivityChildFragment fragment = new ActivityChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putInt("INDEX", index);
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        // Arguments are null only when the fragment was constructed without newInstance, and then
        // the field defaults remain.
        if (getArguments() != null) {
            this.title = getArguments().getString("TITLE", "");
            this.index = getArguments().getInt("INDEX", -1);
            type = getArguments().getInt("TYPE", ActivityType.IN_PROGRESS.type);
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
    protected BaseQuickAdapter<News, BaseViewHolder> createAdapter() {
        ActivityAdapter adapter = new ActivityAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Each value the view model posts for news activity goes to fetchDataComplete, tied to
        // this fragment's lifecycle, so responses from onLoadData reach the list through this path
        // only.
        getViewModel().getNewsActivityLD().observe(this, this::fetchDataComplete);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first fetch waits for this lazy-init callback instead of running in initView.
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIndex() {
        return index;
    }


    /**
     * Page numbers and sizes come from the base class; for example pageNo 2 and pageSize 10 on
     * type t send pageNum 2, pageSize 10 and activityType t.
     */
    @Override
    public void onLoadData(int pageNo, int pageSize) {
        NewsRequest request = new NewsRequest();
        request.activityType = type;
        request.pageNum = pageNo;
        request.pageSize = pageSize;
        getViewModel().newsActivity(request);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null, and the guard keeps a missing row from opening a detail page
        // with no id.
        News news = (News) adapter.getItem(position);
        if (null == news) {
            return;
        }
        ViewUtil.startPage(NewsDetailFragment.newInstance(news.id));
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    /**
     * The pager adapter gets the fragment to host through this method, so it must return this
     * instance.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }
}
