/*
 * Shows paged keyword search results for memorials and lets the user open one, hand one back, or
 * tick several and hand them back. initData reads the keyword and multi-select flag from the
 * arguments, and initView puts them into the search box and the confirm button. loadData
 * subscribes to the view model's keyword search LiveData before calling refresh, and each emitted
 * result goes to fetchDataComplete. onLoadData turns each page request into a KeywordPageExt built
 * from the current keyword. A new search from the search box replaces the keyword and refreshes,
 * so later pages follow the latest keyword.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.SearchResultAdapter;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

/**
 * @Description: 搜索结果
 */
public class SearchResultFragment extends BasePageFragment<CommonVM, SimpleMemorial, BaseViewHolder>
        implements TopSearchView.OnSearchListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.searchView)
    TopSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * When set, a single-select tap or the confirm button passes the chosen memorials here and
     * closes the page. When null, a single tap opens the memorial instead, and confirm does
     * nothing after its empty check.
     */
    public OnSelectedListener onSelectedListener;


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * 搜索
     */
    private String keyword = "";

    /**
     * 是否可以多选
     */
    private boolean canMultiSelect = false;


    /**
     * Stores the values under KEYWORD and IS_MULTI, the same keys initData reads back.
     */
    public static SearchResultFragment newInstance(String keyword, boolean canMultiSelect) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", keyword);
        bundle.putBoolean("IS_MULTI", canMultiSelect);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        // Without arguments the defaults stay: an empty keyword and single selection.
        if (getArguments() != null) {
            keyword = getArguments().getString("KEYWORD", "");
            canMultiSelect = getArguments().getBoolean("IS_MULTI", false);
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
    protected BaseQuickAdapter<SimpleMemorial, BaseViewHolder> createAdapter() {
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(this);
        return searchResultAdapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black);
        toolbar.setContentInsetsRelative(0, 0);
        toolbar.setNavigationOnClickListener(getOnBackClickListener());

        searchView.setOnSearchListener(this);

        // An empty keyword leaves the search box untouched, but the first load still runs and
        // searches with the empty string.
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setKeyword(keyword);
        }

        // The confirm button exists only in multi-select mode. In single mode its listener is also
        // cleared, so the hidden button cannot trigger onClick.
        if (canMultiSelect) {
            tvOK.setVisibility(View.VISIBLE);
            tvOK.setOnClickListener(this);
        } else {
            tvOK.setVisibility(View.GONE);
            tvOK.setOnClickListener(null);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceData) {
        super.loadData(savedInstanceData);

        // The observer is registered before refresh so the first result already has a subscriber.
        // The fragment is the lifecycle owner, so delivery follows its lifecycle.
        getViewModel().getKeywordSearchLD().observe(this, this::fetchDataComplete);

        refresh();
    }


    @Override
    public void onSearch(String keyword) {
        // The keyword is replaced before refresh so the reload searches with the new text.
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }


    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    public void onLoadData(int currentPage, int pageNum) {
        // The request's pageNum is the current page, and pageSize comes from the parameter named
        // pageNum. For example, page 2 with 20 per page sends pageNum=2 and pageSize=20.
        KeywordPageExt keywordPageExt = new KeywordPageExt();
        keywordPageExt.keyword = keyword;
        keywordPageExt.pageNum = currentPage;
        keywordPageExt.pageSize = pageNum;
        getViewModel().keywordSearch(keywordPageExt);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleMemorial simpleMemorial = (SimpleMemorial) adapter.getItem(position);
        if (simpleMemorial == null) {
            return;
        }

        // In multi-select mode the tick is stored on the item object itself and the whole list is
        // redrawn. onClick later collects the ticked items from the adapter data.
        if (canMultiSelect) {
            simpleMemorial.isSelected = !simpleMemorial.isSelected;
            adapter.notifyDataSetChanged();
            return;
        }

        // A single choice is wrapped in a one-element list so the same callback serves both modes,
        // and the page then closes.
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(Lists.newArrayList(simpleMemorial));
            pop();
            return;
        }

        // isPublic is an Integer. Null or any value other than 1 shows the not-open toast instead
        // of opening the memorial page.
        if (simpleMemorial.isPublic != null && simpleMemorial.isPublic == 1) {
            ViewUtil.startPage(MemorialPageFragment.newInstance(simpleMemorial.memorialId));
        } else {
            ToastUtils.showShort("此记忆馆暂未开放");
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOK) {
            //确认
            List<SimpleMemorial> list = mAdapter.getData();
            List<SimpleMemorial> finalList = Lists.newArrayList();
            // Scans every item currently held by the adapter, including items from all loaded
            // pages, and keeps the ticked ones in list order.
            for (SimpleMemorial simpleMemorial : list) {
                if (simpleMemorial.isSelected) {
                    finalList.add(simpleMemorial);
                }
            }

            // With nothing ticked the user gets a toast and the page stays open.
            if (finalList.size() <= 0) {
                ToastUtils.showShort("请选择记忆馆");
                return;
            }

            // Without a listener the selection is not delivered and the page stays open.
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(finalList);
                pop();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }


    /**
     * Receives the chosen memorials: a single element from a tap, or every ticked item in list
     * order from confirm.
     */
    public interface OnSelectedListener {
        /**
         * 回调
         * @param simpleMemorials 数据
         */
        void onSelected(List<SimpleMemorial> simpleMemorials);
    }
}
