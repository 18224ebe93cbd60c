/*
 * Shows a paged list of comments for one memorial as the tab at index 1 of a pager. The base class
 * drives paging: refresh, first run from onLazyInitView, calls onLoadData, which asks the view
 * model for a page, and the LiveData result goes back through fetchDataComplete. Tapping a
 * comment's clear icon shows a confirmation with the cost. Confirming sends a clear request under
 * a loading dialog, and the clear LiveData closes that dialog and reloads the list. Long-pressing
 * the text copies it to the clipboard.
 */
package com.gallabex.park.pages.park;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.CommentChildAdapter;
import com.gallabex.park.pages.park.model.CommentRequest;
import com.gallabex.park.pages.park.model.MemorialComment;
import com.gallabex.park.widget.EmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class CommentChildFragment extends BasePageFragment<CommonVM, MemorialComment, BaseViewHolder> implements IFragmentPager, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Stays -1 until initData reads the argument, and also when the argument is absent; every
     * request sends it as is.
     */
    private long memorialId = -1;

    /**
     * The id is stored under the same key that initData reads back.
     */
    public static CommentChildFragment newInstance(long memorialId) {
        CommentChildFragment fragment = new CommentChildFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        getViewModel().getQueryMemorialCommentListLD().observe(this, pageBean -> fetchDataComplete(pageBean));
        // This runs after the confirmed clear request. It always closes the loading dialog, but
        // reloads only when the value is non-null.
        getViewModel().getMemorialCommentClearLD().observe(this, it -> {
            dismissTipDialog();
            if (it == null) {
                return;
            }
            refresh();
        });
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits until the fragment is first lazily shown, not when the view is
        // created.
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
    protected BaseQuickAdapter<MemorialComment, BaseViewHolder> createAdapter() {
        CommentChildAdapter adapter = new CommentChildAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        CommentRequest request = new CommentRequest();
        request.memorialId = memorialId;
        request.pageNum = pageNum;
        request.pageSize = pageSize;
        getViewModel().queryMemorialCommentList(request);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialComment item = (MemorialComment) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the clear icon reacts. Other child clicks on an existing item do nothing.
        if (view.getId() == R.id.ivClear) {
            // The stated cost is three times goodsAmount; for example, goodsAmount 2 shows 6 of
            // goodsName.
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("屏蔽该留言需要" + item.goodsAmount * 3 + "个" + item.goodsName + "，是否继续？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        // The loading dialog stays up until the clear LiveData observer in
                        // initView dismisses it.
                        showTipDialogForLoading();
                        CommentRequest request = new CommentRequest();
                        request.memorialId = memorialId;
                        // A clear request carries only the memorial and comment ids, with no
                        // paging fields.
                        request.commentId = item.id;
                        getViewModel().memorialCommentClear(request);
                    }).show();
        }

    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        MemorialComment item = (MemorialComment) adapter.getItem(position);
        if (item == null) {
            return false;
        }
        // Only the text view copies. For any other child view with a found item, the method still
        // returns true and consumes the long press.
        if (view.getId() == R.id.tvContent) {
            ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The trimmed comment is copied with a null label.
            ClipData clipData = ClipData.newPlainText(null, item.comment.trim());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort("已复制" + item.userInfo.nickname + "的留言");
        }
        return true;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "留言";
    }
}
