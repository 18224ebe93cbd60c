/*
 * Binds a mixed list of friend-section labels and friend rows, choosing the layout by each item's
 * view type, which BaseMultiItemQuickAdapter reads from the item. Label rows show only
 * friendLabel. User rows show avatar, optional large avatar and nickname. relationStatus then
 * picks one of three button sets: accept and reject for a pending request, transfer plus an
 * optional delegation tag for a confirmed friend, and no buttons with the applying label
 * otherwise. setGone(id, true) and setVisible(id, true) show a view in this library;
 * setVisible(false) leaves the space reserved.
 */
package com.gallabex.park.pages.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.RelationStatus;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.utils.GlideUtil;

import java.util.List;

public class MyFriendAdapter extends BaseMultiItemQuickAdapter<SimpleUserInfo, BaseViewHolder> {

    /**
     * TYPE_LABEL and TYPE_USER must match the values the items report as their type; any other
     * value gets no binding in convert.
     */
    public static final int TYPE_LABEL = 0;
    public static final int TYPE_USER = 1;

    public MyFriendAdapter(List<SimpleUserInfo> data) {
        super(data);
        addItemType(TYPE_LABEL, R.layout.list_item_friend_label);
        addItemType(TYPE_USER, R.layout.list_item_my_relation);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserInfo item) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_LABEL:
                helper.setText(R.id.tvLabel, item.friendLabel);
                break;
            case TYPE_USER:
                GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.avatar);

                if (!TextUtils.isEmpty(item.bigAvatar)) {
                    helper.setVisible(R.id.ivBigAvatar, true);
                    GlideUtil.showImageWithoutPlaceholder(helper.getView(R.id.ivBigAvatar), item.bigAvatar);
                } else {
                    helper.setVisible(R.id.ivBigAvatar, false);
                }
                helper.setText(R.id.tvName, item.nickname);
                // Pending requests show reject and accept and hide the transfer button and tag.
                if (item.relationStatus == RelationStatus.WAITING_CONFIRM.key) {
                    helper.setGone(R.id.tvReject, true);
                    helper.setGone(R.id.tvAccept, true);
                    helper.setGone(R.id.tvTransfer, false);
                    helper.setGone(R.id.tvHelper, false);
                    helper.setText(R.id.tvDesc, "请求成为好友");
                } else if (item.relationStatus == RelationStatus.ASSOCIATED.key) {
                    helper.setGone(R.id.tvReject, false);
                    helper.setGone(R.id.tvAccept, false);
                    helper.setGone(R.id.tvTransfer, true);
                    String helperText = getHelperText(item);
                    helper.setGone(R.id.tvHelper, !TextUtils.isEmpty(helperText));
                    helper.setText(R.id.tvHelper, helperText);
                    helper.setText(R.id.tvDesc, "认证姓名：" + (TextUtils.isEmpty(item.validatedName) ? "无" : item.validatedName));
                } else {
                    helper.setGone(R.id.tvReject, false);
                    helper.setGone(R.id.tvAccept, false);
                    helper.setGone(R.id.tvTransfer, false);
                    helper.setGone(R.id.tvHelper, false);
                    helper.setText(R.id.tvDesc, RelationStatus.APPLYING.label);
                }

                // All three listeners are registered even when their buttons are gone, so a
                // handler cannot rely on them to read the relation state.
                helper.addOnClickListener(R.id.tvReject);
                helper.addOnClickListener(R.id.tvAccept);
                helper.addOnClickListener(R.id.tvTransfer);
                break;
        }
    }

    /**
     * The hepler flag wins over profitor: a friend with both set to 1 is tagged with the first
     * text. Null or any value other than 1 counts as unset, and the empty result hides the tag.
     */
    private String getHelperText(SimpleUserInfo item) {
        if (item.hepler != null && item.hepler == 1) {
            return "委托";
        } else if (item.profitor != null && item.profitor == 1) {
            return "受益";
        } else {
            return "";
        }
    }
}
