/*
 * One paged tab of flash-trade listings, configured by a FlashTradeType read from the arguments
 * bundle. onLoadData receives a page number and size and sends one of two requests through
 * CommonVM: an id-cursor request for NEWEST, or a page-numbered request with a status filter for
 * the other types. Both list LiveData feed fetchDataComplete. A row's cancel button asks for
 * confirmation, calls flashTradeCancel and refreshes on success. The list also reloads when the
 * fragment becomes visible or a publish-success event arrives, and only NEWEST rows open a detail
 * page, which refreshes this list when it reports completion.
 */
package com.gallabex.park.pages.my.flash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.FlashTradeStatus;
import com.gallabex.park.enums.FlashTradeType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.FlashTradeAdapter;
import com.gallabex.park.pages.my.model.FlashTrade;
import com.gallabex.park.pages.my.model.FlashTradeRequest;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 闪兑列表子页面
 */
public class FlashTradeChildFragment extends BasePageFragment<CommonVM, FlashTrade, BaseViewHolder> implements IFragmentPager, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * This must be non-null for createAdapter, getTitle and getIndex. It stays null if the
     * fragment was created without arguments.
     */
    public FlashTradeType flashTradeType;
    @BindView(R.id.rvList)
    RecyclerView          rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout    srLayout;

    public static FlashTradeChildFragment newInstance(FlashTradeType flashTradeType) {
        FlashTradeChildFragment fragment = new FlashTradeChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("TYPE", flashTradeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            flashTradeType = (FlashTradeType)getArguments().getSerializable("TYPE");
        }
        // The type is assigned before the super call, so the base initialisation already sees it.
        super.initData(view, savedInstanceState);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Both list observers share one completion path; which one fires depends on the branch
        // taken in onLoadData.
        getViewModel().getFlashTradeListLD().observe(this, pageBean -> {
            dismissTipDialog();
            fetchDataComplete(pageBean);
        });
        getViewModel().getMyFlashTradeListLD().observe(this, pageBean -> {
            dismissTipDialog();
            fetchDataComplete(pageBean);
        });
        getViewModel().getFlashTradeCancelLD().observe(this, aBoolean -> {
            dismissTipDialog();
            // A null or false result only closes the loading tip and leaves the list as it is.
            if (aBoolean == null) return;
            if (aBoolean) {
                ToastUtils.showShort("取消成功");
                refresh();
            }
        });
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is reloaded every time the fragment becomes visible, not only on first display.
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
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected BaseQuickAdapter<FlashTrade, BaseViewHolder> createAdapter() {
        FlashTradeAdapter adapter = new FlashTradeAdapter(flashTradeType);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int nextPage, int pageSize) {
        FlashTradeRequest req = new FlashTradeRequest();
        // NEWEST pages by id cursor instead of page number. The first page sends maxId null, and
        // later pages send the id of the last loaded row, so if that row has id 81 the next
        // request carries maxId 81.
        if (flashTradeType == FlashTradeType.NEWEST) {
            req.minId = null;
            if (mPageHelper.getNextPageNo() == mPageHelper.getStartPageNo()) {
                req.maxId = null;
            } else {
                // This assumes the adapter holds at least one row whenever the page helper is past
                // the start page; an empty list would throw IndexOutOfBoundsException.
                req.maxId = getAdapter().getData().get(getAdapter().getData().size() - 1).id;
            }

            req.pageSize = pageSize;
            getViewModel().flashTradeList(req);
        } else {
            // FROM_ME asks for every status and RECODE only finished ones. Any other non-NEWEST
            // type sends no status at all.
            if (flashTradeType == FlashTradeType.FROM_ME) {
                req.flashTradeStatus = FlashTradeStatus.ALL.status;
            } else if (flashTradeType == FlashTradeType.RECODE) {
                req.flashTradeStatus = FlashTradeStatus.FINISHED.status;
            }
            req.pageNum = nextPage;
            req.pageSize = pageSize;
            getViewModel().myFlashTradeList(req);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FlashTrade data = (FlashTrade)adapter.getItem(position);
        if (data == null) return;
        int viewId = view.getId();
        if (viewId == R.id.tvCancel) {
            // The confirm action shows a loading tip and cancels by trade id. The outcome arrives
            // through the cancel LiveData observed in initView.
            new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示").setMessage("是否取消该订单").addAction("取消", (dialog, index) -> dialog.dismiss()).addAction("确定", (dialog, index) -> {
                dialog.dismiss();
                showTipDialogForLoading();
                FlashTradeRequest req = new FlashTradeRequest();
                req.flashTradeId = data.id;
                getViewModel().flashTradeCancel(req);
            }).show();
        }
    }

    /**
     * Reloads the list when a FlashTradePublishSuccessEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onFlashTradePublishSuccessEvent(AppEvent.FlashTradePublishSuccessEvent event) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only NEWEST rows open details; rows in other tabs react only to the cancel button.
        if (flashTradeType != FlashTradeType.NEWEST) {
            return;
        }
        FlashTrade data = (FlashTrade)adapter.getItem(position);
        if (data == null) return;
        FlashTradeDetailFragment detailFragment = FlashTradeDetailFragment.newInstance(data);
        // After a successful exchange the detail page calls back, and this list reloads.
        detailFragment.setActionListener(this::refresh);
        ViewUtil.startPage(detailFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public String getTitle() {
        return flashTradeType.label;
    }

    @Override
    public int getIndex() {
        // The type's key serves as this page's pager index.
        return flashTradeType.key;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
