/*
 * Shows the user's own trade history, reusing list loading from TradeHistoryChildBaseFragment with
 * type 2, and lets the user cancel a listing. A cancel tap asks for confirmation, shows a loading
 * dialog and sends a TradeRequest with the row's tradeId. The result comes back through the cancel
 * LiveData observed in initView, which closes the dialog, shows a toast and reloads the list.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.market.adapter.MyTradeHistoryAdapter;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MyTradeHistoryChildFragment extends TradeHistoryChildBaseFragment {

    public static MyTradeHistoryChildFragment newInstance() {
        MyTradeHistoryChildFragment fragment = new MyTradeHistoryChildFragment();

        return fragment;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // On a null result the loading dialog still closes, but no toast is shown and the list is
        // not reloaded.
        getViewModel().getTradeCancelLD().observe(this, info -> {
            dismissTipDialog();

            if (info == null) {
                return;
            }

            ToastUtils.showShort("取消成功");

            refresh();
        });
    }

    @Override
    protected BaseQuickAdapter<TradeInfo, BaseViewHolder> createAdapter() {
        MyTradeHistoryAdapter adapter = new MyTradeHistoryAdapter();
        // getItem returns null for a position outside the data, so taps on such a position do
        // nothing.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            TradeInfo item = (TradeInfo) quickAdapter.getItem(position);
            if (item == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.tvCancel:
                    // setCancelable(false) means the dialog closes only through one of its two
                    // actions.
                    new QMUIDialog.MessageDialogBuilder(getContext())
                            .setTitle("提示")
                            .setMessage("是否要取消发布？")
                            .setCancelable(false)
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                // The confirmation closes before the loading dialog opens, so the
                                // two never stack.
                                dialog.dismiss();

                                showTipDialogForLoading();

                                TradeRequest tradeRequest = new TradeRequest();
                                tradeRequest.tradeId = item.tradeId;
                                getViewModel().tradeCancel(tradeRequest);
                            }).show();
                    break;
            }
        });

        return adapter;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        // Pager position 3, between MyLifeChildFragment at 1 and TipsChildFragment at 4.
        return 3;
    }

    @Override
    public String getTitle() {
        return "我的交易";
    }
}
