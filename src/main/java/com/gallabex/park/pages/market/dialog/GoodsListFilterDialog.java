/*
 * Bottom filter dialog that hosts a GoodsListFilterFragment for picking one TradeInfo and closes
 * once a pick arrives. newInstance stores the type, category and current goods id in the
 * arguments. The parent's initData reads the first two, and this class's initData reads the id.
 * initView adds or reuses the child fragment and registers this dialog as its listener, and
 * onSelect forwards the choice to this dialog's OnSelectListener.
 */
package com.gallabex.park.pages.market.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.gallabex.park.R;
import com.gallabex.park.pages.market.GoodsListFilterFragment;
import com.gallabex.park.pages.market.model.TradeInfo;

public class GoodsListFilterDialog extends GoodsFilterDialog implements GoodsListFilterFragment.OnSelectListener {
    protected OnSelectListener onSelectListener;
    /**
     * Holds -1 when no goods was passed in or the argument is missing, and stays null only if
     * there are no arguments.
     */
    protected Long curGoodsId;

    public static GoodsListFilterDialog newInstance(Integer goodsType, Integer curGoodsCategory, Long curGoodsId) {
        GoodsListFilterDialog sellModeDialog = new GoodsListFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_TYPE", goodsType);
        bundle.putInt("GOODS_CATEGORY", curGoodsCategory == null ? -1 : curGoodsCategory);
        // A null category and a null id both become -1.
        bundle.putLong("GOODS_ID", curGoodsId == null ? -1L : curGoodsId);
        sellModeDialog.setArguments(bundle);
        return sellModeDialog;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            curGoodsId = getArguments().getLong("GOODS_ID", -1L);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Same tag as the category dialog. Each dialog has its own child manager, so the tags do
        // not meet. An existing fragment is kept, and gets this dialog as its listener again.
        GoodsListFilterFragment goodsListFilterFragment = (GoodsListFilterFragment) childFragmentManager.findFragmentByTag("GOODS_CATEGORY");
        if (goodsListFilterFragment == null) {
            goodsListFilterFragment = GoodsListFilterFragment.newInstance(goodsType, curGoodsCategory, curGoodsId);
            childFragmentManager.beginTransaction()
                    .add(R.id.flGoodsCategoryContainer, goodsListFilterFragment, "GOODS_CATEGORY")
                    .commitAllowingStateLoss();
        }
        goodsListFilterFragment.setOnSelectListener(this);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onSelect(TradeInfo tradeInfo) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(tradeInfo);
        }
        dismiss();
    }

    public interface OnSelectListener {
        void onSelect(TradeInfo tradeInfo);
    }
}
