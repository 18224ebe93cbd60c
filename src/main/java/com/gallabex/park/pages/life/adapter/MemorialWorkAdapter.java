/*
 * Shows memorial works as swipeable list_item_external_link_work rows with the title, the memorial
 * name after a fixed label, and the related URL. Body taps go to the item click listener and taps
 * on the swipe-revealed right button to the item-child click listener, each after the shared
 * open-menu check.
 */
package com.gallabex.park.pages.life.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.yc.framework.android.core.listener.OnPreventClickListener;

public class MemorialWorkAdapter extends BaseQuickAdapter<MemorialWork, BaseViewHolder> {

    public MemorialWorkAdapter() {
        super(R.layout.list_item_external_link_work);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemorialWork bean) {
        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeLayout);

        //添加子View的点击事件(在这里子View和删除是按钮)
        holder.addOnClickListener(R.id.right);

        // A body tap while a swipe menu is open only closes this row's menu and does not count as
        // an item click.
        holder.getView(R.id.content).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                return;
            }
            handleContentClick(v, holder);
        });
        holder.setText(R.id.tvName, bean.title);
        holder.setText(R.id.tvMemorialName, "记忆馆：" + bean.memorialName);
        holder.setText(R.id.tvLink, bean.relateUrl);
        holder.getView(R.id.right).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                swipeMenuLayout.resetStatus();
                // The child click is deferred 120 ms after the reset; when no menu is open, the
                // tap is forwarded at once.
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
            // The listener receives layout position minus header count, so layout position 0 with
            // no headers is item 0.
            getOnItemChildClickListener().onItemChildClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
