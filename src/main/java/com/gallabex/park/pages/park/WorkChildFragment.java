/*
 * Lists a memorial's works as a lazily loaded pager tab and opens the chosen work. initData reads
 * the memorial id, and initView connects the work list LiveData to fetchDataComplete.
 * onLazyInitView triggers the first refresh, and onLoadData sends the memorial id with the page
 * number and size it receives. A tap opens a biography detail or a chapter detail depending on
 * workType, but only for works whose publicStatus is above zero.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.WorkType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.MemoirChapterDetailFragment;
import com.gallabex.park.pages.life.MemoirDetailFragment;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.pages.park.adapter.WorkChildAdapter;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * @Description: 作品
 */
public class WorkChildFragment extends BasePageFragment<CommonVM, MemorialWork, BaseViewHolder>
        implements IFragmentPager, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * Stays -1 when no id was passed in the arguments.
     */
    private long memorialId = -1;

    public static WorkChildFragment newInstance(long memorialId) {
        WorkChildFragment fragment = new WorkChildFragment();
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
        // Subscribing here, before the refresh in onLazyInitView, ensures the first result has an
        // observer.
        getViewModel().getMemorialWorkListLD().observe(this, this::fetchDataComplete);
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
    protected BaseQuickAdapter<MemorialWork, BaseViewHolder> createAdapter() {
        WorkChildAdapter workChildAdapter = new WorkChildAdapter();
        workChildAdapter.setOnItemClickListener(this);
        return workChildAdapter;
    }

    @Override
    public void onLoadData(int currentPage, int pageNum) {
        MemorialRequest memorialRequest = new MemorialRequest();
        memorialRequest.memorialId = memorialId;
        // For example, the third page of 10 sends pageNum=3 and pageSize=10.
        memorialRequest.pageNum = currentPage;
        memorialRequest.pageSize = pageNum;
        getViewModel().memorialWorkList(memorialRequest);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Returns false together with canSwipeBack, so this tab does not take part in back or
     * swipe-back handling.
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
        // Tab title and position index, 2, used by the pager.
        return "作品";
    }

    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialWork memorialWork = (MemorialWork) adapter.getItem(position);
        if (memorialWork == null) {
            return;
        }

        // A null, zero or negative publicStatus counts as not public and only shows a toast.
        if (memorialWork.publicStatus != null && memorialWork.publicStatus > 0) {
            // Public works whose type is neither biography nor chapter open nothing.
            if (Integer.compare(memorialWork.workType, WorkType.BIOGRAPHY.typeId) == 0) {
                ViewUtil.startPage(MemoirDetailFragment.newInstance(memorialWork.workId, true));
            } else if (Integer.compare(memorialWork.workType, WorkType.CHAPTER.typeId) == 0) {
                // Passes the title text after the first '-'. For "Memoir-Chapter 1" it passes
                // "Chapter 1". With no '-', indexOf returns -1 and the whole title is passed.
                ViewUtil.startPage(MemoirChapterDetailFragment.newInstance(memorialWork.title.substring(memorialWork.title.indexOf("-") + 1),
                        memorialWork.workId, memorialWork.chapterId, true, -1L));
            }
        } else {
            ToastUtils.showShort("此作品暂未公开");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }
}
