/*
 * Binds MemoRank entries to ranking rows showing rank, avatar, a masked nickname, the memo amount
 * and an optional large avatar. Masking is done by hideNickname, which keeps one character and
 * replaces the rest with stars.
 */
package com.gallabex.park.pages.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.MemoRank;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class MemoRankAdapter extends BaseQuickAdapter<MemoRank, BaseViewHolder> {

    public MemoRankAdapter() {
        super(R.layout.list_item_memo_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoRank item) {
        helper.setText(R.id.tvRank, String.valueOf(item.rank));
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.avatar);
        helper.setText(R.id.tvName, hideNickname(item.nickname));
        helper.setText(R.id.tvMemo, ViewUtil.formatMoney(item.memo));

        ImageView ivBigAvatar = helper.getView(R.id.ivBigAvatar);
        if (!TextUtils.isEmpty(item.bigAvatar)) {
            ivBigAvatar.setVisibility(View.VISIBLE);
            GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, item.bigAvatar);
        } else {
            // INVISIBLE rather than GONE keeps the large avatar's space reserved, so rows without
            // one keep the same layout.
            ivBigAvatar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏用户名
     */
    public String hideNickname(String source) {
        // A null or empty nickname shows as "--".
        if (TextUtils.isEmpty(source)) {
            return "--";
        }
        StringBuffer starBf = new StringBuffer();
        int length = source.length();
        for (int i = 0; i < length - 1; i++) {
            starBf.append("*");
        }
        // The first ASCII letter, digit or underscore is kept, and the rest of that line is
        // replaced by length − 1 stars. For example, "alice" (length 5) becomes "a****". A name
        // with no such character has no match and is returned unmasked.
        return source.replaceAll("([\\w]{1})(.*)", "$1" + starBf.toString());
    }
}
