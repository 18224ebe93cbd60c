/*
 * Renders each GoodsSku as a tag chip that shows its name and is styled from the isSelected flag
 * on the record itself, so changing the flag and rebinding the row restyles the chip.
 */
package com.gallabex.park.pages.find.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.GoodsSku;
import com.gallabex.park.utils.ViewUtil;

public class GoodsSkuTagAdapter extends BaseQuickAdapter<GoodsSku, BaseViewHolder> {

    public GoodsSkuTagAdapter() {
        super(R.layout.list_item_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSku record) {
        helper.setText(R.id.tvName, record.skuName);

        // Selected chips get the red shape with white text, and unselected ones get the gray shape
        // with 999999 text; both colours come from colour resources.
        helper.setBackgroundRes(R.id.tvName, record.isSelected ? R.drawable.shape_red_normal : R.drawable.shape_gray_normal);
        helper.setTextColor(R.id.tvName, record.isSelected ? ViewUtil.getRealColor(R.color.white) : ViewUtil.getRealColor(R.color.bbl_999999));
    }
}
