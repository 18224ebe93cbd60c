/*
 * Shows each memoir in search results as an avatar image and its name in book-title marks.
 */
package com.gallabex.park.pages.find.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.utils.GlideUtil;

/**
 * 搜索的回忆录列表
 *
 */
public class MemoirSearchAdapter extends BaseQuickAdapter<Memoir, BaseViewHolder> {

    public MemoirSearchAdapter() {
        super(R.layout.list_item_memoir);
    }

    @Override
    protected void convert(BaseViewHolder helper, Memoir record) {
        // The avatar is loaded with showBanner rather than showImage.
        GlideUtil.showBanner(helper.getView(R.id.ivAvatar), record.avatar);
        // A memoir named X is shown as 《X》.
        helper.setText(R.id.tvName, "《" + record.memoirName + "》");
    }
}
