/*
 * Shows the goods a user holds. Each row loads the goods' main picture, sets the product name and
 * shows the count behind a fixed quantity label.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.UserBag;
import com.gallabex.park.utils.GlideUtil;

public class UserBagAdapter extends BaseQuickAdapter<UserBag, BaseViewHolder> {

    public UserBagAdapter() {
        super(R.layout.list_item_user_bag);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBag item) {
        GlideUtil.showImage(holder.getView(R.id.ivGoods), item.goodsMainPic);
        holder.setText(R.id.tvGoodsName, item.goodsSpuName);
        holder.setText(R.id.tvSaleCount, "数量：" + item.goodsCount);
    }
}
