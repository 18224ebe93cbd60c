/*
 * Connects MarketPublishFragment's view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source; findRequiredView and findRequiredViewAsType
 * fail with an exception naming the field when a view is absent or has another type. unbind nulls
 * every field so that the fragment no longer holds its views.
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

public class MarketPublishFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, so it also marks whether unbinding has
     * already happened.
     */
    private MarketPublishFragment target;

    public MarketPublishFragment_ViewBinding(MarketPublishFragment target, View source) {
        this.target = target;

        // statusView is kept as a plain View, so no type is checked for it.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.rlGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rlGoodsCategory, "field 'rlGoodsCategory'", RelativeLayout.class);
        target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tvGoodsCategory, "field 'tvGoodsCategory'", TextView.class);
        target.rlGoodsType = Utils.findRequiredViewAsType(source, R.id.rlGoodsType, "field 'rlGoodsType'", RelativeLayout.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.rlGoodsId = Utils.findRequiredViewAsType(source, R.id.rlGoodsId, "field 'rlGoodsId'", RelativeLayout.class);
        target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tvGoodsId, "field 'tvGoodsId'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MarketPublishFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.rlGoodsCategory = null;
        target.tvGoodsCategory = null;
        target.rlGoodsType = null;
        target.tvGoodsType = null;
        target.rlGoodsId = null;
        target.tvGoodsId = null;
        target.etPrice = null;
        target.tvOk = null;
        target.topBar = null;
    }
}
