/*
 * Lists the chapters of a memoir as swipeable rows that show the chapter name and price text. Taps
 * on a row's content area go to the adapter's item-click listener, and taps on its right-hand
 * swipe view go to the item-child-click listener. Both go through private helpers that turn the
 * holder's layout position into a data index. The swipe state that EasySwipeMenuLayout caches
 * statically is checked first, so a tap while a menu is open closes it instead.
 */
package com.gallabex.park.pages.find.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.enums.PriceType;
import com.gallabex.park.pages.life.model.MemoirChapter;
import com.yc.framework.android.core.listener.OnPreventClickListener;

/**
 * 回忆录详情的章节目录
 *
 */
public class MemoirChapterAdapter extends BaseQuickAdapter<MemoirChapter, BaseViewHolder> {

    public MemoirChapterAdapter() {
        super(R.layout.list_item_memori_chapter);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MemoirChapter record) {
        helper.setText(R.id.tvChapterName, record.chapterName);
        helper.setText(R.id.tvPrice, record.priceDisplay);

        final EasySwipeMenuLayout swipeLayout = helper.getView(R.id.swipeLayout);
        // Read-only chapters cannot be swiped left to reveal the right-hand view.
        swipeLayout.setCanLeftSwipe(!record.readOnly);
        // Registers the right view as a child-click view; the setOnClickListener call below
        // replaces the click handler this attaches.
        helper.addOnClickListener(R.id.right);

        helper.getView(R.id.content).setOnClickListener(new OnPreventClickListener() {
            @Override
            public void onPreventClick(View view) {
                // The cached state is static and shared by every swipe layout; when it reports a
                // right-side menu open, the tap only resets this row and no item click is sent.
                if (State.RIGHTOPEN == EasySwipeMenuLayout.getStateCache()) {
                    swipeLayout.resetStatus();
                } else {
                    handleContentClick(view, helper);
                }
            }
        });
        helper.getView(R.id.right).setOnClickListener(new OnPreventClickListener() {
            @Override
            public void onPreventClick(final View view) {
                if (State.RIGHTOPEN == EasySwipeMenuLayout.getStateCache()) {
                    swipeLayout.resetStatus();

                    // The child click is sent 120 ms after the reset has been started, not in the
                    // same call.
                    swipeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleRightClick(view, helper);
                        }
                    }, 120);
                } else {
                    handleRightClick(view, helper);
                }
            }
        });
    }

    private String handlePrice(MemoirChapter record) {
        if (record.price == null || Double.compare(record.price, 0) == 0) {
            return "免费";
        }
        return record.price + PriceType.getLabel(record.priceType);
    }

    private void handleContentClick(View view, BaseViewHolder helper) {
        if (getOnItemClickListener() != null) {
            // Layout positions count header rows, so the header count is subtracted; with one
            // header, a tap at layout position 3 reports item index 2.
            getOnItemClickListener().onItemClick(this, view, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    private void handleRightClick(View view, BaseViewHolder helper) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
