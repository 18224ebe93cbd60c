/*
 * One tab of the memoir search: a paged list whose query combines this tab's sort type with the
 * keyword pushed in by the parent search page. newInstance puts index, title and sort type into
 * the arguments, and initData copies them into fields. The parent reads index and title through
 * the pager interface. The parent calls keywordSearch to store a keyword and callRefresh to
 * reload. onLoadData then builds a SortPageExt from the page window, sort type and keyword. The
 * first load runs in onLazyInitView. Results come back through the search LiveData into
 * fetchDataComplete.
 */
package com.gallabex.park.pages.life;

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
import com.gallabex.park.pages.find.adapter.MemoirSearchAdapter;
import com.gallabex.park.pages.find.model.SortPageExt;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

public class MemoirSearchChildFragment extends BasePageFragment<CommonVM, Memoir, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, IFragmentPager, MemoirSearchFragment.MemoirSearchListener {

    /**
     * These initial values remain only if the fragment has no arguments.
     */
    private int index = -1;
    private String title = "";
    private int sortType = 0;

    public static MemoirSearchChildFragment newInstance(int index, String title, int sortType) {

        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        args.putString("TITLE", title);
        args.putInt("SORT_TYPE", sortType);

        MemoirSearchChildFragment fragment = new MemoirSearchChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        if (null != getArguments()) {
            index = getArguments().getInt("INDEX", -1);
            title = getArguments().getString("TITLE", "");
            // If the arguments exist but lack SORT_TYPE, the fallback here is -1, not the field's
            // initial 0.
            sortType = getArguments().getInt("SORT_TYPE", -1);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.rvList;
    }

    @Override
    protected BaseQuickAdapter<Memoir, BaseViewHolder> createAdapter() {
        MemoirSearchAdapter memoirListAdapter = new MemoirSearchAdapter();
        // The empty placeholder is set directly on this adapter.
        memoirListAdapter.setEmptyView(new EmptyView(getActivity()));
        memoirListAdapter.setOnItemClickListener(this);
        return memoirListAdapter;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // The observer is registered in initView, so it is in place before onLazyInitView triggers
        // the first fetch.
        getViewModel().getSearchMemoirLD()
                .observe(this, pageBean -> {
                    fetchDataComplete(pageBean);
                });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first page is requested when lazy init runs, not when the view is built.
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        // Example: page 2 with size 10 on the tab created with sort type 1 sends pageNum 2,
        // pageSize 10, sortType 1 and whatever keyword keywordSearch last stored.
        SortPageExt sortPageExt = new SortPageExt();
        sortPageExt.pageNum = pageNum;
        sortPageExt.pageSize = pageSize;
        sortPageExt.sortType = sortType;
        sortPageExt.keyword = keyword;

        getViewModel().searchMemoir(sortPageExt);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Memoir memoir = (Memoir) adapter.getItem(position);

        if (null == memoir) {
            return;
        }

        // Opens the detail page with the flag true; the plain memoir list passes false.
        MemoirDetailFragment memoirDetailFragment = MemoirDetailFragment.newInstance(memoir.id, true);
        ViewUtil.startPage(memoirDetailFragment);
    }

    @Override
    protected CommonVM createViewModel() {
        return this.createViewModel(CommonVM.class);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public boolean canSwipeBack() {
        // Returning false keeps swipe-back off for this tab.
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Set only by keywordSearch, so it stays null until the parent first searches; onLoadData
     * sends it as it is.
     */
    private String keyword;

    @Override
    public void keywordSearch(String keyword) {
        // This only stores the keyword. The list reloads only when callRefresh follows.
        this.keyword = keyword;
    }

    @Override
    public void callRefresh() {
        // The parent calls this just for the tab on screen, right after keywordSearch.
        refresh();
    }
}
