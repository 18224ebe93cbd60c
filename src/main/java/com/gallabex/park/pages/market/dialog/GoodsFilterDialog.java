/*
 * Base for the goods filter dialogs. It reads the goods type and current category from the
 * arguments and shows a full-width, 400 dp high panel at the bottom using the shared
 * dialog_goods_filter layout, whose container the subclasses fill with a fragment.
 */
package com.gallabex.park.pages.market.dialog;

import android.view.Gravity;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.utils.DisplayUtil;

public abstract class GoodsFilterDialog extends BaseDialog {
    protected Integer goodsType;
    protected Integer curGoodsCategory;

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            // A missing key gives 0 for the type and -1 for the category. With no arguments at
            // all, both fields stay null.
            goodsType = getArguments().getInt("GOODS_TYPE");
            curGoodsCategory = getArguments().getInt("GOODS_CATEGORY", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_filter;
    }

    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(400.0f);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
