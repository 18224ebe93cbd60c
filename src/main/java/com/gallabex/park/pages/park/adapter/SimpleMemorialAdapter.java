/*
 * Fills ranking rows from SimpleMemorial items: avatar, name, main tag and a hot value formatted
 * by ViewUtil. The place icon and the place number come from the row's adapter position, offset by
 * two, so position 0 shows the second-place icon and the number 2.
 */
package com.gallabex.park.pages.park.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class SimpleMemorialAdapter extends BaseQuickAdapter<SimpleMemorial, BaseViewHolder> {
    public SimpleMemorialAdapter() {
        super(R.layout.list_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleMemorial item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.showAvatar(ivAvatar, item.avatar);

        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPosition, item.mainTag);
        helper.setText(R.id.tvHotValue, ViewUtil.formatHotValue(item.hot));

        // getAdapterPosition can return -1 when the row has no adapter position. That case takes
        // the default icon below and then the hidden branch.
        int position = helper.getAdapterPosition();
        switch (position) {
            case 0:
                helper.setImageResource(R.id.ivPlace, R.drawable.ic_second_place);
                break;

            case 1:
                helper.setImageResource(R.id.ivPlace, R.drawable.ic_third_place);
                break;

            case 2:
                helper.setImageResource(R.id.ivPlace, R.drawable.ic_forth_place);
                break;

            case 3:
                helper.setImageResource(R.id.ivPlace, R.drawable.ic_fifth_place);
                break;

            // Positions 3 and above share the fifth-place icon, but only position 3 keeps the icon
            // visible.
            default:
                helper.setImageResource(R.id.ivPlace, R.drawable.ic_fifth_place);
                break;
        }
        // Only the first four positions show a place; position 2, for example, shows 4 next to the
        // forth-place icon. From position 4 on, both views are removed and the text is cleared.
        if (position >= 0 && position < 4) {
            helper.setGone(R.id.tvPlace, true);
            helper.setGone(R.id.ivPlace, true);
            helper.setText(R.id.tvPlace, String.valueOf(position + 2));
        } else {
            helper.setGone(R.id.tvPlace, false);
            helper.setGone(R.id.ivPlace, false);
            helper.setText(R.id.tvPlace, "");
        }
    }
}
