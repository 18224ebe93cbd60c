/*
 * Supplies banner pages as full-size image views. createView builds one ImageView and keeps it,
 * and onBind then loads the item into that same view, so createView must run before onBind.
 */
package com.gallabex.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallabex.park.R;
import com.gallabex.park.utils.ViewUtil;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder<Object> {
    /**
     * Set by createView and read by onBind; it stays null until createView has run.
     */
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(ViewUtil.getRealColor(R.color.gray_F4F4F5));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, Object item) {
        Glide.with(context).load(item).into(imageView);
    }
}
