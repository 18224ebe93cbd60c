/*
 * Builds and fills pages for a banner widget from BannerItem data. createView inflates
 * layout_banner and binds ivBanner to this holder through ButterKnife, so onBind writes into the
 * view that was created last. onBind loads the remote imageUrl when one is set, and the local
 * resId otherwise.
 */
package com.gallabex.park.pages.park.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.BannerItem;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.utils.GlideUtil;
import com.ms.banner.holder.BannerViewHolder;

public class BannerAdapter implements BannerViewHolder<BannerItem> {

    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerItem data) {
        // A null or empty imageUrl falls back to the bundled resource, with ic_default_bg shown
        // while loading and on failure.
        if (TextUtils.isEmpty(data.imageUrl)) {
            // Glide is given the application context, so this load is not tied to an activity's
            // lifecycle.
            Glide.with(AppContext.getApplication())
                    .load(data.resId)
                    .error(R.drawable.ic_default_bg)
                    .placeholder(R.drawable.ic_default_bg)
                    .into(ivBanner);
        } else {
            GlideUtil.showBanner(ivBanner, data.imageUrl);
        }
    }
}
