/*
 * Binds the buy-order screen's nine view fields, including etNum, to views found by id in the
 * inflated layout, and clears them later. Each lookup is required and throws an exception naming
 * the field, so a layout that lacks any of these ids cannot be bound. unbind nulls every field and
 * the target reference.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MarketPublishSellFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
     */
    private MarketPublishSellFragment target;

    public MarketPublishSellFragment_ViewBinding(MarketPublishSellFragment target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.rlGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rlGoodsCategory, "field 'rlGoodsCategory'", RelativeLayout.class);
        target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tvGoodsCategory, "field 'tvGoodsCategory'", TextView.class);
        target.rlGoodsType = Utils.findRequiredViewAsType(source, R.id.rlGoodsType, "field 'rlGoodsType'", RelativeLayout.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MarketPublishSellFragment target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.rlGoodsCategory = null;
        target.tvGoodsCategory = null;
        target.rlGoodsType = null;
        target.tvGoodsType = null;
        target.etNum = null;
        target.etPrice = null;
        target.tvOk = null;
        target.topBar = null;
    }
}
