/*
 * Shows the memorials the user follows in a refreshable list, opens a memorial page on tap, and
 * lets the user unfollow one after a confirm dialog. Loading runs through the base page fragment:
 * onLoadData asks CommonVM for the list, and the list LiveData observer passes the result,
 * converted by ViewUtil.convertPageBean, to fetchDataComplete. An unfollow goes through a second
 * LiveData, whose observer reloads the list on success.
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
import com.gallabex.park.pages.my.adapter.MyAttentionAdapter;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 我的关注
 */
public class MyAttentionFragment extends BasePageFragment<CommonVM, MemorialInfo, BaseViewHolder> implements
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

  @Override
  public void setImmersionBar() {
    immersionBarHelper.withStatusBarView(statusView);
  }

  @BindView(R.id.statusView)
  View statusView;

  @BindView(R.id.topBar)
  TopBar topBar;

  @BindView(R.id.rvList)
  RecyclerView rvList;

  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;

  public static MyAttentionFragment newInstance() {
    return new MyAttentionFragment();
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
  protected int getLayoutId() {
    return R.layout.fragment_my_attention;
  }

  /**
   * The fragment listens for row taps and also for taps on child views inside a row; of the
   * latter, only tvApply does anything.
   */
  @Override
  protected BaseQuickAdapter<MemorialInfo, BaseViewHolder> createAdapter() {
    MyAttentionAdapter adapter = new MyAttentionAdapter();
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    return adapter;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    topBar.setTitle("我的关注");
    topBar.showBlackBackIcon(getOnBackClickListener());
  }

  @Override
  protected void loadData(Bundle savedInstanceState) {
    super.loadData(savedInstanceState);
    // Both observers are attached before refresh(), so the first response already has a listener;
    // each one also closes the loading dialog.
    getViewModel().getMemorialAttentionListLD().observe(this, datas -> {
      dismissTipDialog();
      fetchDataComplete(ViewUtil.convertPageBean(datas));
    });

    getViewModel().getMemorialAttentionCancelLD().observe(this, data -> {
      dismissTipDialog();
      // A null result counts as a failed cancel, with no toast and no reload.
      if (null == data) {
        return;
      }
      ToastUtils.showShort("取消成功");
      // Reloads the list so it reflects the cancelled follow.
      refresh();
    });

    refresh();
  }

  @Override
  public void hideLoading(boolean isSuccess, boolean hasNextPage) {
    super.hideLoading(isSuccess, hasNextPage);
    // The empty view is hidden after every load, including one that returns no items.
    hideEmptyView();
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
  public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    // A null item for the tapped position is ignored.
    MemorialInfo data = (MemorialInfo) adapter.getItem(position);
    if (null == data) {
      return;
    }

    ViewUtil.startPage(MemorialPageFragment.newInstance(data.id.longValue()));
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
    MemorialInfo data = (MemorialInfo) adapter.getItem(position);
    if (null == data) {
      return;
    }

    switch (view.getId()) {
      case R.id.tvApply:
        new QMUIDialog.MessageDialogBuilder(getActivity())
            .setTitle("提示")
            .setMessage("确定要取消关注吗?")
            .addAction("取消", (dialog, index) -> dialog.dismiss())
            .addAction(0, "确定", 0,
                (dialog, index) -> {
                  // The loading dialog opened here is closed by the cancel observer in loadData
                  // when the response arrives.
                  showTipDialogForLoading();
                  dialog.dismiss();
                  MemorialRequest request = new MemorialRequest();
                  // Only the memorial id is sent; data is the row that was tapped when the dialog
                  // opened.
                  request.memorialId = data.id;
                  getViewModel().memorialAttentionCancel(request);
                }
            )
            .show();
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoadData(final int page, final int pageSize) {
    // page and pageSize are ignored, so every call requests the whole list from CommonVM.
    getViewModel().memorialAttentionList();
  }
}
