/*
 * Renders one row per Legend: the cemetery name, a main avatar taken from the first top memorial,
 * and a nested horizontal strip of the remaining memorials drawn overlapping each other. Each bind
 * rebuilds the nested RecyclerView with a new layout manager and a new LegendAvatarAdapter, so
 * whatever a recycled row held for an earlier item is replaced.
 */
package com.gallabex.park.pages.park.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.model.Legend;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

/**
 * 公园下的景点，传奇适配器
 */
public class ParkLegendAdapter extends BaseQuickAdapter<Legend, BaseViewHolder> {
    public ParkLegendAdapter() {
        super(R.layout.list_item_legend);
    }

    @Override
    protected void convert(BaseViewHolder helper, Legend item) {
        helper.setText(R.id.tvName, item.cemetery.name);
        RecyclerView rvPeopleList = helper.getView(R.id.rvPeopleList);
        rvPeopleList.setNestedScrollingEnabled(false);
        rvPeopleList.setHasFixedSize(true);
        rvPeopleList.setClickable(false);
        rvPeopleList.setLayoutManager(new LinearLayoutManagerWrapper(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        LegendAvatarAdapter adapter = new LegendAvatarAdapter();
        rvPeopleList.setAdapter(adapter);
        // With no top memorials, the main avatar shows the default image and the strip gets no
        // data.
        if (item.topMemorials == null || item.topMemorials.isEmpty()) {
            GlideUtil.showImage(helper.getView(R.id.ivAvatar), R.drawable.ic_default_avatar);
            adapter.setNewData(null);
        } else {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            GlideUtil.showAvatar(ivAvatar, item.topMemorials.get(0).avatar);

            // The list is copied so that removing the first entry, already shown as the main
            // avatar, leaves item.topMemorials intact. With three memorials, the strip shows the
            // second and the third.
            List<Memorial> data = Lists.newArrayList(item.topMemorials);
            data.remove(0);
            // With a single memorial nothing is left for the strip, so its data is cleared and the
            // method returns before the visibility and decoration steps below.
            if (data.size() <= 0) {
                adapter.setNewData(null);
                return;
            }
            // setGone with true makes the strip visible.
            helper.setGone(R.id.rvPeopleList, true);

            // 重叠
            // recycled holders keep earlier decorations, which would add up
            while (rvPeopleList.getItemDecorationCount() > 0) {
                rvPeopleList.removeItemDecorationAt(0);
            }
            rvPeopleList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull
                        RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every avatar except the last gets a right offset of minus 5dp, which pulls
                    // the next avatar over it. The data list captured here is the one passed to
                    // setNewData below, so the last index matches what the strip shows.
                    if (parent.getChildAdapterPosition(view) != data.size() - 1)
                        outRect.right = -DisplayUtil.dp2px(5);
                }
            });
            adapter.setNewData(data);
        }
    }
}
