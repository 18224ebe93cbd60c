/*
 * Shows a paged, searchable list of memorial entries for one cemetery id passed in through the
 * arguments. initData reads the id and title. initView wires the search box so that each submitted
 * keyword is stored and triggers a refresh. loadData registers the result observer and starts the
 * first refresh. The page base calls onLoadData for each page, which sends the current keyword,
 * cemetery id and paging values through the view model; the resulting live data fills the page
 * helper and decides whether more pages exist, and tapping a public entry opens its memorial page.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.PeopleAdapter;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class PeopleFragment
    extends BasePageFragment<CommonVM, SimpleMemorial, BaseViewHolder>
    implements BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.rvList)
  RecyclerView rvList;
  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;
  @BindView(R.id.statusView)
  View statusView;
  @BindView(R.id.searchView)
  SearchView searchView;
  @BindView(R.id.topBar)
  TopBar topBar;

  /**
   * Null until the user submits a search, so the first load sends a null keyword.
   */
  private String keyword;
  private String title;
  /**
   * Stays -1 when there are no arguments, and onLoadData sends it unchanged.
   */
  private Integer cemeteryId = -1;


  @Override
  public void setImmersionBar() {
    immersionBarHelper
        .withStatusBarView(statusView);
  }


  /**
   * Values go into the argument Bundle so they survive recreation of the fragment; initData reads
   * them back with the same keys.
   */
  public static PeopleFragment newInstance(int cemeteryId, String title) {

    PeopleFragment fragment = new PeopleFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("CEMETERY_ID", cemeteryId);
    bundle.putString("TITLE", title);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData(View view, Bundle savedInstanceState) {
    super.initData(view, savedInstanceState);
    if (getArguments() != null) {
      // Falls back to -1 when the key is absent.
      cemeteryId = getArguments().getInt("CEMETERY_ID", -1);
      title = getArguments().getString("TITLE");
    }
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    topBar.setTitle(title);
    topBar.showBlackBackIcon(getOnBackClickListener());
    // The keyword is stored before refresh() so the onLoadData call that the refresh leads to
    // picks it up.
    searchView.setOnSearchListener(keyword -> {
      hideSoftInput();
      this.keyword = keyword;
      refresh();
    });
  }

  @Override
  protected void loadData(Bundle savedInstanceState) {
    super.loadData(savedInstanceState);
    // Observed with this fragment as lifecycle owner, so results are delivered only while it is
    // active.
    getViewModel()
        .getKeywordAndCemeteryIdLD()
        .observe(
            this,
            data -> {
              dismissTipDialog();
              // A null result only closes the tip dialog and leaves the list and the refresh
              // widget unchanged.
              if (data == null) {
                return;
              }
              mPageHelper.updateDataSet(data.list);
              // More pages are assumed when a full page came back. With a page size of 10, 10
              // items give true, while 7 items or a null list give false.
              data.hasNextPage = (data.list != null ? data.list.size() : 0) >=
                                  mPageHelper.getPageSize();
              mPageHelper.resetRefreshWidgetStatus(true, data.hasNextPage);
              showEmptyView();
            });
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
  protected BaseQuickAdapter<SimpleMemorial, BaseViewHolder> createAdapter() {
    PeopleAdapter adapter = new PeopleAdapter();
    adapter.setOnItemClickListener(this);
    return adapter;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The item at the tapped position; if it is null there is nothing to open.
    SimpleMemorial item = (SimpleMemorial) adapter.getItem(position);
    if (item == null) {
      return;
    }
    // isPublic is boxed, so null is checked first. Only exactly 1 opens the memorial page; null or
    // any other value shows a short toast instead.
    if (item.isPublic != null && item.isPublic == 1) {
      ViewUtil.startPage(MemorialPageFragment.newInstance(item.memorialId));
    } else {
      ToastUtils.showShort("此记忆馆暂未开放");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_search_list;
  }

  @Override
  protected AbstractEmptyView createEmptyView() {
    return new EmptyView(getActivity());
  }

  @Override
  public void onLoadData(int page, int pageSize) {
    // A new request is built for each page from the current keyword and cemetery id.
    KeywordPageExt keywordPageExt = new KeywordPageExt();
    keywordPageExt.cemeteryId = cemeteryId;
    keywordPageExt.keyword = keyword;
    keywordPageExt.pageNum = page;
    keywordPageExt.pageSize = pageSize;
    getViewModel().keywordAndCemeteryId(keywordPageExt);
  }

  @Override
  protected CommonVM createViewModel() {
    return createViewModel(CommonVM.class);
  }
}
