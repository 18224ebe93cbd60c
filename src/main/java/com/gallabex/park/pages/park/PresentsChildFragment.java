/*
 * Lists the presents recorded for one memorial, page by page, as a child page that does not handle
 * back or swipe-back itself. initData reads the memorial id from the arguments. initView
 * subscribes to the view model's presents data, passing each result to fetchDataComplete, and then
 * starts a refresh. The page base then calls onLoadData for each page, which sends the memorial id
 * and paging values to the view model.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.MemorialPresentsAdapter;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.pages.park.model.Present;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class PresentsChildFragment extends
    BasePageFragment<CommonVM, Present, BaseViewHolder> {

  @BindView(R.id.rvList)
  RecyclerView rvList;
  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;
  /**
   * Stays -1 when no arguments were set, and is sent as the memorial id unchanged.
   */
  private long memorialId = -1;

  public static PresentsChildFragment newInstance(long memorialId) {

    PresentsChildFragment fragment = new PresentsChildFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("MEMORIAL_ID", memorialId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * This check and canSwipeBack both return false, so back handling stays with the hosting page.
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
  protected void initData(View view, Bundle savedInstanceState) {
    super.initData(view, savedInstanceState);
    if (getArguments() != null) {
      memorialId = getArguments().getLong("MEMORIAL_ID", -1);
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
  protected BaseQuickAdapter<Present, BaseViewHolder> createAdapter() {
    return new MemorialPresentsAdapter();
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    // Each result goes unchanged to fetchDataComplete; the observer is tied to this fragment's
    // lifecycle.
    getViewModel().getMemorialMemoryPresentsLD()
        .observe(this, data -> fetchDataComplete(data));
    refresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_common_list;
  }

  @Override
  protected AbstractEmptyView createEmptyView() {
    return new EmptyView(getActivity());
  }

  @Override
  public void onLoadData(int page, int pageSize) {
    // A new request is built for each page, carrying the memorialId read in initData.
    MemorialRequest params = new MemorialRequest();
    params.memorialId = memorialId;
    params.pageNum = page;
    params.pageSize = pageSize;
    getViewModel().memorialMemoryPresents(params);
  }

  @Override
  protected CommonVM createViewModel() {
    return createViewModel(CommonVM.class);
  }
}
