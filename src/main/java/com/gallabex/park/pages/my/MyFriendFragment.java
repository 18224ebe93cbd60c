/*
 * Shows the user's relations in a paged, pull-to-refresh RecyclerView and lets them accept or
 * reject incoming requests, start a transfer to a listed user, or open the add page. Requests go
 * out through onLoadData, which records the page number in curPageNum and asks CommonVM for that
 * page. The reply arrives on a LiveData observer registered in loadData, and notifyMyFriendsData
 * turns it into adapter rows. The first page is a sectioned list built into simpleUserInfoList,
 * the same list the adapter was created with; later pages carry only established friends. Accept
 * and reject replies call refresh, which reloads from page one.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.RelationStatus;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.my.adapter.MyFriendAdapter;
import com.gallabex.park.pages.my.model.MyFriends;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.model.PageBean;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

public class MyFriendFragment extends BasePageFragment<CommonVM, SimpleUserInfo, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Created in initData and handed to the adapter in createAdapter, so it must exist before the
     * adapter is built; the adapter and this fragment share this one list object.
     */
    private List<SimpleUserInfo> simpleUserInfoList;
    /**
     * Written by onLoadData and read when the reply arrives, so each reply is taken as belonging
     * to the last page requested.
     */
    private int curPageNum = 1;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static MyFriendFragment newInstance() {
        return new MyFriendFragment();
    }

    @Override
    protected void initData(View view, Bundle bundle) {
        super.initData(view, bundle);
        simpleUserInfoList = Lists.newArrayList();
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
    protected BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> createAdapter() {
        MyFriendAdapter adapter = new MyFriendAdapter(simpleUserInfoList);
        // Taps on the accept, reject and transfer buttons inside a row come back to
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }



    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        topBar.setTitle("我的亲友");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvAdd.setOnClickListener(this);
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);

        // Observers are registered before the first refresh so that the first reply already has a
        // receiver. dismissTipDialog runs ahead of the null check, so a loading dialog closes even
        // when a null value arrives.
        getViewModel().getUserRelationsListLD().observe(this, relationsList -> {
            dismissTipDialog();
            if (relationsList == null) return;
            notifyMyFriendsData(relationsList);
        });

        // Accept and reject replies both refresh, so the affected user reappears under the section
        // that matches its new status.
        getViewModel().getUserRelationsConfirmLD().observe(this, o -> {
            dismissTipDialog();
            if (o == null) return;
            ToastUtils.showShort("接受成功");
            refresh();
        });

        getViewModel().getUserRelationsRejectLD().observe(this, o -> {
            dismissTipDialog();
            if (o == null) return;
            ToastUtils.showShort("拒绝成功");
            refresh();
        });

        refresh();
    }

    /**
     * Page one rebuilds three sections in a fixed order. Each opens with a header row
     * SimpleUserInfo(0, title), followed by rows marked multiEntityType 1 and that section's
     * relation status. A section whose list is null or empty is left out entirely, header
     * included.
     */
    private void notifyMyFriendsData(MyFriends myFriends) {
        if (curPageNum == 1) {
            //我发起的申请
            if (myFriends.applyFriends != null && myFriends.applyFriends.size() > 0) {
                simpleUserInfoList.add(new SimpleUserInfo(0, "我发起的申请"));

                for (SimpleUserInfo simpleUserInfo : myFriends.applyFriends) {
                    simpleUserInfo.multiEntityType = 1;
                    simpleUserInfo.relationStatus = RelationStatus.APPLYING.key;
                    simpleUserInfoList.add(simpleUserInfo);
                }
            }

            //我未通过的申请
            if (myFriends.friendsApply != null && myFriends.friendsApply.size() > 0) {
                simpleUserInfoList.add(new SimpleUserInfo(0, "亲友申请"));

                for (SimpleUserInfo simpleUserInfo : myFriends.friendsApply) {
                    simpleUserInfo.multiEntityType = 1;
                    simpleUserInfo.relationStatus = RelationStatus.WAITING_CONFIRM.key;
                    simpleUserInfoList.add(simpleUserInfo);
                }
            }

            //我的亲友
            if (myFriends.myFriends != null && myFriends.myFriends.size() > 0) {
                simpleUserInfoList.add(new SimpleUserInfo(0, "我的亲友"));

                for (SimpleUserInfo simpleUserInfo : myFriends.myFriends) {
                    simpleUserInfo.multiEntityType = 1;
                    simpleUserInfo.relationStatus = RelationStatus.ASSOCIATED.key;
                    simpleUserInfoList.add(simpleUserInfo);
                }
            }
        }

        PageBean<SimpleUserInfo> pageBean = new PageBean<>();

        if (curPageNum == 1) {
            pageBean.list = simpleUserInfoList;
            // Only the myFriends section is paged, so its size alone decides whether more pages
            // exist. With a page size of 20, two pending requests and 20 friends give 24 rows and
            // hasNextPage true, while 19 friends give false.
            int size = myFriends.myFriends != null ? myFriends.myFriends.size() : 0;
            pageBean.hasNextPage = size >= mPageHelper.getPageSize();
        } else {
            // Later pages get a fresh list holding only friends, with no headers, because the
            // request sections appear only on page one.
            List<SimpleUserInfo> realList = Lists.newArrayList();

            if (myFriends.myFriends != null && myFriends.myFriends.size() > 0) {
                for (SimpleUserInfo simpleUserInfo : myFriends.myFriends) {
                    simpleUserInfo.multiEntityType = 1;
                    simpleUserInfo.relationStatus = RelationStatus.ASSOCIATED.key;
                    realList.add(simpleUserInfo);
                }
            }

            pageBean.list = realList;
            // For example, 8 friends on page 3 with a page size of 20 gives hasNextPage false.
            pageBean.hasNextPage = pageBean.list.size() >= mPageHelper.getPageSize();
        }

        // On page one this passes simpleUserInfoList itself, the list the adapter already
        // displays.
        mPageHelper.updateDataSet(pageBean.list);
        mPageHelper.resetRefreshWidgetStatus(true, pageBean.hasNextPage);
        showEmptyView();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                AddFriendFragment addFriendFragment = AddFriendFragment.newInstance();
                // Refreshing on completion reloads page one, so a newly sent request shows up in
                // its section.
                addFriendFragment.setOnCompletedListener(() -> refresh());
                ViewUtil.startPage(addFriendFragment);
                break;
        }
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        this.curPageNum = pageNum;

        if (pageNum == 1) {
            // The adapter shows this same list, so it is told at once that the rows are gone.
            simpleUserInfoList.clear();
            getAdapter().notifyDataSetChanged();
        }

        // KeywordPageExt carries only paging values here; no keyword is set.
        KeywordPageExt pageExt = new KeywordPageExt();
        pageExt.pageNum = pageNum;
        pageExt.pageSize = pageSize;
        getViewModel().userRelationsList(pageExt);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are SimpleUserInfo too, so a click resolves to whatever item sits at that
        // position; a null item ends the handler.
        SimpleUserInfo simpleUserInfo = (SimpleUserInfo) adapter.getItem(position);
        if (simpleUserInfo == null) return;

        switch (view.getId()) {
            case R.id.tvAccept:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认要接受吗？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // The loading dialog opened here is closed by the confirm observer in
                            // loadData.
                            showTipDialogForLoading();

                            RelationRequest relationRequest = new RelationRequest();
                            // The user id comes from the row captured when the button was tapped,
                            // not from a fresh lookup when the dialog is confirmed.
                            relationRequest.relationUserId = simpleUserInfo.userId;
                            getViewModel().userRelationsConfirm(relationRequest);
                        }).show();
                break;

            case R.id.tvReject:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认要拒绝吗？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // Closed again by the reject observer in loadData.
                            showTipDialogForLoading();

                            RelationRequest relationRequest = new RelationRequest();
                            relationRequest.relationUserId = simpleUserInfo.userId;
                            getViewModel().userRelationsReject(relationRequest);
                        }).show();

                break;

            case R.id.tvTransfer:
                // Transfer needs a cached user whose validated flag equals 1. A null or different
                // flag shows the real-name prompt, and a missing cached user does nothing.
                User user = CacheUtil.getUser();
                if (user != null) {
                    if (user.validated != null && user.validated == 1) {
                        ViewUtil.startPage(TransferFragment.newInstance(simpleUserInfo.userId));
                    } else {
                        ToastUtils.showShort("请先进行实名认证");
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friend;
    }
}
