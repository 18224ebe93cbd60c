/*
 * Binds each purchased-goods order to one row of list_item_order_info. Each row gets the product
 * name, the cover image, the SKU name, the creation time behind a fixed label and the formatted
 * total price.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.OrderInfo;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

/**
 * 我购买的商品订单数据
 */
public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderInfoAdapter() {
        super(R.layout.list_item_order_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfo item) {
        holder.setText(R.id.tvName, item.goodsSpuName);
        GlideUtil.showImage(holder.getView(R.id.ivCover), item.goodsMainPic);
        holder.setText(R.id.tvSku, item.goodsSkuName);
        // The creation time is shown exactly as the item holds it, behind a fixed label, with no
        // date formatting done here.
        holder.setText(R.id.tvDate, "订单时间：" + item.createTime);
        holder.setText(R.id.tvPrice, ViewUtil.formatMoney(item.totalPrice));
    }
}
