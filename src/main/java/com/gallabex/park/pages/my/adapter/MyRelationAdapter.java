/*
 * Binds MemorialRelation entries to rows showing the related memorial's avatar, name and relation
 * text. Pending relations get accept and reject buttons; every other status shows a status label.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.RelationStatus;
import com.gallabex.park.pages.life.model.MemorialRelation;
import com.gallabex.park.utils.GlideUtil;

public class MyRelationAdapter extends BaseQuickAdapter<MemorialRelation, BaseViewHolder> {
    public MyRelationAdapter() {
        super(R.layout.list_item_relation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialRelation item) {
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.relationMemorialAvatar);
        helper.setText(R.id.tvName, item.relationMemorialName);
        // The relation text goes into the view with id rvRelationName.
        helper.setText(R.id.rvRelationName, item.relation);

        // WAITING_CONFIRM is the only status that shows the buttons. For any other status,
        // RelationStatus.getLabel supplies the text for tvStatus.
        if (item.status == RelationStatus.WAITING_CONFIRM.key) {
            helper.setGone(R.id.tvReject, true);
            helper.setGone(R.id.tvAccept, true);
            helper.setGone(R.id.tvStatus, false);
        } else {
            helper.setGone(R.id.tvReject, false);
            helper.setGone(R.id.tvAccept, false);
            helper.setGone(R.id.tvStatus, true);
            helper.setText(R.id.tvStatus, RelationStatus.getLabel(item.status));
        }

        // Listeners are registered on every row, even when the buttons are gone, so handlers
        // cannot use them to tell pending relations from settled ones.
        helper.addOnClickListener(R.id.tvAccept);
        helper.addOnClickListener(R.id.tvReject);
    }
}
