/*
 * Shows the user's invitations: a header with three counts and a paged list of invited people,
 * with a toolbar that takes on colour as the header scrolls away. loadData hooks the shared
 * CommonVM's LiveData to the views, then asks for the header counts and a first page. onLoadData
 * turns the base class's page number and size into a list request, and each page reply is passed
 * to fetchDataComplete. Taps inside a row either copy that person's phone number or send a
 * relation request, whose reply comes back through a third LiveData.
 */
package com.gallabex.park.pages.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.MyInviteAdapter;
import com.gallabex.park.pages.my.model.InvitorInfo;
import com.gallabex.park.pages.my.model.MyInvitorInfo;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.model.PageBean;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 我的邀请
 */
public class MyInviteFragment extends BasePageFragment<CommonVM, InvitorInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rvInvite)
    RecyclerView rvInvite;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.tvSecond)
    TextView tvSecond;

    /**
     * 设置状态栏小部件
     */
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withPaddingTop(toolbar);
    }

    public static MyInviteFragment newInstance() {
        return new MyInviteFragment();
    }


    @Override
    protected void initData(View rootView, Bundle state) {
        super.initData(rootView, state);
    }

    /**
     * 初始化视图
     *
     * @param rootView The root view of this page.
     * @param state    Layout状态
     */
    @Override
    protected void initView(View rootView, Bundle state) {
        super.initView(rootView, state);
        toolbarTitle.setText("我的邀请");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(getOnBackClickListener());
        setupAppBarLayout();
    }

    /**
     * 加载数据
     *
     * @param state Layout状态
     */
    @Override
    protected void loadData(Bundle state) {
        super.loadData(state);
        // Observers are registered before any request is sent. They are tied to this fragment's
        // lifecycle, so they stop delivering once it is destroyed.
        getViewModel().getQueryUserInviteInfoLD().observe(this, (MyInvitorInfo data) -> {
            tvNum.setText(String.valueOf(data.memorialAuthCount));
            tvFirst.setText(String.valueOf(data.invitorCount));
            tvSecond.setText(String.valueOf(data.verifiedInviteeCount));
        });
        getViewModel().getQueryUserInviteListLD().observe(this, (PageBean<InvitorInfo> data) -> {
            dismissTipDialog();
            fetchDataComplete(data);
        });
        // This receives the reply to a relation request sent from onItemChildClick. The loading
        // dialog is closed in every case, but a null value ends the handler without a toast.
        getViewModel().getUserRelationApplyLD().observe(this, (Object data) -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("请求发送成功");
        });

        // The header counts and the first list page are fetched by separate requests. refresh is
        // inherited and leads to onLoadData instead of this method building the request itself.
        getViewModel().queryUserInviteInfo();
        refresh();
    }

    private void setupAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // verticalOffset is 0 with the app bar fully expanded and grows more negative as it
            // collapses. Its size over APP_BAR_SCROLL_HEIGHT gives a fraction capped at 1: an
            // offset of minus half that height gives 0.5, and anything past the full height stays
            // at 1.
            float percent = Math.min(1, Math.abs(verticalOffset * 1.0f) / AppConstants.Number.APP_BAR_SCROLL_HEIGHT);
            int color = ViewUtil.getRealColor(R.color.red_FF696D);
            // The status view and the toolbar get the same colour for the same fraction, so they
            // change together.
            statusView.setBackgroundColor(ViewUtil.changeAlpha(color, percent));
            toolbar.setBackgroundColor(ViewUtil.changeAlpha(color, percent));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_invite;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvInvite;
    }

    @Override
    protected BaseQuickAdapter<InvitorInfo, BaseViewHolder> createAdapter() {
        MyInviteAdapter adapter = new MyInviteAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onLoadData(int page, int size) {

        // The reply arrives in the getQueryUserInviteListLD observer set up in loadData.
        final PageExt request = new PageExt();
        request.pageNum = page;
        request.pageSize = size;
        getViewModel().queryUserInviteList(request);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item is read by position, and a missing one ends the click, so a stale
        // position does nothing.
        final InvitorInfo item = (InvitorInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.ivCopy) {
            // Puts the invited person's cellphone on the system clipboard, and the toast names
            // them by nickname.
            ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setText(item.cellphone);
            ToastUtils.showShort("已复制" + item.nickname + "的手机号");
        } else if (view.getId() == R.id.tvAdd) {
            // The loading dialog stays up until the getUserRelationApplyLD observer closes it. The
            // request names the invited person by userId.
            showTipDialogForLoading();
            final RelationRequest relationRequest = new RelationRequest();
            relationRequest.relationUserId = item.userId;
            getViewModel().userRelationApply(relationRequest);
        }
    }
}
