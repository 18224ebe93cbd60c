/*
 * Pager tab that lists the relations of one memorial, given by id, keeping only those whose status
 * is neither WAITING_CONFIRM nor APPLYING. onLoadData requests pages from CommonVM, and the
 * observer registered in initView filters each page into memorialRelationList, which grows across
 * pages and is cleared when page 1 is requested. The observer replaces the page's list with that
 * whole accumulated list before fetchDataComplete. Loading starts from onLazyInitView; a row tap
 * opens the related memorial if it is public.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.RelationStatus;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.model.MemorialRelation;
import com.gallabex.park.pages.park.adapter.RelationChildAdapter;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

/**
 * 亲友关系
 */
public class RelationChildFragment extends BasePageFragment<CommonVM, MemorialRelation, BaseViewHolder> implements IFragmentPager, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * -1 when no id argument is given; the value is still sent in the request as it is.
     */
    private long memorialId = -1;
    /**
     * Filtered rows accumulated over all loaded pages; created in initData, appended to by the
     * observer and cleared in onLoadData for page 1.
     */
    private List<MemorialRelation> memorialRelationList;



    public static RelationChildFragment newInstance(long memorialId){
        RelationChildFragment fragment = new RelationChildFragment();
        Bundle args = new Bundle();
        // Key must match the one initData reads.
        args.putLong("MEMORIAL_ID",memorialId);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if(getArguments()!=null){
            memorialId = getArguments().getLong("MEMORIAL_ID",-1);
        }

        // Created here, before initView registers the observer that appends to it.
        memorialRelationList = Lists.newArrayList();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Each non-null page is filtered, then data.list is replaced by the accumulated list, so
        // fetchDataComplete receives every kept row loaded so far, not only this page's rows.
        getViewModel().getMemorialRelationListLD().observe(this, data -> {
            if(data != null){
                for(MemorialRelation relation : data.list){
                    // A relation with status equal to WAITING_CONFIRM.key or APPLYING.key is
                    // dropped; any other status is kept.
                    if(relation.status != RelationStatus.WAITING_CONFIRM.key && relation.status != RelationStatus.APPLYING.key){
                        memorialRelationList.add(relation);
                    }
                }
                data.list = memorialRelationList;
            }
            fetchDataComplete(data);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load starts here rather than in loadData.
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
    protected BaseQuickAdapter<MemorialRelation, BaseViewHolder> createAdapter() {
        RelationChildAdapter adapter = new RelationChildAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int currentPageNum, int pageSize) {
        // Page 1 means a refresh, so earlier pages are dropped before the new request. The adapter
        // shows this same list once a page has loaded, so it is told at once.
        if(currentPageNum == 1){
            memorialRelationList.clear();
            getAdapter().notifyDataSetChanged();
        }
        // Request carries this memorial's id along with the page number and size from the paging
        // base class.
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        request.pageNum = currentPageNum;
        request.pageSize = pageSize;
        getViewModel().memorialRelationList(request);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    /**
     * Tab label reported to the pager through IFragmentPager.
     */
    @Override
    public String getTitle() {
        return "关系";

    }

    /**
     * Both this and canBack return false, so this page handles neither swipe-back nor back itself.
     */
    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialRelation relation = (MemorialRelation) adapter.getItem(position);
        if(relation == null){
            return;
        }

        // Opens the related memorial's id, not this page's memorialId; isPublic is a boxed
        // Integer, so null is checked before comparing with 1.
        if(relation.isPublic !=null && relation.isPublic == 1){
            MemorialPageFragment fragment = MemorialPageFragment.newInstance(relation.relationMemorialId);
            ViewUtil.startPage(fragment);
        }else{
            ToastUtils.showShort("此记忆馆暂未开放");
        }

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Fixed index reported to the pager.
     */
    @Override
    public int getIndex() {
        return 4;
    }
}
