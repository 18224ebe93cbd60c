/*
 * Binds memoir comments to swipeable rows showing the author's avatar, name, VIP badge, optional
 * large avatar, id, text and time, and copies the comment text to the clipboard on a long press.
 * Left swiping is enabled only when the cached logged-in user matches the comment's creator id or
 * its author's user id. Taps on the row body and the right button pass the same open-menu check as
 * the other swipe adapters. They then reach the item and item-child click listeners with a
 * header-adjusted data index.
 */
package com.gallabex.park.pages.life.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.life.model.MemoirComment;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.yc.framework.android.core.listener.OnPreventClickListener;

public class MemoirCommentAdapter extends BaseQuickAdapter<MemoirComment, BaseViewHolder> {

    public MemoirCommentAdapter() {
        super(R.layout.list_item_memoir_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemoirComment bean) {
        if (bean.userInfo != null) {
            GlideUtil.showAvatar(holder.getView(R.id.ivAvatar), bean.userInfo.avatar);
            holder.setText(R.id.tvName, bean.userInfo.nickname);
            // The badge is shown only when validated is non-null and non-zero, so a validated
            // value of 0 or null hides it.
            holder.setGone(R.id.ivVip, bean.userInfo.validated != null && bean.userInfo.validated != 0);

            if (!TextUtils.isEmpty(bean.userInfo.bigAvatar)) {
                holder.setVisible(R.id.ivBigAvatar, true);
                GlideUtil.showImageWithoutPlaceholder(holder.getView(R.id.ivBigAvatar), bean.userInfo.bigAvatar);
            } else {
                holder.setVisible(R.id.ivBigAvatar, false);
            }
        } else {
            holder.setVisible(R.id.ivBigAvatar, false);
            GlideUtil.showImage(holder.getView(R.id.ivAvatar), R.drawable.ic_default_avatar);
            holder.setText(R.id.tvName, "");
            holder.setGone(R.id.ivVip, false);
        }
        holder.setText(R.id.tvId, bean.userInfo != null ? "id:" + bean.userInfo.userId : "");
        holder.setText(R.id.tvContent, bean.commentContent);
        TextView tvContent = holder.getView(R.id.tvContent);
        // Copies the trimmed text, or an empty string for a null comment, and returns true so the
        // long press is consumed.
        holder.getView(R.id.content).setOnLongClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) tvContent.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(bean.commentContent == null ? "" : bean.commentContent.trim());
            ToastUtils.showShort("已复制" + (bean.userInfo != null ? bean.userInfo.nickname : "") + "的留言");
            return true;
        });
        holder.setText(R.id.tvPublishTime, bean.commentTime);

        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeLayout);
        //添加子View的点击事件(在这里子View和删除是按钮)
        holder.addOnClickListener(R.id.right);

        // Swipe permission is set on every bind because a recycled layout would otherwise keep the
        // previous row's setting; with no cached user, swiping is disabled.
        User user = CacheUtil.getUser();
        if (user != null) {
            // Either id matching the current user's id enables swiping; the author's id is
            // compared only when userInfo is non-null.
            if (Long.compare(user.userId, bean.creatorId) == 0
                    || (bean.userInfo != null && Long.compare(user.userId, bean.userInfo.userId) == 0)) {
                swipeMenuLayout.setCanLeftSwipe(true);
            } else {
                swipeMenuLayout.setCanLeftSwipe(false);
            }
        } else {
            swipeMenuLayout.setCanLeftSwipe(false);
        }

        holder.getView(R.id.content).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                return;
            }
            handleContentClick(v, holder);
        });
        holder.getView(R.id.right).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                // After the menu is reset, the child click is posted 120 ms later on the layout,
                // so the listener runs after the reset rather than during it.
                swipeMenuLayout.postDelayed(() -> handleRightClick(v, holder), 120L);
                return;
            }
            handleRightClick(v, holder);
        });
    }

    private void handleContentClick(View v, BaseViewHolder holder) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    private void handleRightClick(View v, BaseViewHolder holder) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
