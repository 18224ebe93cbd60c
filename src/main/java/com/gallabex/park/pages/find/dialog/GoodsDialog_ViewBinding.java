/*
 * Binds GoodsDialog's view fields to the views with matching ids inside a layout, and clears them
 * again. The constructor looks up each id in source, checks its type and assigns the dialog field;
 * Butterknife's findRequiredViewAsType throws if a view is missing or has another type, and names
 * the field in its message. unbind nulls every field once and rejects any later call.
 */
package com.gallabex.park.pages.find.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.SquareImageView;

public class GoodsDialog_ViewBinding implements Unbinder {

    /**
     * Dialog whose fields are bound; set to null by unbind, which marks the bindings as cleared.
     */
    private GoodsDialog target;

    /**
     * Call this only after the layout is inflated, since every lookup must succeed.
     */
    public GoodsDialog_ViewBinding(GoodsDialog target, View source) {
        this.target = target;
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", SquareImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.rvSku = Utils.findRequiredViewAsType(source, R.id.rvSku, "field 'rvSku'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.ivSub = Utils.findRequiredViewAsType(source, R.id.ivSub, "field 'ivSub'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing the field before resetting the views makes any repeated unbind throw instead of
        // running twice.
        GoodsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tvMore = null;
        target.rvSku = null;
        target.tvPrice = null;
        target.tvBuy = null;
        target.tvUnit = null;
        target.ivSub = null;
        target.tvCount = null;
        target.ivAdd = null;
    }

}
