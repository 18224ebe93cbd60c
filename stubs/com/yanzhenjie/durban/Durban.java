// Stand-in for the Durban image-crop library: starts DurbanActivity for a result and reads the cropped paths back.
package com.yanzhenjie.durban;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects crop options as intent extras for DurbanActivity and starts it for a result, with
 * request code 0 unless set; the config given to initialize is kept but never read, and
 * parseResult returns null when the output list extra is absent.
 */
public class Durban {
    static final String KEY_INPUT_IMAGE_LIST = "KEY_INPUT_IMAGE_LIST";
    static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";
    private static DurbanConfig sConfig;

    private final Fragment mFragment;
    private final Intent mIntent;
    private int mRequestCode;

    private Durban(Fragment fragment) {
        mFragment = fragment;
        mIntent = new Intent(fragment.getContext(), DurbanActivity.class);
    }

    public static void initialize(DurbanConfig config) {
        sConfig = config;
    }

    public static Durban with(Fragment fragment) {
        return new Durban(fragment);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
    }

    public Durban statusBarColor(int color) {
        mIntent.putExtra("statusBarColor", color);
        return this;
    }

    public Durban toolBarColor(int color) {
        mIntent.putExtra("toolBarColor", color);
        return this;
    }

    public Durban navigationBarColor(int color) {
        mIntent.putExtra("navigationBarColor", color);
        return this;
    }

    public Durban inputImagePaths(String... imagePaths) {
        mIntent.putStringArrayListExtra(KEY_INPUT_IMAGE_LIST, new ArrayList<>(Arrays.asList(imagePaths)));
        return this;
    }

    public Durban outputDirectory(String directory) {
        mIntent.putExtra("outputDirectory", directory);
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        mIntent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        mIntent.putExtra("maxWidth", width).putExtra("maxHeight", height);
        return this;
    }

    public Durban requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        mFragment.startActivityForResult(mIntent, mRequestCode);
    }
}
