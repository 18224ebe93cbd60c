/*
 * Renders feed posts with an author header, text, a read-only photo grid, a joined line of likers,
 * a nested comment list and an inline comment box. Full binds run through convert. A
 * notifyItemChanged call with a REFRESH_AGREE or REFRESH_COMMENT_LIST payload reaches the payload
 * overload of onBindViewHolder and redraws only the like part or the comment part. Comment drafts
 * are stored on each MissDetail so a rebind restores them, and sending is handed to the
 * OnSendCommentClickListener set by the host.
 */
package com.gallabex.park.pages.find.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TextWatcherAdapter;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.model.MissAgree;
import com.gallabex.park.model.MissDetail;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

public class MissCircleAdapter extends BaseQuickAdapter<MissDetail, BaseViewHolder> {

    /**
     * Payload codes for partial refresh; they are passed as the payload of notifyItemChanged and
     * read back in onBindViewHolder.
     */
    public static final int REFRESH_AGREE = 1;
    public static final int REFRESH_COMMENT_LIST = 2;

    private Fragment fragment;
    private OnSendCommentClickListener onSendCommentClickListener;

    public void setOnSendCommentClickListener(OnSendCommentClickListener onSendCommentClickListener) {
        this.onSendCommentClickListener = onSendCommentClickListener;
    }

    public MissCircleAdapter(Fragment fragment) {
        super(R.layout.list_item_miss_circle);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the normal full bind runs and ends in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is read, and it is cast to an int code; a code that matches
        // neither constant leaves the row as it is.
        int what = (int) payloads.get(0);

        MissDetail missDetail = getItem(position);
        if (missDetail == null) {
            return;
        }
        switch (what) {
            case REFRESH_AGREE:
                setAgreeIcon(holder, missDetail);
                setAgreeList(holder, missDetail);
                break;
            case REFRESH_COMMENT_LIST:
                setCommentWidget(holder, missDetail);
                setCommentList(holder, missDetail);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final MissDetail record) {
        if (record.createUser != null) {
            final ImageView ivAvatar = holder.getView(R.id.ivAvatar);
            GlideUtil.showAvatar(ivAvatar, record.createUser.avatar);
            holder.setText(R.id.tvName, record.createUser.nickname);
            // The VIP badge is shown for any non-null validated value other than 0.
            holder.setGone(R.id.ivVip, record.createUser.validated != null && record.createUser.validated != 0);

            // When there is no large avatar the view is made invisible rather than gone, so it
            // keeps its space in the layout.
            if (!TextUtils.isEmpty(record.createUser.bigAvatar)) {
                holder.setVisible(R.id.ivBigAvatar, true);
                ImageView ivBigAvatar = holder.getView(R.id.ivBigAvatar);
                GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, record.createUser.bigAvatar);
            } else {
                holder.setVisible(R.id.ivBigAvatar, false);
            }
        } else {
            // Without an author the row is reset to the default avatar and an empty name, since a
            // reused holder may still show a previous post's values.
            holder.setVisible(R.id.ivBigAvatar, false);
            ImageView ivAvatar = holder.getView(R.id.ivAvatar);
            GlideUtil.showImage(ivAvatar, R.drawable.ic_default_avatar);
            holder.setText(R.id.tvName, "");
            holder.setGone(R.id.ivVip, false);
        }
        setAgreeIcon(holder, record);
        holder.setText(R.id.tvId, record.createUser != null ? "id:" + record.createUser.userId : "");
        holder.setText(R.id.tvContent, record.content);
        // setGone shows the view when its flag is true, so null or empty content hides the text
        // view.
        holder.setGone(R.id.tvContent, !TextUtils.isEmpty(record.content));
        ((TextView) holder.getView(R.id.tvContent)).setTextIsSelectable(true);

        // 时间不显示了
        holder.setGone(R.id.tvPublishTime, false);

        // 图片
        if (record.pictures != null && !record.pictures.isEmpty()) {
            holder.setGone(R.id.bgaPhotoLayout, true);
            // A new helper is built on every bind. It shows at most MAX_PHOTO_COUNT images, with
            // editing, sorting and the add button turned off, and gets its own copy of the picture
            // list.
            PhotoChooseHelper photoHelper = new PhotoChooseHelper(fragment, holder.getView(R.id.bgaPhotoLayout), AppConstants.Number.MAX_PHOTO_COUNT);
            photoHelper.setEditable(false);
            photoHelper.setSortable(false);
            photoHelper.setPlusEnable(false);
            photoHelper.setData(Lists.newArrayList(record.pictures));
        } else {
            holder.setGone(R.id.bgaPhotoLayout, false);
        }

        // 点赞列表
        setAgreeList(holder, record);

        // 评论列表
        setCommentList(holder, record);

        // Like and share taps reach the adapter's item-child-click listener with these view ids.
        holder.addOnClickListener(R.id.ivLove);
        holder.addOnClickListener(R.id.ivShare);


        // 展示评论输入框
        setCommentWidget(holder, record);
    }

