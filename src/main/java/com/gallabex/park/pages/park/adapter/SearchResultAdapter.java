/*
 * Renders memorial search results with avatar, name, grade name and public time, a level badge,
 * and a check mark for selected entries.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class SearchResultAdapter extends BaseQuickAdapter<SimpleMemorial, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.list_item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleMemorial item) {
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.avatar);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvAuthStatus, item.gradeName + "(公开时间：" + item.publicTime + ")");
        // Grade 0 removes the badge; any other grade shows the drawable that
        // ViewUtil.getLevelDrawableRes returns for it.
        if (item.grade == 0) {
            helper.setGone(R.id.ivLevel, false);
        } else {
            helper.setGone(R.id.ivLevel, true);
            helper.setImageResource(R.id.ivLevel, ViewUtil.getLevelDrawableRes(item.grade));
        }
        // ivChecked is shown only while isSelected is true.
        helper.setGone(R.id.ivChecked, item.isSelected);
    }
}
