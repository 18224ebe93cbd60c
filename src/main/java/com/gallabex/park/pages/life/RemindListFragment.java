/*
 * Shows a list of reminders with add, edit and delete. BasePageFragment drives loading through
 * onLoadData, the refresh layout and RecyclerView returned here, and fetchDataComplete, which
 * receives each list result from the view model's LiveData. Adding or editing opens
 * AddRemindFragment with a completion callback that refreshes this list. Deleting asks for
 * confirmation, calls remindRemove, and the removal LiveData then triggers a full refresh.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.adapter.RemindAdapter;
import com.gallabex.park.pages.life.model.Remind;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class RemindListFragment extends BasePageFragment<CommonVM, Remind, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remind_list;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public RemindListFragment() {

    }

    public static RemindListFragment newInstance() {
        return new RemindListFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("纪念日提醒");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }


    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // A null removal result is ignored; any other result reloads the whole list from the
        // server rather than removing the row locally.
        getViewModel().getRemindRemoveLD().observe(this, remind -> {
            dismissTipDialog();
            if (remind == null) return;
            refresh();
        });
        getViewModel().getRemindListLD().observe(this, list -> {
            dismissTipDialog();
            // convertPageBean wraps the plain list in the page form that the base class's paging
            // logic expects.
            fetchDataComplete(ViewUtil.convertPageBean(list));
        });
        // Starts the first load once both observers are registered.
        refresh();
    }
    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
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
    protected BaseQuickAdapter<Remind, BaseViewHolder> createAdapter() {
        RemindAdapter adapter = new RemindAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    /**
     * pageNum and pageSize are not used, so every call, refresh or load-more, requests the same
     * full list.
     */
    @Override
    public void onLoadData(int pageNum, int pageSize) {
        getViewModel().remindList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdd) {
            // -1 is passed as the id because there is no existing reminder to open from the add
            // button.
            AddRemindFragment fragment = AddRemindFragment.newInstance(-1);
            // Refreshes when the add page reports completion, so the new reminder appears.
            fragment.setOnCompletedListener(() -> {
                refresh();
            });
            ViewUtil.startPage(fragment);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Remind remind = (Remind) adapter.getItem(position);
        if (remind == null) return;
        // Tapping a row opens the same page with that reminder's id, and it also refreshes when
        // the page completes.
        AddRemindFragment fragment = AddRemindFragment.newInstance(remind.id);
        fragment.setOnCompletedListener(() -> {
            refresh();
        });
        ViewUtil.startPage(fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Remind remind = (Remind) adapter.getItem(position);
        if (remind == null) return;
        // Only clicks on the child view with id right open the delete dialog; clicks on any other
        // child view do nothing.
        if (view.getId() == R.id.right) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要删除吗?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", 2, (dialog, index) -> {
                        dialog.dismiss();
                        showTipDialogForLoading();
                        // The delete request is a fresh Remind that carries only remindId, copied
                        // from the clicked row.
                        Remind request = new Remind();
                        request.remindId = remind.id;
                        getViewModel().remindRemove(request);
                    }).show();
        }
    }
}
