/*
 * Loads images for the photo picker through Glide. display fills an ImageView with placeholder and
 * error images and reports only successes to the delegate. download decodes a full bitmap under
 * the application context and reports success or failure. pause and resume hold and restart an
 * activity's requests. Every load that goes through display, and every pause or resume, first
 * checks that the activity behind it is still alive. findActivity unwraps the view's context to
 * reach that activity.
 */
package com.gallabex.park.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.photopicker.imageloader.BGAImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gallabex.park.system.AppContext;

/**
 * Glide 4 loader for the BGA photo picker and preview. Local paths are loaded as they are, and no
 * load is started for a finishing or destroyed activity.
 */
public class FixedGlideImageLoader extends BGAImageLoader {

    @Override
    public void display(ImageView imageView, String path, int loadingResId, int failResId, int width, int height, DisplayDelegate delegate) {
        // If no Activity is found, findActivity returns null and isDestroyed(null) is false, so
        // the load still goes ahead.
        if (isDestroyed(findActivity(imageView.getContext()))) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(loadingResId).error(failResId).dontAnimate();
        // The override applies only when both sizes are positive. A zero or negative width or
        // height leaves Glide to size the image from the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(imageView).load(path).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide put the error drawable into the view. The delegate
                // hears nothing about failures.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The delegate is called with the same view and path that started the load.
                // Returning false still leaves setting the drawable to Glide.
                if (delegate != null) {
                    delegate.onSuccess(imageView, path);
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void download(String path, DownloadDelegate delegate) {
        // The application context ties the download to no activity. A CustomTarget built without
        // sizes asks Glide for the original image size.
        Glide.with(AppContext.getApplication()).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (delegate != null) {
                    delegate.onSuccess(path, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (delegate != null) {
                    delegate.onFailed(path);
                }
            }

            // The bitmap is handed to the delegate and not held here, so there is nothing to
            // clear.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void pause(Activity activity) {
        // Glide.with throws for a destroyed activity, so null, finishing and destroyed activities
        // are skipped.
        if (activity != null && !isDestroyed(activity)) {
            Glide.with(activity).pauseRequests();
        }
    }

    @Override
    public void resume(Activity activity) {
        if (activity != null && !isDestroyed(activity)) {
            Glide.with(activity).resumeRequests();
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the base contexts until it reaches an Activity or a non-wrapper. For example, a
        // ContextThemeWrapper around an Activity yields that Activity, and an Application context
        // yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static boolean isDestroyed(Activity activity) {
        // A null activity counts as alive, so callers without an activity are not blocked.
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }
}
