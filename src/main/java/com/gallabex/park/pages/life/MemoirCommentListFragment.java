/*
 * Shows a paged list of comments for one memoir. It lets the user add a comment through
 * CommentDialog, or delete one after confirming. newInstance stores memoirId and creatorId as
 * arguments, and initData reads them back; onLoadData then requests a page of comments for
 * memoirId. loadData subscribes to three CommonVM LiveData streams. List results get creatorId
 * copied onto every non-null comment before they reach fetchDataComplete, while add and remove
 * results show a toast and call refresh. Each add or delete action opens a loading tip, and the
 * matching observer closes it.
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
import com.gallabex.park.pages.life.adapter.MemoirCommentAdapter;
import com.gallabex.park.pages.life.dialog.CommentDialog;
import com.gallabex.park.pages.life.model.MemoirComment;
import com.gallabex.park.pages.life.model.MemoirCommentRequest;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 留言-列表
 */
public class MemoirCommentListFragment extends BasePageFragment<CommonVM, MemoirComment, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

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

    /**
     * Stays -1 when the fragment has no arguments, and every list, add and remove request then
     * carries -1.
     */
    private int memoirId = -1;
    // 作品的创作者
    private long creatorId = -1L;

    /**
     * The "MEMOIR_ID" and "CREATOR_ID" keys must match those read in initData, or the fields keep
     * their -1 defaults.
     */
    public static MemoirCommentListFragment newInstance(int memoirId, long creatorId) {
        MemoirCommentListFragment fragment = new MemoirCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MEMOIR_ID", memoirId);
        bundle.putLong("CREATOR_ID", creatorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setImmersionBar() {
        this.immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("留言列表");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            memoirId = getArguments().getInt("MEMOIR_ID", -1);
            // A missing key falls back to -1, the same as the field default.
            creatorId = getArguments().getLong("CREATOR_ID", -1);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Observers are bound to this fragment as lifecycle owner and are all attached before the
        // first request below.
        getViewModel().getMemoirCommentListLD().observe(this, memoirCommentPageBean -> {
            dismissTipDialog();
            // A null page or a null list skips the creatorId stamping but is still handed to
            // fetchDataComplete, so the base class sees the null result.
            if (null != memoirCommentPageBean && null != memoirCommentPageBean.list) {
                // 赋值creatorId
                for (int i = 0; i < memoirCommentPageBean.list.size(); i++) {
                    MemoirComment comment = memoirCommentPageBean.list.get(i);
                    if (null != comment) {
                        comment.creatorId = creatorId;
                    }
                }
            }
            fetchDataComplete(memoirCommentPageBean);
        });
        getViewModel().getMemoirAddCommentLD().observe(this, response -> {
            dismissTipDialog();
            // A null add result means no toast and no reload; the loading tip has already been
            // closed above, so the UI does not stay blocked.
            if (null == response) {
                return;
            }
            ToastUtils.showShort("留言成功");
            // Reloads from the first page so the new comment appears in the list.
            refresh();
        });
        getViewModel().getMemoirRemoveCommentLD().observe(this, responseBean -> {
            dismissTipDialog();
            if (null == responseBean) {
                return;
            }
            ToastUtils.showShort("删除成功");
            refresh();
        });

        // The first load is issued only after the list, add and remove observers are registered.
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
    protected int getLayoutId() {
        return R.layout.fragment_memoir_comment_list;
    }

    @Override
    protected BaseQuickAdapter<MemoirComment, BaseViewHolder> createAdapter() {
        MemoirCommentAdapter adapter = new MemoirCommentAdapter();
        // Routes child-view clicks, such as the delete button, to onItemChildClick on this
        // fragment.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        MemoirCommentRequest request = new MemoirCommentRequest();
        request.displayType = 1;
        request.pageNum = pageNum;
        request.pageSize = pageSize;
        request.memoirId = memoirId;
        // The result arrives through getMemoirCommentListLD, observed in loadData.
        getViewModel().memoirCommentList(request);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemoirComment item = (MemoirComment) adapter.getItem(position);
        // Guards against a position the adapter has no item for.
        if (null == item) {
            return;
        }

        // Only clicks on the R.id.right child start a deletion; other child clicks do nothing.
        if (view.getId() == R.id.right) {
            // 删除
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要删除该留言?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        // Closed by the remove-comment observer when the response arrives.
                        showTipDialogForLoading();
                        MemoirCommentRequest request = new MemoirCommentRequest();
                        request.commentId = item.id;
                        // Uses the memoirId stored on the comment itself, not this fragment's
                        // memoirId field.
                        request.memoirId = item.memoirId;
                        getViewModel().memoirRemoveComment(request);
                    })
                    .show();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdd) {
            // 添加留言
            CommentDialog dialog = CommentDialog.newInstance();
            // The listener reads memoirId when Send is pressed, so it uses the value set in
            // initData.
            dialog.setOnSendClickListener(input -> {
                showTipDialogForLoading();
                MemoirCommentRequest request = new MemoirCommentRequest();
                request.comment = input;
                request.memoirId = memoirId;
                getViewModel().memoirAddComment(request);
            });
            dialog.show(getChildFragmentManager());
        }
    }
}
