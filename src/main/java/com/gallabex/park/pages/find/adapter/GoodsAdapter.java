/*
 * Fills a goods list row from a GoodsSpu: the product image through GlideUtil, the name, and a
 * sales line.
 */
package com.gallabex.park.pages.find.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.GoodsSpu;
import com.gallabex.park.utils.GlideUtil;

public class GoodsAdapter extends BaseQuickAdapter<GoodsSpu, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.list_item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpu record) {
        GlideUtil.showImage(helper.getView(R.id.ivGoods), record.picture);
        helper.setText(R.id.tvGoodsName, record.name);
        // The sales count is appended to a fixed label, so a sales value of 12 is shown as 销量：12.
        helper.setText(R.id.tvSaleCount, "销量：" + record.sales);
    }
}
