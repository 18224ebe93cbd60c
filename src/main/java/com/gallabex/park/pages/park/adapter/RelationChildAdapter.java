/*
 * Shows one MemorialRelation per row: the related memorial's avatar and name, the relation text,
 * and a status label.
 */
package com.gallabex.park.pages.park.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.RelationStatus;
import com.gallabex.park.pages.life.model.MemorialRelation;
import com.gallabex.park.utils.GlideUtil;

public class RelationChildAdapter extends BaseQuickAdapter<MemorialRelation, BaseViewHolder> {
    public RelationChildAdapter() {
        super(R.layout.list_item_relation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialRelation item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.showAvatar(ivAvatar, item.relationMemorialAvatar);

        helper.setText(R.id.tvName, item.relationMemorialName);
        // The relation text goes into the view whose id is rvRelationName.
        helper.setText(R.id.rvRelationName, item.relation);
        // The row shows only the label that RelationStatus.getLabel returns for the numeric
        // status, not the raw code.
        helper.setText(R.id.tvStatus, RelationStatus.getLabel(item.status));
    }
}
