/*
 * Adds page-by-page loading to a pull-to-refresh list fragment. initData builds a PageHelper2 over
 * the inherited refresh layout, list and adapter, with 20 items per page and this fragment as its
 * load listener. refresh resets the paging state and starts a refresh. Subclasses pass each
 * fetched page to fetchDataComplete, which updates the data set and the refresh widget state.
 * mPageHelper exists only after initData, so refresh and the completion methods depend on that
 * call coming first.
 */
package com.gallabex.park.pages.base;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.framework.android.core.model.PageBean;
import com.yc.framework.android.core.util.PageHelper2;
import com.yc.framework.android.core.vm.BaseViewModel;

/**
 * describe：下拉刷新分页的基类
 */

public abstract class Page2Fragment<VM extends BaseViewModel, T, K extends BaseViewHolder> extends BaseRefresh2Fragment<VM, T, K> implements PageHelper2.OnLoadDataListener {

  protected PageHelper2<T, K> mPageHelper;

  @Override
  protected void initData(View inflate, Bundle savedInstanceState) {
    super.initData(inflate, savedInstanceState);
    mPageHelper = new PageHelper2<>(mSmartRefreshLayout, mRecyclerView, mAdapter);
    mPageHelper.setPageSize(20);
    mPageHelper.setOnLoadDataListener(this);
  }

  @Override protected void refresh() {
    mPageHelper.resetRefreshParams();
    mSmartRefreshLayout.autoRefresh();
  }

  /**
   * Hides the empty view and hands the success and next-page flags to the helper, so the refresh
   * widget stops loading.
   */
  @Override public void hideLoading(boolean isSuccess, boolean hasNextPage) {
    hideEmptyView();
    // 更新页面刷新加载状态
    mPageHelper.resetRefreshWidgetStatus(isSuccess, hasNextPage);
  }

  protected void fetchDataComplete(PageBean<T> pageBean) {
    // After the update, hasNextPage compares total with the adapter's item count: total 45 with 40
    // items gives true, and 45 items gives false. A null page counts as a success with no further
    // pages.
    if (pageBean != null) {
      // 处理数据
      mPageHelper.updateDataSet(pageBean.list);
      // 判断是否还有下一页
      pageBean.hasNextPage = pageBean.total > getAdapter().getData().size() ? true : false;
      // 更新页面刷新加载状态
      mPageHelper.resetRefreshWidgetStatus(true, pageBean.hasNextPage);
    } else {
      // 数据为空
      mPageHelper.resetRefreshWidgetStatus(true, false);
    }

    // 显示界面空视图
    showEmptyView();
  }

  /**
   * pageBean must not be null here, because total is read before fetchDataComplete's null check.
   */
  protected void fetchDataCompleteWithTotal(PageBean<T> pageBean) {
    setTotal(pageBean.total);
    fetchDataComplete(pageBean);
  }
}
