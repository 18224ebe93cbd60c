/*
 * Inflates one list_item_relation row per MemorialRelation; convert binds no fields, so each row
 * shows only what its layout defines.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.MemorialRelation;

public class RelationAdapter extends BaseQuickAdapter<MemorialRelation, BaseViewHolder> {

    public RelationAdapter() {
        super(R.layout.list_item_relation);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemorialRelation memorialRelation) {

    }
}
