/*
 * Shows the trade records of one memorial and lets the user buy at a fixed price. newInstance
 * stores the trade id, memorial id and price in the arguments, and initData reads them back into
 * fields. onLoadData queries trades by memorialId, and the buy button confirms with a payment
 * dialog before calling tradeBuy with tradeId. The list and the buy result both arrive through
 * LiveData observed in loadData, and a non-null buy result reloads the list.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.market.adapter.TradeHistoryAdapter;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class TradeDetailFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder> implements View.OnClickListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    @BindView(R.id.statusView)
    View statusView;

    /**
     * Filled only from the arguments; they stay null if the fragment was created without a Bundle,
     * whereas newInstance sets all three.
     */
    private Integer tradeId;
    private Long memorialId;
    private Double price;

    public static TradeDetailFragment newInstance(int id, Long memorialId, Double price) {
        TradeDetailFragment fragment = new TradeDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putLong("MEMORIAL_ID", memorialId);
        bundle.putDouble("PRICE", price);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_detail;
    }


    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        if (getArguments() != null) {
            tradeId = getArguments().getInt("ID");
            memorialId = getArguments().getLong("MEMORIAL_ID");
            price = getArguments().getDouble("PRICE");
        }
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        topBar.setTitle("交易记录");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Both observers are attached before the refresh() call below, so they are in place when
        // the first list result arrives.
        getViewModel().getMemorialTradeLD().observe(this, list -> {
            dismissTipDialog();

            fetchDataComplete(ViewUtil.convertPageBean(list));
        });

        // A null buy result only closes the loading dialog; a non-null one shows a toast and
        // reloads so the new record appears.
        getViewModel().getTradeBuyLD().observe(this, info -> {
            dismissTipDialog();

            if (info == null) {
                return;
            }

            ToastUtils.showShort("交易成功");

            refresh();
        });

        refresh();
    }

    @Override
    protected BaseQuickAdapter<TradeInfo, BaseViewHolder> createAdapter() {
        // No click listeners are set on this adapter; tvAdd is the page's only action.
        return new TradeHistoryAdapter();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        // page and pageSize are not used; each load sends the same request for this memorial.
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;

        getViewModel().memorialTrade(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                PaymentDialogBuilder paymentDialogBuilder = new PaymentDialogBuilder(getActivity(), getViewModel());
                paymentDialogBuilder.setTitle("提示")
                        .setMessage("是否以" + ViewUtil.formatMoney(price) + "yuan买入？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();

                            // The loading dialog stays up until the buy observer in loadData
                            // dismisses it.
                            showTipDialogForLoading();

                            TradeRequest request = new TradeRequest();
                            request.tradeId = tradeId;
                            getViewModel().tradeBuy(request);
                        }).show();
                break;
        }
    }
}
