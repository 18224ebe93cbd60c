/*
 * Shows memorial comments as a list page that can sit in a fragment pager, returning itself, a
 * fixed title and a fixed index through IFragmentPager. It binds the same list and refresh layout
 * as the other child list pages. It does not handle back or swipe-back itself.
 */
package com.gallabex.park.pages.park;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.CommentChildAdapter;
import com.gallabex.park.pages.park.model.MemorialComment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

public class QuestionChildFragment extends BasePageFragment<CommonVM, MemorialComment, BaseViewHolder>
    implements IFragmentPager {

  @BindView(R.id.rvList)
  RecyclerView rvList;
  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;

  /**
   * Takes no arguments, so every instance starts out the same.
   */
  public static QuestionChildFragment newInstance() {
    return new QuestionChildFragment();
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
  protected boolean canBack() {
    return false;
  }

  @Override
  public boolean canSwipeBack() {
    return false;
  }

  @Override
  protected BaseQuickAdapter<MemorialComment, BaseViewHolder> createAdapter() {
    return new CommentChildAdapter();
  }

  /**
   * Returns this instance, so the pager shows this same fragment.
   */
  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public String getTitle() {
    return "问答";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_common_list;
  }

  @Override
  public void onLoadData(int page, int pageSize) {
  }

  /**
   * A fixed position reported to the pager.
   */
  @Override
  public int getIndex() {
    return 4;
  }
}
