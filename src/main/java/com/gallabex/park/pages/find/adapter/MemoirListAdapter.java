/*
 * Shows memoirs as swipeable rows with an avatar, a name and a public-time line. Content taps
 * reach the item-click listener and taps on the right-hand swipe view reach the item-child-click
 * listener. Both pass through private helpers that convert the holder's layout position into a
 * data index. The static swipe-state cache is read first, so a tap while a menu is open closes it
 * instead.
 */
package com.gallabex.park.pages.find.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.utils.GlideUtil;
import com.yc.framework.android.core.listener.OnPreventClickListener;
import com.yc.framework.android.core.util.DateUtils;

/**
 * 逝者的回忆录列表
 *
 */
public class MemoirListAdapter extends BaseQuickAdapter<Memoir, BaseViewHolder> {

    public MemoirListAdapter() {
        super(R.layout.list_item_memoir_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Memoir record) {
        GlideUtil.showImage(helper.getView(R.id.ivAvatar), record.avatar);

        final EasySwipeMenuLayout swipeLayout = helper.getView(R.id.swipeLayout);
        helper.setText(R.id.tvName, record.memoirName);
        // Marks the right view as a child-click view; the setOnClickListener call below takes over
        // its click handling.
        helper.addOnClickListener(R.id.right);

        // TextUtils.isEmpty treats null and "" alike, and either case shows the label followed by
        // dashes without calling DateUtils.parse.
        if (!TextUtils.isEmpty(record.publicTime)) {
            helper.setText(R.id.tvPublicTime, "公开时间：" + DateUtils.parse(record.publicTime, "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tvPublicTime, "公开时间：--");
        }

        helper.getView(R.id.content).setOnClickListener(new OnPreventClickListener() {
            @Override
            public void onPreventClick(View view) {
                // When a swipe layout is cached as open on the right, the content tap only resets
                // this row and nothing is dispatched.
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

                    // After the menu reset starts, the child click waits 120 ms before it is
                    // dispatched.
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

    private void handleContentClick(View view, BaseViewHolder helper) {
        if (getOnItemClickListener() != null) {
            // Subtracting getHeaderLayoutCount gives the data index; with two headers, layout
            // position 5 maps to item 3.
            getOnItemClickListener().onItemClick(this, view, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    private void handleRightClick(View view, BaseViewHolder helper) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
