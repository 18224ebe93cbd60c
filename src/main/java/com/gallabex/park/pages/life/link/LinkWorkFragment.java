/*
 * Lists the user's external-link works page by page and lets the user add, edit or delete them.
 * The paging base class calls onLoadData, which asks the view model for one page. The list
 * observer hands the result back through fetchDataComplete. Tapping an item opens the edit page
 * with its work id, and the add button opens it with -1. The child view with id right asks for
 * confirmation before sending a delete. The list reloads whenever this page becomes visible again
 * and after a successful delete.
 */
package com.gallabex.park.pages.life.link;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.adapter.MemorialWorkAdapter;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 *  外链作品
 *
 */
public class LinkWorkFragment extends BasePageFragment<CommonVM, MemorialWork, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static LinkWorkFragment newInstance() {
        return new LinkWorkFragment();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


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
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("外链作品列表");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Passes each page result, null included, to fetchDataComplete to finish the load started
        // in onLoadData.
        getViewModel().getMemorialWorkMyLinksLD().observe(this, memorialLinkWorkPageBean -> {
            dismissTipDialog();
            fetchDataComplete(memorialLinkWorkPageBean);
        });
        // Only a true result shows the message and refreshes; false or null just closes the
        // loading dialog.
        getViewModel().getMemorialWorkLinkDeleteLD().observe(this, aBoolean -> {
            dismissTipDialog();
            if (aBoolean == null) {
                return;
            }
            if(aBoolean){
                ToastUtils.showShort("删除成功");
                this.refresh();
            }
        });
    }

    /**
     * Refreshing on every return to this page shows changes made on the edit page once it closes.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        this.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd: {
                // -1 tells the edit page to create a new work.
                ViewUtil.startPage(EditLinkWorkFragment.newInstance(-1));
            }
            break;
            default:break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem may return null for a position outside the data, in which case the click is
        // ignored.
        MemorialWork item = (MemorialWork) adapter.getItem(position);
        if (item == null) {
            return;
        }
        ViewUtil.startPage(EditLinkWorkFragment.newInstance(item.workId));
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
    protected BaseQuickAdapter<MemorialWork, BaseViewHolder> createAdapter() {
        MemorialWorkAdapter memorialWorkAdapter = new MemorialWorkAdapter();
        memorialWorkAdapter.setOnItemClickListener(this);
        memorialWorkAdapter.setOnItemChildClickListener(this);
        return memorialWorkAdapter;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onLoadData(final int pageIndex, final int pageSize) {
        // pageIndex and pageSize come from the paging base class and map directly onto the request
        // fields.
        PageExt pageExt = new PageExt();
        pageExt.pageNum = pageIndex;
        pageExt.pageSize = pageSize;
        getViewModel().memorialWorkMyLinks(pageExt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_link_work_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialWork memorialWork = (MemorialWork) adapter.getItem(position);
        if (memorialWork == null) {
            return;
        }
        // Only the child view with id right triggers deletion; other child clicks do nothing.
        if (view.getId() == R.id.right) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要删除该外链作品吗?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        showTipDialogForLoading();
                        // The delete request carries only the work id. The observer in loadData
                        // reports the outcome and refreshes the list on success.
                        MemorialWork delete = new MemorialWork();
                        delete.workId = memorialWork.workId;
                        getViewModel().memorialWorkLinkDelete(delete);
                    }).show();
        }
    }
}
