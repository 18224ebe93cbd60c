/*
 * Shows a paged feed of MissDetail posts under a header with the current user's avatar, nickname
 * and three invite counts, all loaded through CommonVM LiveData. Like taps and comment sends first
 * store the target item's adapter position and id in fields, then call the view model. When the
 * result arrives, the matching observer reads those fields, checks that the item at that position
 * still has the same id, edits the item in place and rebinds only that row with a payload. Paging
 * is cursor based: the first page sends no maxId and later pages send the id of the last loaded
 * item.
 */
package com.gallabex.park.pages.find;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.model.MissAgree;
import com.gallabex.park.model.MissComment;
import com.gallabex.park.model.MissDetail;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.MissCircleAdapter;
import com.gallabex.park.pages.find.model.MissPageRequest;
import com.gallabex.park.pages.find.model.MissRequest;
import com.gallabex.park.pages.find.model.UserCenter;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Iterator;

public class MissCircleFragment extends BasePageFragment<CommonVM, MissDetail, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, MissCircleAdapter.OnSendCommentClickListener {

    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAgreeCount)
    TextView tvAgreeCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvPresentCount)
    TextView tvPresentCount;
    @BindView(R.id.rlMemoHeader)
    RelativeLayout rlMemoHeader;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvMemoCircle)
    RecyclerView rvMemoCircle;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.ivMemoBackground)
    ImageView ivMemoBackground;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.ivBigAvatar)
    ImageView ivBigAvatar;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withPaddingTop(toolbar);
    }

    /**
     * Current user from the user-center query; it stays null until that result arrives. The like
     * and comment observers copy its userId and nickname into the entries they add locally.
     */
    private UserCenter myself;

    public static MissCircleFragment newInstance() {
        return new MissCircleFragment();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvMemoCircle;
    }

    @Override
    protected BaseQuickAdapter<MissDetail, BaseViewHolder> createAdapter() {
        // Child-view clicks on a row go to onItemChildClick, and the adapter's send-comment
        // callback goes to onSend.
        MissCircleAdapter adapter = new MissCircleAdapter(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnSendCommentClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        toolbarTitle.setText("记忆圈");
        toolbarTitle.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(getOnBackClickListener());
        setupAppBarLayout();
        ivPublish.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivMemoBackground.setOnClickListener(this);
    }

    private void setupAppBarLayout() {
        // Fades in the toolbar and status bar background as the header scrolls away
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is negative while the header collapses, so its absolute value is used. An
            // offset of minus half APP_BAR_SCROLL_HEIGHT gives an alpha of 0.5, and anything past
            // the full height is clamped to 1, which makes both bars fully opaque.
            float yDelta = Math.min(1.0f, Math.abs(verticalOffset * 1.0f) / AppConstants.Number.APP_BAR_SCROLL_HEIGHT);
            int baseColor = ViewUtil.getRealColor(R.color.red_FF696D);
            statusView.setBackgroundColor(ViewUtil.changeAlpha(baseColor, yDelta));
            toolbar.setBackgroundColor(ViewUtil.changeAlpha(baseColor, yDelta));
        });
    }

    /**
     * Target of the pending like request, set in onItemChildClick. The agree observer uses both
     * fields to find and verify the row to update.
     */
    private Long loveMissId;
    private Integer lovePosition;


    /**
     * Text of the most recently sent comment. It becomes the body of the comment appended locally
     * after the server accepts it.
     */
    private String commentContent;

    /**
     * Target of the pending comment; only onSend assigns these two fields.
     */
    private Long commentMissId;
    private Integer commentPosition;


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getQueryMissUserCenterLD().observe(this, uc -> {
            if (uc == null) {
                return;
            }
            myself = uc;
            GlideUtil.showAvatar(ivAvatar, uc.avatar);
            // INVISIBLE rather than GONE keeps the big avatar's space in the header layout when
            // there is no image.
            if (!TextUtils.isEmpty(uc.bigAvatar)) {
                ivBigAvatar.setVisibility(View.VISIBLE);
                GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, uc.bigAvatar);
            } else {
                ivBigAvatar.setVisibility(View.INVISIBLE);
            }
            tvName.setText(uc.nickname);
        });

        // List pages go to the base class's fetchDataComplete, which handles appending and the
        // refresh and load-more state.
        getViewModel().getQueryMissListLD().observe(this, this::fetchDataComplete);

        // The result's value is not inspected, only whether it is null. The position and id check
        // skips the update if the list was reloaded and another post now sits at that position.
        getViewModel().getAgreeMissLD().observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            if (lovePosition == null || loveMissId == null) {
                return;
            }
            MissDetail detail = getAdapter().getItem(lovePosition);
            if (detail == null) {
                return;
            }
            if (!loveMissId.equals(detail.id)) {
                return;
            }
            // Toggles the local state the same way the request status was chosen: agreed 1 becomes
            // 0, and 0 or null becomes 1.
            int agreed = detail.agreed != null && detail.agreed == 1 ? 0 : 1;
            detail.agreed = agreed;
            if (myself != null) {
                // A new like is inserted at the head of agreeList. An unlike removes every entry
                // whose userId matches the current user, so duplicates are cleared too.
                if (agreed != 0) {
                    MissAgree agree = new MissAgree();
                    agree.missId = detail.id;
                    agree.agreeUser = new User();
                    agree.agreeUser.userId = myself.userId;
                    agree.agreeUser.nickname = myself.nickname;
                    detail.agreeList.add(0, agree);
                } else {
                    Iterator<MissAgree> iterator = detail.agreeList.iterator();
                    while (iterator.hasNext()) {
                        MissAgree agree = iterator.next();
                        if (myself.userId.equals(agree.agreeUser.userId)) {
                            iterator.remove();
                        }
                    }
                }
            }
            // The REFRESH_AGREE payload lets the adapter rebind only the agree part of the row
            // instead of the whole item.
            getAdapter().notifyItemChanged(lovePosition, MissCircleAdapter.REFRESH_AGREE);
        });

        // As with likes, the pending position and id must still match the item before it is
        // changed.
        getViewModel().getAddMissCommentLD().observe(this, miss -> {
            if (miss == null) {
                return;
            }
            if (commentPosition == null || commentMissId == null) {
                return;
            }
            MissDetail detail = getAdapter().getItem(commentPosition);
            if (detail == null) {
                return;
            }
            if (!commentMissId.equals(detail.id)) {
                return;
            }
            if (detail.commentList == null) {
                // Created on demand so the add below has a list to append to.
                detail.commentList = Lists.newArrayList();
            }
            // Until the header user has loaded, the comment is not appended locally.
            if (myself != null) {
                MissComment comment = new MissComment();
                comment.comment = commentContent;
                comment.commentUser = new User();
                comment.commentUser.userId = myself.userId;
                comment.commentUser.nickname = myself.nickname;
                detail.commentList.add(comment);
            }
            // Clears the draft text held on the item once the comment has been accepted.
            detail.commentContent = null;
            getAdapter().notifyItemChanged(commentPosition, MissCircleAdapter.REFRESH_COMMENT_LIST);
            ToastUtils.showShort("评论成功");
        });

        getViewModel().getRemoveMissCommentLD().observe(this, aBoolean -> {

        });

        // A missing count is shown as "0".
        getViewModel().getQueryUserInviteInfoLD().observe(this, invitorInfo -> {
            tvAgreeCount.setText(invitorInfo.invitorCount != null ? String.valueOf(invitorInfo.invitorCount) : "0");
            tvCommentCount.setText(invitorInfo.verifiedInviteeCount != null ? String.valueOf(invitorInfo.verifiedInviteeCount) : "0");
            tvPresentCount.setText(invitorInfo.memorialAuthCount != null ? String.valueOf(invitorInfo.memorialAuthCount) : "0");
        });

        // refreshPage reloads the header and the first page, but the invite counts are requested
        // only here, once, when data first loads.
        refreshPage();
        getViewModel().queryUserInviteInfo();
    }


    /**
     * Reloads the header user and restarts the list from its first page; it also runs after
     * returning from the publish page.
     */
    public void refreshPage() {
        getViewModel().queryMissUserCenter();
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_miss_circle;
    }


    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Of the child views, only ivLove is handled here; it requests the opposite of the post's
        // current like state.
        MissDetail missDetail = (MissDetail) adapter.getItem(position);
        if (missDetail == null) {
            return;
        }
        if (view.getId() == R.id.ivLove) {
            lovePosition = position;
            loveMissId = missDetail.id;
            MissRequest request = new MissRequest();
            request.missId = missDetail.id;
            // The status is the target state. A post with agreed 1 sends 0 to unlike it; any other
            // value sends 1.
            request.status = missDetail.agreed != null && missDetail.agreed == 1 ? 0 : 1;
            getViewModel().agreeMiss(request);
        }
    }

    @Override
    public void onLoadData(int pageNo, int pageSize) {
        MissPageRequest refreshReq = new MissPageRequest();
        refreshReq.minId = null;
        // Later pages continue from the id of the last loaded item
        if (mPageHelper.getNextPageNo() == mPageHelper.getStartPageNo()) {
            refreshReq.maxId = null;
        } else {
            refreshReq.maxId = getAdapter().getData().get(getAdapter().getData().size() - 1).id;
        }
        refreshReq.pageSize = pageSize;
        getViewModel().queryMissList(refreshReq);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPublish: {
                PublishCircleFragment page = PublishCircleFragment.newInstance();
                // After the publish page closes, the list scrolls to the top and reloads so the
                // new post can appear.
                page.setOnPopActionListener(() -> {
                    rvMemoCircle.smoothScrollToPosition(0);
                    refreshPage();
                });
                ViewUtil.startPage(page);
                break;
            }
            case R.id.tvComment: {
                // This sends to commentMissId from the last onSend call. The input is cleared only
                // when there was text, so a rejected empty send leaves the field as it is.
                String text = ViewUtil.getText(etComment);
                commentContent = text;
                requestAddMissComment(commentMissId, text);
                if (!TextUtils.isEmpty(text)) {
                    etComment.setText("");
                }
                break;
            }
        }
    }

    private void requestAddMissComment(Long missId, String comment) {
        // An empty comment shows a prompt toast and sends no request, so no observer update
        // follows.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请输入您的评论");
            return;
        }
        MissRequest request = new MissRequest();
        request.missId = missId;
        request.content = comment;
        getViewModel().addMissComment(request);
    }

    /**
     * VISIBLE focuses the comment bar and opens the keyboard on etComment, and GONE hides the
     * keyboard. INVISIBLE only changes visibility.
     */
    public void updateCommentBodyVisible(int visibility) {
        rlComment.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            rlComment.requestFocus();
            showSoftInput(etComment);
        } else if (View.GONE == visibility) {
            hideSoftInput();
        }
    }

    @Override
    public void onSend(Long missId, String comment, int position) {
        // The target and text are stored before the request so the add-comment observer can find
        // and verify the row when the result arrives.
        commentMissId = missId;
        commentPosition = position;
        commentContent = comment;
        requestAddMissComment(missId, comment);
    }
}
