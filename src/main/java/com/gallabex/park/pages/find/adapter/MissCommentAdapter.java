/*
 * Lists comments on a post, one line each: the commenter's nickname in blue, then the comment in
 * dark gray. A long press copies the comment text to the clipboard.
 */
package com.gallabex.park.pages.find.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.MissComment;

/**
 * 日记评论列表
 *
 */
public class MissCommentAdapter extends BaseQuickAdapter<MissComment, BaseViewHolder> {

    public MissCommentAdapter() {
        super(R.layout.list_item_miss_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MissComment record) {
        // 用户内容先转义，避免被当作 HTML 解析
        helper.setText(R.id.tvComment,
                Html.fromHtml("<font color=\"#1E88E5\">" +
                        TextUtils.htmlEncode(String.valueOf(record.commentUser.nickname)) +
                        "</font>" +
                        "<font color=\"#333333\">: " +
                        TextUtils.htmlEncode(String.valueOf(record.comment)) +
                        "</font>"));

        TextView tvComment = helper.getView(R.id.tvComment);
        // Copies the trimmed comment, or an empty string when it is null, shows a toast naming the
        // commenter, and returns true so the long press is consumed.
        tvComment.setOnLongClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) tvComment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(record.comment == null ? "" : record.comment.trim());
            ToastUtils.showShort("已复制" + record.commentUser.nickname + "的评论");
            return true;
        });
    }
}
