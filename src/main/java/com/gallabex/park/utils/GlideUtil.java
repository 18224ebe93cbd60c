package com.gallabex.park.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gallabex.park.R;
import com.gallabex.park.helper.GlideBlurTransformation;
import com.gallabex.park.system.AppContext;

/**
 * Every request here is bound to the application context, so loads follow the application's
 * lifecycle rather than that of the screen showing the view.
 */
public class GlideUtil {
    /**
     * 显示头像
     *
     * @param imageView 组件
     * @param url
     */
    public static void showAvatar(ImageView imageView, String url) {
        // Avatars use the same default image both while loading and when the load fails.
        showImage(imageView, url, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar);
    }


    /**
     * 显示logo
     *
     * @param imageView 组件
     * @param url
     */
    public static void showLogo(ImageView imageView, String url) {
        showImage(imageView, url, R.drawable.ic_logo, R.drawable.ic_logo);
    }

    /**
     * 显示banner
     *
     * @param imageView 组件
     * @param resId     资源id
     */
    public static void showBanner(ImageView imageView, int resId) {
        // Local banner resources are center-cropped but keep Glide's default transition, unlike
        // URL banners.
        showBannerImage(imageView, resId, R.drawable.ic_default_bg, R.drawable.ic_default_bg);
    }


    /**
     * 显示banner
     *
     * @param imageView 组件
     * @param url       地址
     */
    public static void showBanner(ImageView imageView, String url) {
        // URL banners also skip the placeholder-to-image animation through dontAnimate in
        // showBannerImage.
        showBannerImage(imageView, url, R.drawable.ic_default_bg, R.drawable.ic_default_bg);
    }

    /**
     * 显示图片
     *
     * @param imageView 组件
     * @param url       地址
     */
    public static void showImage(ImageView imageView, String url) {
        showImage(imageView, url, R.drawable.ic_default_bg, R.drawable.ic_default_bg);
    }

    /**
     * 显示自适应图片
     *
     * @param imageView 组件
     * @param url       地址
     */
    public static void showImageFit(ImageView imageView, String url) {
        showImageFit(imageView, url, R.drawable.ic_default_bg, R.drawable.ic_default_bg);
    }

    /**
     * 显示图片
     *
     * @param imageView 组件
     * @param resId     资源id
     */
    public static void showImage(ImageView imageView, int resId) {
        showImage(imageView, resId, R.drawable.ic_default_bg, R.drawable.ic_default_bg);
    }


    /**
     * 显示图片(不要占位图)
     *
     * @param imageView 组件
     * @param url       地址
     */
    public static void showImageWithoutPlaceholder(ImageView imageView, String url) {
        // No placeholder, error image or cache strategy is set, so Glide's defaults apply and the
        // view keeps its current content while loading.
        Glide.with(AppContext.getApplication()).load(url).into(imageView);
    }

    /**
     * 显示图片
     *
     * @param imageView 组件
     * @param bitmap    位图
     */
    public static void showBitmap(ImageView imageView, Bitmap bitmap) {
        // An in-memory bitmap is loaded with no placeholder, error image or cache strategy.
        Glide.with(AppContext.getApplication())
                .load(bitmap)
                .into(imageView);

    }

    /**
     * 显示图片
     *
     * @param imageView     组件
     * @param url           地址
     * @param placeholderId 占位图id
     * @param errorId       错误图id
     */
    private static void showImage(ImageView imageView, String url, int placeholderId, int errorId) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // repeat loads can skip the download and the decode.
        Glide.with(AppContext.getApplication())
                .load(url)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderId)
                .into(imageView);
    }


    /**
     * 显示图片(自适应)
     *
     * @param imageView     组件
     * @param url           地址
     * @param placeholderId 占位图id
     * @param errorId       错误图id
     */
    private static void showImageFit(ImageView imageView, String url, int placeholderId, int errorId) {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is cropped.
        Glide.with(AppContext.getApplication())
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorId)
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * 显示图片
     *
     * @param imageView     组件
     * @param resId         资源id
     * @param placeholderId 占位图id
     * @param errorId       错误图id
     */
    private static void showImage(ImageView imageView, int resId, int placeholderId, int errorId) {
        Glide.with(AppContext.getApplication())
                .load(resId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * 显示Banner
     *
     * @param imageView     组件
     * @param resId         资源id
     * @param placeholderId 占位图id
     * @param errorId       错误图id
     */
    private static void showBannerImage(ImageView imageView, int resId, int placeholderId, int errorId) {
        // centerCrop fills the whole view and crops whatever overflows.
        Glide.with(AppContext.getApplication())
                .load(resId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderId)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 显示banner
     *
     * @param imageView     组件
     * @param url           网络图地址
     * @param placeholderId 占位图id
     * @param errorId       错误图id
     */
    private static void showBannerImage(ImageView imageView, String url, int placeholderId, int errorId) {
        // dontAnimate shows the result at once, without a crossfade from the placeholder.
        Glide.with(AppContext.getApplication())
                .load(url)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderId)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    public static void showBlurImage(ImageView imageView, String url) {
        // The blur transformation takes its context from the view, while the request itself uses
        // the application context. No placeholder or error image is set.
        Glide.with(AppContext.getApplication())
                .load(url)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).
                apply(new RequestOptions().transform(new GlideBlurTransformation(imageView.getContext())))
                .into(imageView);

    }

}
