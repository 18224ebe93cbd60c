/*
 * Binds InvitorInfo entries to invite rows showing avatar, optional large avatar, nickname, phone,
 * id with invite type, invite time and a verified badge. Each row has add and copy buttons.
 */
package com.gallabex.park.pages.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.InvitorType;
import com.gallabex.park.pages.my.model.InvitorInfo;
import com.gallabex.park.utils.GlideUtil;

public class MyInviteAdapter extends BaseQuickAdapter<InvitorInfo, BaseViewHolder> {

    public MyInviteAdapter() {
        super(R.layout.list_item_my_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitorInfo item) {
        GlideUtil.showImage(helper.getView(R.id.ivAvatar), item.avatar);
        // Without a large avatar the view is set invisible, not gone, so its space stays reserved
        // in the row.
        if (!TextUtils.isEmpty(item.bigAvatar)) {
            helper.setVisible(R.id.ivBigAvatar, true);
            GlideUtil.showImageWithoutPlaceholder(helper.getView(R.id.ivBigAvatar), item.bigAvatar);
        } else {
            helper.setVisible(R.id.ivBigAvatar, false);
        }
        helper.setText(R.id.tvName, item.nickname);
        helper.setText(R.id.tvPhone, item.cellphone);
        // The user id and the InvitorType label are joined by two spaces; for example, userId 42
        // gives "id:42  " followed by the label.
        helper.setText(R.id.tvType, "id:" + item.userId + "  " + InvitorType.getLabel(item.invitorType));
        helper.setText(R.id.tvDate, item.invitorTime);
        // The verified badge shows for any non-null, non-zero validated value; both null and 0
        // hide it.
        helper.setGone(R.id.tvValidated, item.validated != null && item.validated != 0);

        // Both the add and copy taps reach the same child click listener, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.tvAdd);
        helper.addOnClickListener(R.id.ivCopy);
    }

}
