/*
 * Shows each submitted suggestion as a row, with its content as the title and the submission time
 * behind a fixed label, taking both strings from the item unchanged.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.Suggestion;

public class SuggestionAdapter extends BaseQuickAdapter<Suggestion, BaseViewHolder> {

    public SuggestionAdapter() {
        super(R.layout.list_item_suggestion);
    }

    @Override
    protected void convert(BaseViewHolder helper, Suggestion item) {
        helper.setText(R.id.tvTitle, item.content);
        helper.setText(R.id.tvTime, "提交时间：" + item.createTime);
    }
}