    /**
     * The watcher is attached only while the field has focus, and the send button is visible only
     * then.
     */
    private void setCommentWidget(final BaseViewHolder helper, final MissDetail record) {
        final EditText etComment = helper.getView(R.id.etComment);
        final TextView tvSend = helper.getView(R.id.tvSend);

        final TextWatcher m_tw = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the typed draft on the record so that the setText at the end of a bind
                // puts it back.
                record.commentContent = s.toString();
            }
        };
        // 焦点的改变
        etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etComment.addTextChangedListener(m_tw);
                tvSend.setVisibility(View.VISIBLE);

                etComment.setCursorVisible(true);
                etComment.requestFocus();
                // Moves the cursor to the end of the existing text; the keyboard is shown 300 ms
                // later.
                Selection.setSelection(etComment.getText(), etComment.getText().toString().length());
                // 延迟弹出键盘
                etComment.postDelayed(() -> KeyboardUtils.showSoftInput(etComment), 300);
            } else {
                // Detaches the watcher so that edits are written into the draft only while this
                // field has focus.
                etComment.removeTextChangedListener(m_tw);
                tvSend.setVisibility(View.GONE);
                etComment.setCursorVisible(false);//光标消失

            }
        });

        tvSend.setOnClickListener(v -> {
            if (onSendCommentClickListener != null) {
                // The post id, the box text and the raw adapter position (header rows included)
                // are passed at once, and the keyboard is hidden 300 ms later.
                etComment.postDelayed(() -> KeyboardUtils.hideSoftInput(etComment), 300);
                onSendCommentClickListener.onSend(record.id, ViewUtil.getText(etComment), helper.getAdapterPosition());
            }
        });

        // Restores this post's draft, or clears text left in the reused view when the draft is
        // null.
        etComment.setText(record.commentContent);

    }

    /**
     * Builds a new nested list and adapter each time comments exist; nested scrolling is off, so
     * the comment list moves with the outer feed.
     */
    private void setCommentList(BaseViewHolder helper, MissDetail record) {
        if (record.commentList != null && !record.commentList.isEmpty()) {
            helper.setGone(R.id.rvComment, true);
            RecyclerView rv = helper.getView(R.id.rvComment);
            rv.setLayoutManager(new LinearLayoutManagerWrapper(rv.getContext()));
            MissCommentAdapter adapter = new MissCommentAdapter();
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
            adapter.setNewData(record.commentList);
        } else {
            helper.setGone(R.id.rvComment, false);
        }
    }

    private void setAgreeIcon(BaseViewHolder helper, MissDetail record) {
        // The filled heart shows only when agreed equals 1; null or any other value shows the
        // outline icon.
        helper.setImageResource(R.id.ivLove, record.agreed != null && record.agreed == 1 ? R.drawable.ic_love_active : R.drawable.ic_love_normal);
    }

    private void setAgreeList(BaseViewHolder helper, MissDetail record) {
        if (record.agreeList != null && !record.agreeList.isEmpty()) {
            helper.setGone(R.id.llLoveList, true);
            StringBuilder sb = new StringBuilder();
            // Nicknames are joined with 、 and the trailing mark is removed: likers A, one entry
            // with no user, and B give A、B. If no entry has a user, the row stays visible with
            // empty text.
            for (MissAgree agree : record.agreeList) {
                if (agree.agreeUser != null) {
                    sb.append(agree.agreeUser.nickname).append("、");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            helper.setText(R.id.tvAgreeUser, sb.toString());

        } else {
            helper.setGone(R.id.llLoveList, false);
        }
    }

    public interface OnSendCommentClickListener {
        /**
         * Receives the post id, the comment text and the adapter position of the row whose send
         * button was tapped.
         */
        void onSend(Long missId, String content, int position);
    }
}
