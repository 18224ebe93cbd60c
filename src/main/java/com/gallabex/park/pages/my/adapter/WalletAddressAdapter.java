/*
 * Lists wallet addresses in swipeable rows that have a right-side action view. Taps on the row
 * content and on the right view are routed by hand to the adapter's item and child click
 * listeners. Any open swipe menu is closed first, so tapping the content of a row whose menu is
 * open only closes the menu.
 */
package com.gallabex.park.pages.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.guanaj.easyswipemenulibrary.State;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.WalletAddress;
import com.yc.framework.android.core.listener.OnPreventClickListener;

/**
 * 钱包地址
 */
public class WalletAddressAdapter extends BaseQuickAdapter<WalletAddress, BaseViewHolder> {

    public WalletAddressAdapter() {
        super(R.layout.list_item_wallet_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletAddress item) {
        helper.setText(R.id.tvType, item.walletName);
        helper.setText(R.id.tvAddress, item.walletAddress);
        helper.addOnClickListener(R.id.tvAuth);
        helper.addOnClickListener(R.id.tvCopy);
        // The auth view is shown only for walletType 5 or for an authType of exactly 1. The null
        // check keeps a missing authType from being unboxed.
        helper.setGone(R.id.tvAuth, !(item.walletType == 5 || (item.authType != null && item.authType == 1)));
        helper.addOnClickListener(R.id.right);
        EasySwipeMenuLayout view = helper.getView(R.id.swipeLayout);
        // The tap is handled here rather than by the adapter's built-in item click, so an open
        // menu can be closed before anything else happens.
        helper.getView(R.id.content).setOnClickListener((OnPreventClickListener) v -> {
            // The menu state comes from the library's static cache, which all swipe layouts share,
            // not from this row's layout.
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                //如果删除菜单打开
                view.resetStatus();
                return;
            }
            handleContentClick(v, helper);
        });
        helper.getView(R.id.right).setOnClickListener((OnPreventClickListener) v -> {
            if (EasySwipeMenuLayout.getStateCache() == State.RIGHTOPEN) {
                //如果删除菜单打开
                view.resetStatus();
                // After the reset, the right-side action still runs 120 ms later instead of being
                // dropped the way a content tap is.
                view.postDelayed(() -> handleRightClick(v, helper), 120);
                return;
            }
            handleRightClick(v, helper);
        });
    }

    /**
     * Header rows are subtracted so the listener gets the index in the data list; for example,
     * layout position 3 with one header becomes 2.
     */
    private void handleContentClick(View v, BaseViewHolder helper) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(
                    WalletAddressAdapter.this,
                    v,
                    helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }

    /**
     * Uses the same position arithmetic as handleContentClick, but reports to the child click
     * listener with the right view.
     */
    private void handleRightClick(View v, BaseViewHolder helper) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(
                    WalletAddressAdapter.this,
                    v,
                    helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
