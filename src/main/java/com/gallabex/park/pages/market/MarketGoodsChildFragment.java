/*
 * Shows one paged grid of trade listings filtered by goods type, category and sort order. The
 * paging base class calls onLoadData with a page number and size, which sends a TradeRequest to
 * the view model. The list observer passes each result back through fetchDataComplete. The list
 * reloads when the page becomes visible, when notifyChanged swaps the filters, on a
 * publish-success event, and after a successful buy or sell. Tapping a listing branches on its
 * goodsType: type 1 opens a detail page, type 2 asks for payment and buys, and type 3 confirms
 * selling one unit.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.SortType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.market.adapter.MarketAdapter;
import com.gallabex.park.pages.market.dialog.GoodsDescDialog;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.xsnow.event.Subscribe;
import com.vise.xsnow.event.inner.ThreadMode;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class MarketGoodsChildFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder>
        implements IFragmentPager, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Stays 0 without arguments; with arguments but no INDEX key it becomes -1.
     */
    private int index = 0;
    private Integer goodsType; // 交易类型
    /**
     * Assigned only in notifyChanged, so requests send null until that is called.
     */
    private Integer goodsCategory; // 类型
    private Integer sortType; // 排序
    private String goodsTypeName;

    public static MarketGoodsChildFragment newInstance(Integer goodsType,String goodsTypeName,Integer sortType,int index) {
        MarketGoodsChildFragment fragment = new MarketGoodsChildFragment();
        Bundle args = new Bundle();
        // A null goods type is stored as -1, since a Bundle int cannot hold null.
        args.putInt("GOODS_TYPE", goodsType == null ? -1 : goodsType);
        args.putString("GOODS_TYPE_NAME", goodsTypeName);
        args.putInt("SORT_TYPE", sortType);
        args.putInt("INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.rvList) RecyclerView rvList;
    @BindView(R.id.srLayout) SmartRefreshLayout srLayout;

    public Integer getGoodsType() {
        return goodsType;
    }

    /**
     * Replaces all three filters at once, a null clearing that filter, then reloads from the first
     * page through refresh.
     */
    public void notifyChanged(Integer goodsType,Integer goodsCategory,Integer sortType) {
        this.goodsType = goodsType;
        this.goodsCategory = goodsCategory;
        this.sortType = sortType;
        refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to this page, so listings are current whenever it is shown.
        refresh();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            index = bundle.getInt("INDEX",-1);
            // Each key falls back to a default: goods type -1, sort SortType.DEFAULT.value, title
            // empty.
            goodsType = bundle.getInt("GOODS_TYPE",-1);
            sortType = bundle.getInt("SORT_TYPE", SortType.DEFAULT.value);
            goodsTypeName = bundle.getString("GOODS_TYPE_NAME","");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_goods_child;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view,savedInstanceState);
        // Observers are bound to this fragment's lifecycle and registered once in initView.
        getViewModel().getTradeMarketTradeListLD().observe(this, rsp -> {
            dismissTipDialog();
            // The response, null included, goes to the base class, which fills or appends the
            // page.
            fetchDataComplete(rsp);
        });
        getViewModel().getTradeBuyLD().observe(this, rsp -> {
            dismissTipDialog();
            // A null response only closes the loading dialog, with no toast and no reload.
            if(rsp == null) return;
            ToastUtils.showShort("交易成功");
            refresh();
        });
        getViewModel().getTradeBuyOrderSellLD().observe(this, rsp -> {
            dismissTipDialog();
            if(rsp == null) return;
            ToastUtils.showShort("交易成功");
            refresh();
        });
    }
    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getTitle() {
        return goodsTypeName;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Uses AppConstants.Number.SPAN_COUNT columns; the layout manager is set again on each
        // call.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), AppConstants.Number.SPAN_COUNT));
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<TradeInfo,BaseViewHolder> createAdapter() {
        MarketAdapter adapter = new MarketAdapter();
        // Routes taps on item child views to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onTradePublishSuccessEvent(AppEvent.TradePublishSuccessEvent event) {
        refresh();
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        TradeRequest request = new TradeRequest();
        request.goodsType = goodsType;
        request.goodsCategory = goodsCategory;
        request.sortType = sortType;
        request.pageNum = page;
        request.pageSize = pageSize;
        getViewModel().tradeMarketTradeList(request);
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TradeInfo item = (TradeInfo) adapter.getItem(position);
        // A stale position with no item is ignored.
        if (item == null) return;
        switch (view.getId()){
            case R.id.flTrade:// 交易
                if(item.goodsType == 1) {
                    ViewUtil.startPage(TradeDetailFragment.newInstance(item.tradeId,item.goodsId,item.price));
                }else if(item.goodsType == 2) {
                    // The payment dialog gets the view model; the buy request carries only the
                    // trade id.
                    new PaymentDialogBuilder( getActivity(), getViewModel())
                            .setTitle("提示")
                            .setMessage("是否以"+ ViewUtil.formatMoney(item.price) +"yuan买入？")
                            .setCancelable(false)
                            .addAction("取消", (dialog, index1) -> {
                                dialog.dismiss();
                            })
                            .addAction("确定", (dialog, index1) -> {
                                dialog.dismiss();
                                showTipDialogForLoading();
                                TradeRequest request  = new TradeRequest();
                                request.tradeId = item.tradeId;
                                getViewModel().tradeBuy(request);
                            })
                            .show();
                }else if(item.goodsType == 3) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage("是否卖出1个？")
                            .setCancelable(false)
                            .addAction("取消", (dialog, index1) -> {
                                dialog.dismiss();
                            })
                            .addAction("确定", (dialog, index1) -> {
                                dialog.dismiss();
                                showTipDialogForLoading();
                                TradeRequest request  = new TradeRequest();
                                // The sell request always asks for exactly one unit.
                                request.goodsCount = 1;
                                request.tradeId = item.tradeId;
                                getViewModel().tradeBuyOrderSell(request);
                            })
                            .show();
                }
                break;
            case R.id.ivGoodsMainPic:
                // Type 1 listings open the memorial page for the goods id; all other types show a
                // description dialog.
                if(item.goodsType == 1){
                    ViewUtil.startPage(MemorialPageFragment.newInstance(item.goodsId));
                }else{
                    GoodsDescDialog.newInstance(item).show(getChildFragmentManager());
                }
                break;
        }
    }
}
