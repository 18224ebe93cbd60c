/*
 * Photo preview that forces every ImageView in its window to FIT_CENTER, so whole images show
 * scaled inside the screen without cropping. It walks the decor view tree once after creation and
 * again on every global layout, which also reaches image views added later, such as new pages.
 * IntentBuilder puts the preview list and start position into the launching Intent.
 */
package com.gallabex.park.pages.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import java.util.ArrayList;

/**
 * 图片预览，图片全部显示（按比例缩放到屏幕内，不裁剪）
 */
public class CustomBGAPhotoPreviewActivity extends BGAPhotoPreviewActivity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final View decorView = getWindow().getDecorView();
        fitCenter(decorView);
        // The listener stays registered for the life of the window, so each layout pass applies
        // the scale type again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitCenter(decorView);
            }
        });
    }

    /**
     * Depth-first walk: an ImageView is set directly, a ViewGroup has each child visited, and
     * other views are left alone.
     */
    private static void fitCenter(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fitCenter(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, CustomBGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
