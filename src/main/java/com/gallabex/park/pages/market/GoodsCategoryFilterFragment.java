/*
 * Shows a paged, refreshable list of goods categories under one parent goods type and reports the
 * category the user taps. newInstance packs the parent type and the current category into the
 * arguments, and initData unpacks them into fields. onLoadData sends a request built from the type
 * and the paging values to the shared CommonVM. The LiveData observer set up in initView marks the
 * current category as selected before handing the page to fetchDataComplete. A tap is forwarded to
 * the OnSelectListener set by the host, if there is one.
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
import com.gallabex.park.pages.market.adapter.GoodsCategoryAdapter;
import com.gallabex.park.pages.market.model.GoodsCategory;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class GoodsCategoryFilterFragment extends BasePageFragment<CommonVM, GoodsCategory, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    /**
     * Holds -1 when no category was chosen, because newInstance stores null as -1; this is the id
     * compared against each loaded category.
     */
    protected Integer curGoodsCategory; // 当前选中的商品分类id
    protected Integer goodsType; // 父类型
    protected OnSelectListener onSelectListener;

    public static GoodsCategoryFilterFragment newInstance(Integer goodsType, Integer curGoodsCategory) {
        GoodsCategoryFilterFragment instance = new GoodsCategoryFilterFragment();
        Bundle args = new Bundle();
        args.putInt("GOODS_TYPE", goodsType);
        // A Bundle int can't hold null, so a missing selection travels as -1; e.g. newInstance(3,
        // null) stores GOODS_CATEGORY = -1, which then matches no category unless one has id -1.
        args.putInt("GOODS_CATEGORY", curGoodsCategory == null ? -1 : curGoodsCategory);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        tvTitle.setText("请选择商品分类");
        // Each page of results arrives here. The tip dialog is dismissed whether or not data came
        // back, and a null page still goes on to fetchDataComplete.
        getViewModel().getTradeMarketGoodsCategoryLD().observe(this, categoryPageBean -> {
            dismissTipDialog();
            if (categoryPageBean != null) {
                for (GoodsCategory category : categoryPageBean.list) {
                    // Marks only entries whose id equals the current selection, so the adapter can
                    // highlight them; with the -1 default nothing is marked.
                    if (Integer.compare(curGoodsCategory, category.id) == 0) {
                        category.isSelected = true;
                    }
                }
            }
            fetchDataComplete(categoryPageBean);
        });
    }

    @Override
    protected GoodsCategoryAdapter createAdapter() {
        GoodsCategoryAdapter adapter = new GoodsCategoryAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        TradeRequest tradeRequest = new TradeRequest();
        tradeRequest.goodsType = goodsType;
        tradeRequest.pageNum = pageNum;
        tradeRequest.pageSize = pageSize;
        getViewModel().tradeMarketGoodsCategory(tradeRequest);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsCategory goods = (GoodsCategory) adapter.getItem(position);
        // A null item is ignored, so the listener never receives null.
        if (goods == null) {
            return;
        }
        // Selecting does nothing beyond the callback; without a listener a tap has no effect.
        if (onSelectListener != null) {
            onSelectListener.onSelect(goods);
        }
    }

    public interface OnSelectListener {
        void onSelect(GoodsCategory category);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            // GOODS_CATEGORY is read without a default, so a missing key would give 0; newInstance
            // always writes both keys, so the -1 it stores for null comes through.
            goodsType = getArguments().getInt("GOODS_TYPE");
            curGoodsCategory = getArguments().getInt("GOODS_CATEGORY");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts only when the page is first shown lazily, through the inherited refresh.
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
        return new EmptyView(getActivity());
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
