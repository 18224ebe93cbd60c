/*
 * Lists answer options as plain strings, writing each one into the row's tvAnswer view.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;

public class RedPacketOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RedPacketOptionAdapter() {
        super(R.layout.list_item_red_packet_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvAnswer, item);
    }
}
