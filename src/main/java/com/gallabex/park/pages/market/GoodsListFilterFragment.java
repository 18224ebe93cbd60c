/*
 * Shows a paged, refreshable list of goods of one type and category and reports the goods the user
 * taps. newInstance stores the type, the category and the current goods id in the arguments, using
 * -1 for null, and initData reads them back. onLoadData sends them, with the paging values, to the
 * shared CommonVM. The observer set in initView marks the goods whose id equals the current one
 * before passing the page to fetchDataComplete. A tap is forwarded to the host's OnSelectListener
 * if one is set.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.market.adapter.GoodsListAdapter;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class GoodsListFilterFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * -1 stands for no current goods, as written by newInstance and read back by initData.
     */
    protected Long curGoodsId; // 当前选中的商品id
    protected Integer curGoodsCategory; // 当前选中的商品分类id
    protected Integer goodsType; // 父类型
    protected OnSelectListener onSelectListener;

    public static GoodsListFilterFragment newInstance(Integer goodsType, Integer curGoodsCategory, Long curGoodsId) {
        GoodsListFilterFragment instance = new GoodsListFilterFragment();
        Bundle args = new Bundle();
        args.putInt("GOODS_TYPE", goodsType);
        args.putInt("GOODS_CATEGORY", curGoodsCategory == null ? -1 : curGoodsCategory);
        // putLong needs a primitive, so null becomes -1; e.g. newInstance(2, 8, null) stores
        // GOODS_CATEGORY = 8 and GOODS_ID = -1.
        args.putLong("GOODS_ID", curGoodsId == null ? -1 : curGoodsId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            goodsType = getArguments().getInt("GOODS_TYPE");
            // The -1 defaults match what newInstance writes for null, so a missing key and an
            // explicit null give the same value.
            curGoodsCategory = getArguments().getInt("GOODS_CATEGORY", -1);
            curGoodsId = getArguments().getLong("GOODS_ID", -1);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        tvTitle.setText("请选择商品");
        getViewModel().getTradeMarketGoodsListLD().observe(this, tradeInfoPageBean -> {
            dismissTipDialog();
            // Marking runs only for a non-empty list. Null or empty pages skip it but still reach
            // fetchDataComplete below.
            if (tradeInfoPageBean != null && tradeInfoPageBean.list != null && !tradeInfoPageBean.list.isEmpty()) {
                for (TradeInfo info : tradeInfoPageBean.list) {
                    // Compares against goodsId, so with the -1 default no entry is marked unless
                    // one has that id.
                    if (Long.compare(curGoodsId, info.goodsId) == 0) {
                        info.isSelected = true;
                    }
                }
            }
            fetchDataComplete(tradeInfoPageBean);
        });
    }

    @Override
    protected GoodsListAdapter createAdapter() {
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;

    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        TradeRequest tradeRequest = new TradeRequest();
        tradeRequest.goodsType = goodsType;
        // Unlike the category request, this one also carries the category; a -1 from the arguments
        // is sent as is when none was chosen.
        tradeRequest.goodsCategory = curGoodsCategory;
        tradeRequest.pageNum = pageNum;
        tradeRequest.pageSize = pageSize;
        getViewModel().tradeMarketGoodsList(tradeRequest);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TradeInfo goods = (TradeInfo) adapter.getItem(position);
        // A null item is ignored, so the listener never receives null.
        if (goods == null) {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(goods);
        }
    }

    public interface OnSelectListener {
        void onSelect(TradeInfo tradeInfo);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is started only once the page is shown lazily, through the inherited
        // refresh.
        refresh();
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
    protected AbstractEmptyView createEmptyView() {
        EmptyView emptyView = new EmptyView(getActivity());
        // This prompt replaces the default text of the empty view when no goods come back.
        emptyView.setPrompt("还没有商品可发布，快去建去买吧");
        return emptyView;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_filter;
    }
}
