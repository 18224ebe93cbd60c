/*
 * Bottom filter dialog that hosts a GoodsCategoryFilterFragment and closes once a category is
 * picked there. newInstance packs the goods type and current category into the arguments, which
 * GoodsFilterDialog reads in initData. initView then adds or reuses the child fragment and
 * registers this dialog as its listener. onSelect forwards the choice to this dialog's own
 * OnSelectListener.
 */
package com.gallabex.park.pages.market.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.gallabex.park.R;
import com.gallabex.park.pages.market.GoodsCategoryFilterFragment;
import com.gallabex.park.pages.market.model.GoodsCategory;

public class GoodsCategoryFilterDialog extends GoodsFilterDialog
        implements com.gallabex.park.pages.market.GoodsCategoryFilterFragment.OnSelectListener {
    protected OnSelectListener onSelectListener;

    /**
     * A null current category is stored as -1.
     */
    public static GoodsCategoryFilterDialog newInstance(Integer goodsType, Integer curGoodsCategory) {
        GoodsCategoryFilterDialog sellModeDialog = new GoodsCategoryFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_TYPE", goodsType);
        bundle.putInt("GOODS_CATEGORY", curGoodsCategory == null ? -1 : curGoodsCategory);
        sellModeDialog.setArguments(bundle);
        return sellModeDialog;
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentManager childFragmentManager = getChildFragmentManager();
        // After recreation the child manager may already hold the fragment under this tag. It is
        // kept, and either fragment gets this dialog as its listener.
        GoodsCategoryFilterFragment goodsCategoryFilterFragment = (GoodsCategoryFilterFragment) childFragmentManager.findFragmentByTag("GOODS_CATEGORY");
        if (goodsCategoryFilterFragment == null) {
            goodsCategoryFilterFragment = GoodsCategoryFilterFragment.newInstance(goodsType, curGoodsCategory);
            childFragmentManager.beginTransaction()
                    .add(R.id.flGoodsCategoryContainer, goodsCategoryFilterFragment, "GOODS_CATEGORY")
                    .commitAllowingStateLoss();
        }
        goodsCategoryFilterFragment.setOnSelectListener(this);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onSelect(GoodsCategory goodsCategory) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(goodsCategory);
        }
        dismiss();
    }

    public interface OnSelectListener {
        void onSelect(GoodsCategory goodsCategory);
    }
}
