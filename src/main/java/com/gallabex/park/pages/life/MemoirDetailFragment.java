/*
 * Shows one memoir as a header with its details above a list of its chapters. The edit button and
 * the add-chapter footer appear only when readOnly is false. onLoadData fetches the whole detail
 * by memoirId, and the detail observer fills the header and records memoirName and creatorId for
 * later navigation. The observer also marks chapters read-only when needed and passes all chapters
 * as one page to fetchDataComplete. Chapter taps go through MemoirChapterHelper.payToNext, whose
 * callback opens the chapter detail in read or edit mode, and deletions ask for confirmation and
 * reload on success. A back listener can be told about both system back and the top-bar back icon.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.MemoirChapterAdapter;
import com.gallabex.park.pages.life.model.MemoirChapter;
import com.gallabex.park.pages.life.model.MemoirRequest;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 作品-详情
 */
public class MemoirDetailFragment extends BasePageFragment<CommonVM, MemoirChapter, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;

    private int memoirId = -1;
    /**
     * Empty until the detail arrives; it is passed to chapter detail pages as the memoir title.
     */
    private String memoirName = "";
    private boolean readOnly = true;
    /**
     * Taken from the detail's creator, not from arguments; it stays -1 if the detail has no
     * creator.
     */
    private long creatorId = -1L;

    /**
     * Found in the header view inside createAdapter; the detail observer writes to these fields,
     * so the header must exist before any detail arrives.
     */
    private QMUIRadiusImageView ivAvatar;
    private TextView tvName;
    private TextView tvAuthor;
    private TextView tvReadNum;
    private TextView tvRewardNum;
    private TextView tvCommentNum;
    private TextView tvDesc;
    private ImageView ivComment;
    private ImageView ivMemory;

    //回退监听
    private OnBackPressedListener onBackPressedListener;

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public interface OnBackPressedListener{
        void onBack();
    }

    /**
     * The listener runs first, then the default back handling decides whether the press is
     * consumed.
     */
    @Override
    public boolean onBackPressedSupport() {
        if(onBackPressedListener != null){
            onBackPressedListener.onBack();
        }
        return super.onBackPressedSupport();
    }


    @Override
    protected View.OnClickListener getOnBackClickListener() {
        // The top-bar icon calls the same listener before pop(), so both back paths report the
        // exit.
        return v -> {
            if(onBackPressedListener != null){
                onBackPressedListener.onBack();
            }
            pop();
        };
    }

    @Override
    public void setImmersionBar() {
        this.immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * No creatorId is passed here; it is read from the loaded detail instead.
     */
    public static MemoirDetailFragment newInstance(int memoirId, boolean readOnly) {
        MemoirDetailFragment fragment = new MemoirDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("MEMOIR_ID", memoirId);
        bundle.putBoolean("READ_ONLY", readOnly);
        fragment.setArguments(bundle);
        return fragment;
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
    protected BaseQuickAdapter<MemoirChapter, BaseViewHolder> createAdapter() {
        MemoirChapterAdapter memoirChapterAdapter = new MemoirChapterAdapter();
        memoirChapterAdapter.setOnItemClickListener(this);
        memoirChapterAdapter.setOnItemChildClickListener(this);
        // rvList's parent is used only for layout parameters (attach is false), so rvList must
        // already be bound when the adapter is created.
        View headView = getLayoutInflater().inflate(R.layout.fragment_memoir_detail_header, (ViewGroup) (rvList.getParent()), false);
        ivAvatar = headView.findViewById(R.id.ivAvatar);
        tvName = headView.findViewById(R.id.tvName);
        tvAuthor = headView.findViewById(R.id.tvAuthor);
        tvReadNum = headView.findViewById(R.id.tvReadNum);
        tvRewardNum = headView.findViewById(R.id.tvRewardNum);
        tvCommentNum = headView.findViewById(R.id.tvCommentNum);
        tvDesc = headView.findViewById(R.id.tvDesc);
        ivMemory = headView.findViewById(R.id.ivMemory);
        ivComment = headView.findViewById(R.id.ivComment);
        // Makes the memoir description selectable so the user can copy it.
        tvDesc.setTextIsSelectable(true);

        memoirChapterAdapter.addHeaderView(headView);
        return memoirChapterAdapter;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            memoirId = getArguments().getInt("MEMOIR_ID", -1);
            // Missing arguments default to read-only, which hides the edit button and the add
            // footer.
            readOnly = getArguments().getBoolean("READ_ONLY", true);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("作品详情");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvEdit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        tvEdit.setOnClickListener(this);
        if (!readOnly) {
            // 如果是编辑模式，则在页面底部显示`添加章节的按钮`
            View footView = getLayoutInflater().inflate(R.layout.fragment_memoir_detail_footer, (ViewGroup) (rvList.getParent()), false);
            TextView tvAdd = footView.findViewById(R.id.tvAdd);
            tvAdd.setOnClickListener(v -> {
                // 添加章节
                MemoirChapterEditFragment fragment = MemoirChapterEditFragment.newInstance(memoirId, -1);
                // Reloads the detail after the editor finishes, so the new chapter appears.
                fragment.setOnEditCompletedListener(() -> {
                    refresh();
                });
                ViewUtil.startPage(fragment);
            });
            // Relies on mAdapter already existing when initView runs.
            mAdapter.addFooterView(footView);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getDetailMemoirLD().observe(this, memoirDetail -> {
            dismissTipDialog();
            if (null != memoirDetail) {
                if (null != memoirDetail.creator) {
                    // Only a detail with a creator sets the author line and creatorId; otherwise
                    // both keep their earlier values.
                    tvAuthor.setText(String.format(Locale.CHINA, "整编作者：%s", memoirDetail.creator.nickname));
                    creatorId = memoirDetail.creator.userId;
                }
                GlideUtil.showImage(ivAvatar, memoirDetail.avatar);
                tvName.setText(String.format(Locale.CHINA, "《%s》", memoirDetail.memoirName));
                this.memoirName = memoirDetail.memoirName;
                tvReadNum.setText(String.valueOf(memoirDetail.browseCount));
                tvRewardNum.setText(ViewUtil.formatMoney(memoirDetail.awardTotal));
                tvCommentNum.setText(String.valueOf(memoirDetail.commentCount));
                tvDesc.setText(memoirDetail.description);
                // 查看留言
                ivComment.setVisibility(View.VISIBLE);
                ivComment.setOnClickListener(v -> {
                    ViewUtil.startPage(MemoirCommentListFragment.newInstance(memoirId, creatorId));
                });
                // 记忆公园
                if (null != memoirDetail.memorialInfo && null != memoirDetail.memorialInfo.memorialId) {
                    // Shown only when memorial info with a memorialId exists; otherwise it keeps
                    // its layout-defined visibility and has no click handler.
                    ivMemory.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(memoirDetail.memorialInfo.avatar)) {
                        GlideUtil.showLogo(ivMemory, memoirDetail.memorialInfo.avatar);
                    } else {
                        ivMemory.setImageResource(R.drawable.ic_logo);
                    }
                    ivMemory.setOnClickListener(v -> {
                        // 跳转到记忆公园详情页面
                        ViewUtil.startPage(MemorialPageFragment.newInstance(memoirDetail.memorialInfo.memorialId));
                    });
                }
                if (readOnly) {
                    // Every chapter carries the page's read-only mode; when readOnly is false, the
                    // flags are left as delivered.
                    for (MemoirChapter item : memoirDetail.chapters) {
                        item.readOnly = true;
                    }
                }
                // All chapters go in as one page, since onLoadData always fetches the whole
                // detail.
                fetchDataComplete(ViewUtil.convertPageBean(memoirDetail.chapters));
            } else {
                // A null detail still completes the load, with an empty page.
                fetchDataComplete(ViewUtil.convertPageBean(new ArrayList<>()));
            }
        });
        getViewModel().getDeleteMemoirChapterLD().observe(this, memoirChapter -> {
            dismissTipDialog();
            if (null == memoirChapter) {
                return;
            }
            ToastUtils.showShort("删除成功");
            // Reloads the full detail so the list and the header counts reflect the deletion.
            refresh();
        });

        refresh();
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        // After the base handling, any empty view is hidden, so the header stays visible even when
        // there are no chapters.
        super.hideLoading(isSuccess, hasNextPage);
        hideEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_detail;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View view) {
        // Reachable only when not read-only, since tvEdit is hidden otherwise.
        if (view.getId() == R.id.tvEdit) {
            // 编辑整编
            ViewUtil.startPage(MemoirEditFragment.newInstance(memoirId));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemoirChapter item = (MemoirChapter) adapter.getItem(position);
        if (null == item) {
            return;
        }
        // Only the R.id.right child deletes a chapter, and only after the user confirms.
        if (view.getId() == R.id.right) {
            // 删除本章节
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要删除该章节吗?")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        // Closed by the delete-chapter observer in loadData.
                        showTipDialogForLoading();
                        MemoirRequest request = new MemoirRequest();
                        request.memoirId = memoirId;
                        request.memoirChapterId = item.id;
                        getViewModel().deleteMemoirChapter(request);
                    })
                    .show();
        }

    }

    /**
     * pageNum and pageSize are ignored; each call fetches the full detail for memoirId.
     */
    @Override
    public void onLoadData(int pageNum, int pageSize) {
        MemoirRequest request = new MemoirRequest();
        request.memoirId = memoirId;
        getViewModel().detailMeoir(request);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MemoirChapter item = (MemoirChapter) adapter.getItem(position);
        if (null == item) {
            return;
        }
        // 查看章节详情
        MemoirChapterHelper.payToNext(getActivity(), getViewModel(), item, new Callback() {
            @Override
            public void read() {
                // The true flag opens the chapter in read mode; edit below passes false. Both
                // reload this page when editing completes.
                MemoirChapterDetailFragment fragment = MemoirChapterDetailFragment.newInstance(memoirName, memoirId, item.id, true, creatorId);
                fragment.setOnEditCompletedListener(() -> {
                    refresh();
                });
                ViewUtil.startPage(fragment);
            }

            @Override
            public void edit() {
                MemoirChapterDetailFragment fragment = MemoirChapterDetailFragment.newInstance(memoirName, memoirId, item.id, false, creatorId);
                fragment.setOnEditCompletedListener(() -> {
                    refresh();
                });
                ViewUtil.startPage(fragment);
            }
        });
    }
}
