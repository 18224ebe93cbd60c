/*
 * Shows reminders as swipeable rows with a background image, event name, remark, and countdown
 * text built from leftTime after a fixed label. Body taps reach the item click listener and
 * right-button taps the item-child click listener. If a swipe menu is open, it is closed first,
 * and the right-button call is then delayed 120 ms.
 */
package com.gallabex.park.pages.life.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.Remind;
import com.gallabex.park.utils.GlideUtil;
import com.yc.framework.android.core.listener.OnPreventClickListener;

public class RemindAdapter extends BaseQuickAdapter<Remind, BaseViewHolder> {

    public RemindAdapter() {
        super(R.layout.list_item_remind);
    }

    @Override
    protected void convert(BaseViewHolder holder, Remind bean) {
        GlideUtil.showImage(holder.getView(R.id.ivBackground), bean.background);
        holder.setText(R.id.tvTitle, bean.eventName);
        holder.setText(R.id.tvTime, "倒计时：" + bean.leftTime);
        holder.setText(R.id.tvRemark, bean.remark);

        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeLayout);

        //添加子View的点击事件(在这里子View和删除是按钮)
        holder.addOnClickListener(R.id.right);
        // The state is a static cache shared by every swipe layout, so while any menu is open the
        // tap only resets this row.
        holder.getView(R.id.content).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                return;
            }
            handleContentClick(v, holder);
        });
        holder.getView(R.id.right).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                // Returning right after posting stops the immediate call below from also running,
                // so the listener fires once.
                swipeMenuLayout.postDelayed(() -> handleRightClick(v, holder), 120L);
                return;
            }
            handleRightClick(v, holder);
        });
    }

    private void handleContentClick(View v, BaseViewHolder holder) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    private void handleRightClick(View v, BaseViewHolder holder) {
        if (getOnItemChildClickListener() != null) {
            // Header rows are not data, so the header count is subtracted: two headers and layout
            // position 5 give data index 3.
            getOnItemChildClickListener().onItemChildClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
