/*
 * Lists the memorials the user manages as a paged list and routes taps on each row to related
 * pages. CommonVM supplies three LiveData streams observed in initView: grade definitions, the
 * result of a grade upgrade, and the managed-memorial list that feeds fetchDataComplete. Grades
 * are requested once on the first lazy display and cached in authGradeList, so the auth-level
 * dialog can open without waiting. The memorialId field carries the row chosen for upgrade from
 * the click handler into the payment confirmation. The fragment registers with BusUtil in initData
 * and unregisters in onDestroy, so an add-life event posted elsewhere reloads the list.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.gallabex.park.pages.life.AddLifeFragment;
import com.gallabex.park.pages.life.EnterParkApplyFragment;
import com.gallabex.park.pages.life.LifeStoryListFragment;
import com.gallabex.park.pages.life.adapter.MyLifeAdapter;
import com.gallabex.park.pages.my.MyRelationFragment;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.pages.park.dialog.AuthLevelDialog;
import com.gallabex.park.pages.park.model.AuthGrade;
import com.gallabex.park.pages.park.model.GradeRequest;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.LifeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.event.BusUtil;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyLifeChildFragment extends BasePageFragment<CommonVM, MemorialInfo, BaseViewHolder> implements IFragmentPager, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * Cached grade definitions with levelResId already filled in; starts empty in initData and is
     * replaced as a whole each time the grade LiveData emits a non-null list.
     */
    private List<AuthGrade> authGradeList;

    /**
     * Id of the memorial whose auth row was last tapped; -1 until then, and read later by the
     * continue action inside showAuthGradeDialog.
     */
    private long memorialId = -1;

    public static MyLifeChildFragment newInstance() {
        return new MyLifeChildFragment();
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        // Balanced by the unregister in onDestroy; without this call onAddLifeSuccessEvent is
        // never delivered.
        BusUtil.register(this);

        authGradeList = Lists.newArrayList();
    }

    @Override
    public void onDestroy() {
        BusUtil.unregister(this);

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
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
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Each observer calls dismissTipDialog before its null check, so a loading dialog closes
        // even when the result is null.
        getViewModel().getMemorialGradesLD().observe(this, authGradeList -> {
            dismissTipDialog();

            if (authGradeList == null) {
                return;
            }

            // Resolves each grade id to a resource id before caching, so the dialog receives
            // grades that are ready to display.
            for (AuthGrade grade : authGradeList) {
                grade.levelResId = GradeResource.getResource(grade.id);
            }
            // The explicit this is needed because the lambda parameter has the same name as the
            // field.
            this.authGradeList = authGradeList;

        });

        getViewModel().getMemorialGradeUpgradeLD().observe(this, result -> {
            dismissTipDialog();

            if (result == null) {
                return;
            }

            ToastUtils.showShort("认证成功");
        });

        getViewModel().getManagedMemorialLD().observe(this, list -> {
            dismissTipDialog();

            // The ViewModel emits a plain list; convertPageBean wraps it in the page form that
            // fetchDataComplete takes.
            fetchDataComplete(ViewUtil.convertPageBean(list));
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Grades are requested next to the first list load so they are usually cached before the
        // user taps an auth row.
        getViewModel().memorialGrades();

        refresh();
    }

    @Override
    protected BaseQuickAdapter<MemorialInfo, BaseViewHolder> createAdapter() {
        MyLifeAdapter adapter = new MyLifeAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        return adapter;
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);

        hideEmptyView();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        LifeEmptyView emptyView = new LifeEmptyView(getActivity());
        // The empty view's create button opens the same add-life page as goToAddLifeFragment.
        emptyView.setCreateClickListener(view -> goToAddLifeFragment());

        return emptyView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside the data, which the check
        // below filters out.
        MemorialInfo memorialInfo = (MemorialInfo) adapter.getItem(position);
        if (memorialInfo == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.llApply:
                ViewUtil.startPage(EnterParkApplyFragment.newInstance(memorialInfo.id));
                break;
            case R.id.llLife:
                ViewUtil.startPage(LifeStoryListFragment.newInstance(memorialInfo.id));
                break;
            case R.id.llAuth:
                // If grades have not arrived yet, the tap only re-requests them and returns
                // without a dialog; the user must tap again once the grade observer has filled the
                // cache.
                if (authGradeList == null || authGradeList.size() <= 0) {
                    getViewModel().memorialGrades();

                    return;
                }

                // Kept in a field because the payment callback in showAuthGradeDialog runs later
                // and has no other way to reach this row.
                memorialId = memorialInfo.id;

                showAuthGradeDialog();
                break;
            case R.id.llRelation:
                ViewUtil.startPage(MyRelationFragment.newInstance(memorialInfo.id));
                break;
            case R.id.tvEdit:
                // Opens the add-life page for this memorial id, with the same second argument 2 as
                // goToAddLifeFragment, and reloads the list when that page reports completion.
                AddLifeFragment fragment = AddLifeFragment.newInstance(memorialInfo.id, 2);
                fragment.setOnCompletedListener(() -> {
                    refresh();
                });
                ViewUtil.startPage(fragment);
                break;
        }
    }

    /**
     * 显示认证等级弹窗
     */
    public void showAuthGradeDialog() {
        // Guava's Lists.newArrayList hands the dialog a copy, so nothing the dialog does to its
        // list changes the cache.
        AuthLevelDialog authLevelDialog = AuthLevelDialog.newInstance(Lists.newArrayList(authGradeList));
        authLevelDialog.setOnItemClickListener(authGrade -> {
            if (authGrade == null) {
                return;
            }

            // Picking a grade opens a payment confirmation quoting its needMemo cost; continue
            // builds a GradeRequest from memorialId and the grade id, and the outcome arrives
            // through the upgrade observer in initView.
            new PaymentDialogBuilder(getActivity(), getViewModel())
                    .setTitle("提示")
                    .setMessage("认证该等级需要消耗" + authGrade.needMemo + "yuan，是否继续？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "继续", 0, (dialog, index) -> {
                        GradeRequest request = new GradeRequest();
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
        MemorialInfo memorialInfo = (MemorialInfo) adapter.getItem(position);
        if (memorialInfo == null) {
            return;
        }

        ViewUtil.startPage(MemorialPageFragment.newInstance(memorialInfo.id.longValue()));
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        // page and pageSize are not passed on; every page request runs the same managedMemorial
        // call.
        getViewModel().managedMemorial();
    }

    /**
     * 前往添加生平界面
     */
    public void goToAddLifeFragment() {
        // Passes -1L where the edit path in onItemChildClick passes a real memorial id.
        AddLifeFragment fragment = AddLifeFragment.newInstance(-1L, 2);
        fragment.setOnCompletedListener(() -> {
            refresh();
        });
        ViewUtil.startPage(fragment);
    }

    /**
     * 添加成功事件
     */
    @Subscribe
    public void onAddLifeSuccessEvent(AppEvent.AddLifeSuccessEvent event) {
        // Reloads the list whenever an add-life success event is posted on the bus, independent of
        // the completion listeners set above.
        refresh();
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        // Pager position of this tab; the sibling market tabs use 3 and 4.
        return 1;
    }

    @Override
    public String getTitle() {
        return "我的";
    }
}
