/*
 * Shows the memorial returned by myMemorial as a list of zero or one entries, and sends taps on it
 * to the memorial's sub-pages, to a paid edit flow and to a grade upgrade flow. loadData first
 * registers observers on the CommonVM LiveData, then requests grades and starts the first refresh.
 * Each load calls onLoadData, and the myMemorial observer passes the resulting list to
 * fetchDataComplete. A child-item tap stores the tapped item in clickMemorialInfo and memorialId,
 * and the later edit-permission and grade-upgrade requests read those fields. Grades fetched on
 * load are cached in authGradeList for the grade dialog.
 */
package com.gallabex.park.pages.life;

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
import com.gallabex.park.enums.GradeResource;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.adapter.MyLifeAdapter;
import com.gallabex.park.pages.my.MyRelationFragment;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.pages.park.dialog.AuthLevelDialog;
import com.gallabex.park.pages.park.model.AuthGrade;
import com.gallabex.park.pages.park.model.GradeRequest;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.LifeEmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

/**
 * Serves as both the item and the child-item click listener of its own adapter; createAdapter
 * wires both.
 */
public class MyLifeFragment extends BasePageFragment<CommonVM, MemorialInfo, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout; //刷新控件

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stays -1 until a child item is tapped. requestMemorialAuthEdit, goToEditLifeFragment and the
     * upgrade request send whatever value it holds at that moment.
     */
    private long memorialId = -1;

    public static MyLifeFragment newInstance() {
        return new MyLifeFragment();
    }

    /**
     * The backing list for the single memorial. The myMemorial observer clears and refills this
     * same list on every response instead of replacing it.
     */
    private List<MemorialInfo> memorialInfoList;
    /**
     * Holds the grades from memorialGrades, each already given its levelResId. While the list is
     * empty, an auth tap requests the grades again instead of opening the dialog.
     */
    private List<AuthGrade> authGradeList;

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Both lists are created here, before loadData registers the observers that use them.
        memorialInfoList = Lists.newArrayList();
        authGradeList = Lists.newArrayList();
        tvAdd.setVisibility(View.GONE);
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
    protected BaseQuickAdapter<MemorialInfo, BaseViewHolder> createAdapter() {
        MyLifeAdapter memorialAdapter = new MyLifeAdapter();
        memorialAdapter.setOnItemClickListener(this);
        memorialAdapter.setOnItemChildClickListener(this);
        return memorialAdapter;
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // Every end of loading also hides the empty view, whatever isSuccess is.
        hideEmptyView();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("自己的记忆馆");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The grade observer maps each grade id to a level resource through GradeResource, then
        // replaces the cache. A null emission keeps the previous list.
        getViewModel().getMemorialGradesLD().observe(this, data -> {
            if (data == null) {
                return;
            }
            //设置等级
            for (AuthGrade authGrade : data) {
                authGrade.levelResId = GradeResource.getResource(authGrade.id);
            }
            authGradeList = data;
        });
        getViewModel().getMemorialGradeUpgradeLD().observe(this, data -> {
            if (data == null) {
                return;
            }
            ToastUtils.showShort("认证成功");
        });
        // A memorial without an id counts as no memorial. A null or id-less response therefore
        // produces an empty list rather than a row.
        getViewModel().getMyMemorialLD().observe(this, data -> {
            memorialInfoList.clear();
            if (data != null && data.id != null) {
                memorialInfoList.add(data);
            }
            fetchDataComplete(ViewUtil.convertPageBean(memorialInfoList));

        });

        // Handles the result of the paid edit-permission request. Every emission closes the
        // loading dialog opened by the payment confirm, but the edit page opens only for Boolean
        // true.
        getViewModel().getMyMemorialAuthEditLD().observe(this, data -> {
            dismissTipDialog();
            if (data != null && data) {
                //已经授权 如果canEdit是false,自动设置为true
                if (clickMemorialInfo != null) {
                    clickMemorialInfo.canEdit = true;
                }
                goToEditLifeFragment();
            }
        });
        // Grades are fetched up front so that the first auth tap can open the dialog at once;
        // refresh then starts the first list load.
        getViewModel().memorialGrades();
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        //自己的记忆馆
        LifeEmptyView lifeEmptyView = new LifeEmptyView(getActivity());
        lifeEmptyView.setCreateClickListener(v -> {
            // Creation passes -1L as the memorial id and the same second argument as
            // goToEditLifeFragment. On completion the list reloads, so a newly created memorial
            // shows up.
            AddLifeFragment addLifeFragment = AddLifeFragment.newInstance(-1L, 1);
            addLifeFragment.setOnCompletedListener(() -> refresh());
            ViewUtil.startPage(addLifeFragment);
        });
        return lifeEmptyView;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Holds the item from the most recent child-item tap. The edit-permission observer sets its
     * canEdit to true, so later edit taps on that item skip payment.
     */
    private MemorialInfo clickMemorialInfo = null;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialInfo data = (MemorialInfo) adapter.getItem(position);
        if (data == null) {
            return;
        }
        // Both fields are stored before the switch, so every branch, including the dialogs that
        // finish later, works on this item.
        clickMemorialInfo = data;
        memorialId = data.id;
        switch (view.getId()) {
            case R.id.llApply:
                //入驻申请
                ViewUtil.startPage(EnterParkApplyFragment.newInstance(data.id));
                break;
            case R.id.llLife:
                //生平故事
                ViewUtil.startPage(LifeStoryListFragment.newInstance(data.id));
                break;
            case R.id.llRelation:
                //生平关系
                ViewUtil.startPage(MyRelationFragment.newInstance(data.id));
                break;
            case R.id.tvEdit:
                // canEdit is a nullable Boolean. Null is treated the same as false and leads to
                // the payment prompt.
                if (data.canEdit != null && data.canEdit) {
                    goToEditLifeFragment();
                } else {
                    new PaymentDialogBuilder(getActivity(), getViewModel())
                            .setTitle("提示")
                            .setMessage("您需要支付"+ViewUtil.formatMoney(data.editCost)+"yuan才能获得永久编辑权限（赠送您memo积分）, 是否继续？")
                            .setCancelable(false)
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // This loading dialog is closed by the getMyMemorialAuthEditLD
                                // observer when the result arrives.
                                showTipDialogForLoading();
                                requestMemorialAuthEdit();
                            }).show();
                }

                break;
            case R.id.llAuth:
                // With no cached grades, this tap only fetches them. The grade observer does not
                // open the dialog, so the user has to tap again.
                if (authGradeList != null && authGradeList.size() > 0) {
                    showAuthGradeDialog();
                } else {
                    getViewModel().memorialGrades();
                }

                break;
        }
    }

    public void requestMemorialAuthEdit() {
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        getViewModel().myMemorialAuthEdit(request);
    }

    public void goToEditLifeFragment() {
        AddLifeFragment addLifeFragment = AddLifeFragment.newInstance(memorialId, 1);
        addLifeFragment.setOnCompletedListener(() -> refresh());
        ViewUtil.startPage(addLifeFragment);
    }

    public void showAuthGradeDialog() {
        // The dialog gets a copy, kept apart from authGradeList, which the grade observer may
        // replace.
        AuthLevelDialog authLevelDialog = AuthLevelDialog.newInstance(Lists.newArrayList(authGradeList));
        authLevelDialog.setOnItemClickListener((authGrade) -> {
            if (authGrade == null) {
                return;
            }
            new PaymentDialogBuilder(getActivity(), getViewModel())
                    .setTitle("提示")
                    .setMessage("认证该等级需要消耗" + authGrade.needMemo + "yuan，是否继续？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "继续", 0, (dialog, index) -> {
                        GradeRequest request = new GradeRequest();
                        // The upgrade targets the memorialId of the last tapped item. On success
                        // the upgrade observer shows a toast but does not refresh the list.
                        request.memorialId = memorialId;
                        request.newGrade = authGrade.id;
                        getViewModel().memorialGradeUpgrade(request);
                        dialog.dismiss();
                    }).show();
        });
        authLevelDialog.show(getChildFragmentManager());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialInfo data = (MemorialInfo) adapter.getItem(position);
        if (data == null) {
            return;
        }
        ViewUtil.startPage(MemorialPageFragment.newInstance(data.id.longValue()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_life;
    }

    @Override
    public void onLoadData(int pageNo, int pageSize) {
        // The paging arguments are ignored: every page load requests the single memorial, and the
        // observer rebuilds the whole list from it.
        getViewModel().myMemorial();
    }
}
