/*
 * Adapter for hot memorial rows. Each list_item_today_hot row shows the avatar through GlideUtil's
 * banner loader, the memorial name, and the hot value formatted by ViewUtil.formatHotValue.
 */
package com.gallabex.park.pages.park;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

/**
 * @Description: 推荐列表
 */
public class TodayHotAdapter extends BaseQuickAdapter<Memorial, BaseViewHolder> {
    public TodayHotAdapter() {
        super(R.layout.list_item_today_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, Memorial item) {

        GlideUtil.showBanner(helper.getView(R.id.ivAvatar), item.avatar);
        helper.setText(R.id.tvName, item.memorialName);
        helper.setText(R.id.tvHot, ViewUtil.formatHotValue(item.hotValue));
    }
}
