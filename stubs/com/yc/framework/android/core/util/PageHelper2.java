// Stand-in for the maker's framework (com.yc.framework): pages a list through a refresh layout, written from its callers.
package com.yc.framework.android.core.util;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PageHelper2<T, K extends BaseViewHolder> {
    private static final int START_PAGE_NO = 1;

    private final SmartRefreshLayout mRefreshLayout;
    private final BaseQuickAdapter<T, K> mAdapter;
    private OnLoadDataListener mOnLoadDataListener;
    private int mPageSize = 10;
    /** The page that the pending, or else the next, load asks for. */
    private int mNextPageNo = START_PAGE_NO;

    public PageHelper2(SmartRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter<T, K> adapter) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        // Load more is offered once a page has said there is a next one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            resetRefreshParams();
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
    }

    private void loadData() {
        if (mOnLoadDataListener != null) {
            mOnLoadDataListener.onLoadData(mNextPageNo, mPageSize);
        }
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        mOnLoadDataListener = onLoadDataListener;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getStartPageNo() {
        return START_PAGE_NO;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public void resetRefreshParams() {
        mNextPageNo = START_PAGE_NO;
    }

    /** The start page replaces the list; later pages are appended. */
    public void updateDataSet(List<T> data) {
        if (mNextPageNo == START_PAGE_NO) {
            mAdapter.setNewData(data);
        } else if (data != null) {
            mAdapter.addData(data);
        }
    }

    /** Ends the pending refresh or load more; a success moves on to the next page. */
    public void resetRefreshWidgetStatus(boolean success, boolean hasNextPage) {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(success);
        } else {
            mRefreshLayout.finishRefresh(success);
        }
        if (success) {
            mNextPageNo++;
        }
        mRefreshLayout.setEnableLoadMore(hasNextPage);
    }

    public interface OnLoadDataListener {
        void onLoadData(int pageNo, int pageSize);
    }
}
