/*
 * Shows life-story chapters as swipeable rows titled from each LifeStoryChapter, and routes taps
 * on the row body and on the swipe-revealed right button to the item click and item-child click
 * listeners. While a swipe menu is reported open, a tap first closes this row's menu: a body tap
 * stops there, while a right-button tap is forwarded 120 ms later. Both handlers turn the holder's
 * layout position into a data index by subtracting the header count.
 */
package com.gallabex.park.pages.life.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.LifeStoryChapter;
import com.yc.framework.android.core.listener.OnPreventClickListener;

public class LifeStoryChapterAdapter extends BaseQuickAdapter<LifeStoryChapter, BaseViewHolder> {

    public LifeStoryChapterAdapter() {
        super(R.layout.list_item_life_story_chapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, LifeStoryChapter bean) {
        holder.setText(R.id.tvTitle, bean.title);

        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeLayout);

        //添加子View的点击事件(在这里子View和删除是按钮)
        holder.addOnClickListener(R.id.right);
        // The open state is read from EasySwipeMenuLayout's static cache rather than from this
        // row, so the first tap after a swipe only closes the menu instead of acting as an item
        // click.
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
                swipeMenuLayout.postDelayed(() -> handleRightClick(v, holder), 120L);
                return;
            }
            handleRightClick(v, holder);
        });
    }

    private void handleContentClick(View v, BaseViewHolder holder) {
        if (getOnItemClickListener() != null) {
            // Subtracting the header count maps layout position to data index: with one header,
            // the row at layout position 3 is data item 2.
            getOnItemClickListener().onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    private void handleRightClick(View v, BaseViewHolder holder) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
