/*
 * Lists Memoir items fetched through CommonVM and lets the user open, delete or add one. The
 * paging base class calls onLoadData, which asks the view model for data. The result comes back on
 * a LiveData observer set up in loadData and is handed to fetchDataComplete after page conversion.
 * Deleting shows a loading dialog until the delete observer reports back, and a true result
 * triggers a refresh. The list also refreshes each time the page becomes visible again, so
 * returning from the detail or edit page reloads it.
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
import com.gallabex.park.pages.find.adapter.MemoirListAdapter;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.pages.life.model.MemoirRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class MemoirListFragment extends BasePageFragment<CommonVM, Memoir, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static MemoirListFragment newInstance() {
        return new MemoirListFragment();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.rvList;
    }

    @Override
    protected BaseQuickAdapter<Memoir, BaseViewHolder> createAdapter() {
        MemoirListAdapter memoirListAdapter = new MemoirListAdapter();
        // Whole-row taps go to onItemClick; taps on child views that the adapter registers go to
        // onItemChildClick. Both are handled by this fragment.
        memoirListAdapter.setOnItemClickListener(this);
        memoirListAdapter.setOnItemChildClickListener(this);
        return memoirListAdapter;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("作品列表");
        // The back icon uses the back listener supplied by the base class.
        topBar.showBlackBackIcon(this.getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle arguments) {
        super.loadData(arguments);
        
        MemoirListFragment fragment = this;
        // The fragment is the lifecycle owner, so LiveData delivers only while it is active and
        // drops the observers when it is destroyed.
        getViewModel().getMyMemoirLD()
                .observe(fragment, memoirPageBean -> {
                    // The page bean goes through ViewUtil.convertPageBean before the paging base
                    // class decides how to update the adapter.
                    this.fetchDataComplete(ViewUtil.convertPageBean(memoirPageBean));
                });

        getViewModel().getDeleteMemoirLD().observe(fragment, state -> {
            // The loading dialog from the delete action closes first, so it goes away whether the
            // state is null, false or true.
            this.dismissTipDialog();

            // A null state returns early. False falls through with no toast and no refresh.
            if (null == state) {
                return;
            } 

            if (state) {
                ToastUtils.showShort("删除成功");
                // Reloading removes the deleted item from the list.
                this.refresh();
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshing on every visibility change reloads the list when the user comes back from a
        // page opened here.
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // The empty view is hidden after every load, whatever isSuccess and hasNextPage are.
        this.hideEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Memoir memoir = (Memoir) adapter.getItem(position);

        // Skips positions that have no item behind them.
        if (null == memoir) {
            return;
        }

        // Opens the detail page with the flag false; the search tabs open the same page with true.
        MemoirDetailFragment memoirDetailFragment = MemoirDetailFragment.newInstance(memoir.id, false);
        ViewUtil.startPage(memoirDetailFragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Memoir memoir = (Memoir) adapter.getItem(position);

        if (null == memoir) {
            return;
        }

        // Only the child view with id right starts a delete. Other child clicks do nothing.
        if (view.getId() == R.id.right) {

            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要删除该作品吗?")
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // Closes the prompt and shows a loading dialog, then sends a request that
                        // carries only the memoir id. The delete observer in loadData dismisses
                        // the dialog when the result arrives.
                        dialog.dismiss();
                        this.showTipDialogForLoading();

                        MemoirRequest memoirRequest = new MemoirRequest();
                        memoirRequest.memoirId = memoir.id;
                        getViewModel().deleteMemoir(memoirRequest);
                    }).show();
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return this.createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        // The result reaches the getMyMemoirLD observer registered in loadData.
        getViewModel().myMemoir();
    }

    @Override
    public void onClick(View view) {
        // tvAdd is the only view this listener is attached to, and it opens the edit page.
        if (view.getId() == R.id.tvAdd) {
            ViewUtil.startPage(MemoirEditFragment.newInstance(-1));
        }
    }
}
