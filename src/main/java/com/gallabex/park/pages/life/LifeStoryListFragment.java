/*
 * Paged list of life-story chapters for a single memorial, whose id arrives in the arguments. The
 * paging base class calls onLoadData with a page number and size. The request goes to the view
 * model, and its LiveData reply is passed back through fetchDataComplete. Tapping a row opens the
 * chapter detail. The row's right-side control deletes the chapter after a confirmation, and a
 * successful delete reloads the list. The add button opens the editor and refreshes the list when
 * the editor reports completion.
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
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.adapter.LifeStoryChapterAdapter;
import com.gallabex.park.pages.life.model.LifeStoryChapter;
import com.gallabex.park.pages.life.model.LifeStoryDetailFragment;
import com.gallabex.park.pages.life.model.LifeStoryRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class LifeStoryListFragment extends BasePageFragment<CommonVM, LifeStoryChapter, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Stays -1 when no arguments are given, and that value is then sent unchanged in every
     * request.
     */
    private long memorialId = -1L;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * The parameter is stored under MEMORIAL_ID and read back by initData as the memorial id.
     */
    public static LifeStoryListFragment newInstance(long storyId) {
        LifeStoryListFragment fragment = new LifeStoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", storyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lifetime;
    }

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
        super.initData(root, savedInstanceState);
        if (getArguments() != null) {
            // Read in initData so the id is set before loadData's first refresh triggers
            // onLoadData.
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("生平列表");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Every page of results, including the first page after a refresh, is handed to the base
        // class, which updates the adapter and refresh layout.
        getViewModel().getMemorialLifeStoryListLD().observe(this, lifeStoryListPageBean -> fetchDataComplete(lifeStoryListPageBean));

        getViewModel().getMemorialLifeStoryChapterRemoveLD().observe(this, data -> {
            dismissTipDialog();
            // A null reply means the delete failed: the loading dialog is dismissed, but no toast
            // is shown and no refresh happens.
            if (data == null) return;
            ToastUtils.showShort("删除成功");
            refresh();
        });

        // Registered after both observers, so the first page's reply always has a listener waiting
        // for it.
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
    protected BaseQuickAdapter<LifeStoryChapter, BaseViewHolder> createAdapter() {
        LifeStoryChapterAdapter adapter = new LifeStoryChapterAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        // For example, if the base class asks for page 1 with size 10, the request carries
        // memorialId, pageNum 1 and pageSize 10.
        LifeStoryRequest request = new LifeStoryRequest();
        request.memorialId = memorialId;
        request.pageNum = pageNum;
        request.pageSize = pageSize;
        getViewModel().memorialLifeStoryList(request);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LifeStoryChapter lifeStoryChapter = (LifeStoryChapter) adapter.getItem(position);
        if (lifeStoryChapter == null) return;
        // The detail page gets both the memorial id and the chapter id, because chapters are
        // addressed within their memorial.
        ViewUtil.startPage(LifeStoryDetailFragment.newInstance(memorialId, lifeStoryChapter.id));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched before the dialog is shown, so the delete lambda captures this exact
        // chapter even if the list changes before confirmation.
        LifeStoryChapter lifeStoryChapter = (LifeStoryChapter) adapter.getItem(position);
        if (lifeStoryChapter == null) return;
        switch (view.getId()) {
            case R.id.right:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要删除吗?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            dialog.dismiss();
                            showTipDialogForLoading();

                            LifeStoryRequest request = new LifeStoryRequest();
                            request.memorialId = memorialId;
                            // Deletion needs both ids; the reply goes to the remove LiveData
                            // observer, which refreshes the list.
                            request.lifeStoryChapterId = lifeStoryChapter.id;
                            getViewModel().memorialLifeStoryChapterRemove(request);

                        })
                        .show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                // -1 is passed as the second argument to the editor, beside the memorial id.
                AddLifeStoryFragment fragment = AddLifeStoryFragment.newInstance(memorialId, -1);
                // The completion callback reloads from the first page, so a newly added chapter
                // shows up.
                fragment.setOnCompletedListener(() -> refresh());
                ViewUtil.startPage(fragment);
                break;
        }
    }
}
