/*
 * Shows one MemorialWork per row, with its avatar, title, a chapter marker and its public time.
 */
package com.gallabex.park.pages.park.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.WorkType;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.utils.GlideUtil;

public class WorkChildAdapter extends BaseQuickAdapter<MemorialWork, BaseViewHolder> {
    public WorkChildAdapter() {
        super(R.layout.list_item_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialWork item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.showAvatar(ivAvatar, item.avatar);

        helper.setText(R.id.tvTitle, item.title);

        // The chapter icon shows only when workType equals the CHAPTER type id; Integer.compare
        // returns 0 exactly when the two ints are equal.
        helper.setGone(R.id.ivChapter, Integer.compare(item.workType, WorkType.CHAPTER.typeId) == 0);

        // A null or empty publicTime shows -- after the label instead of leaving it blank.
        if (!TextUtils.isEmpty(item.publicTime)) {
            helper.setText(R.id.tvPublicTime, "公开时间：" + item.publicTime);
        } else {
            helper.setText(R.id.tvPublicTime, "公开时间：--");
        }
    }
}
