/*
 * Renders memoir categories whose isSelected flag picks the colours. A selected row gets a pink
 * divider and name on gray, an unselected one a gray divider and dark name on white.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.MemoirCategory;
import com.gallabex.park.utils.ViewUtil;

public class MemoirFamilyAdapter extends BaseQuickAdapter<MemoirCategory, BaseViewHolder> {

    public MemoirFamilyAdapter() {
        super(R.layout.list_item_memoir_family);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemoirCategory bean) {
        holder.setText(R.id.tvName, bean.name);
        // Each colour is set in both states so a recycled row never keeps the previous item's
        // selection look.
        holder.setBackgroundColor(R.id.vDivider, bean.isSelected ? ViewUtil.getRealColor(R.color.pink_FE6F72) : ViewUtil.getRealColor(R.color.gray_F7F8FA));
        holder.setTextColor(R.id.tvName, bean.isSelected ? ViewUtil.getRealColor(R.color.pink_FE6F72) : ViewUtil.getRealColor(R.color.black_333333));
        holder.setBackgroundColor(R.id.flRoot, bean.isSelected ? ViewUtil.getRealColor(R.color.gray_F7F8FA) : ViewUtil.getRealColor(R.color.white_FFFFFF));
    }
}
