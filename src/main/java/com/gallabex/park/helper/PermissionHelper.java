/*
 * with and setNotification configure a one-shot request. request drops permissions that are
 * already granted, maps MANAGE_EXTERNAL_STORAGE to the settings page or to the storage
 * permissions, and calls onGranted at once if nothing is left. Otherwise it shows the banner and
 * adds a headless RequestFragment. The fragment's onCreate starts the settings page or the runtime
 * request, and each result ends in finish, which removes the banner and the fragment.
 */
package com.gallabex.park.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallabex.park.listener.PermissionListener;
import com.gallabex.park.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请运行时权限：申请期间在状态栏下方显示权限用途说明，全部授予后回调 onGranted，拒绝则不回调。
 * MANAGE_EXTERNAL_STORAGE 在 Android 11 及以上需在系统设置页授予，以下则申请读写存储卡权限。
 */
public class PermissionHelper {
    /**
     * Matched by name in request. On Android 11 and above it sets needStorageManager instead of
     * joining the runtime list.
     */
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final FragmentActivity activity;
    private String title;
    private String content;
    /**
     * Used directly as the banner's top margin, in pixels.
     */
    private int topOffset;

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment.requireActivity());
    }

    /**
     * 权限用途说明，topOffset 为说明距屏幕顶部的距离（一般为状态栏高度）
     */
    public PermissionHelper setNotification(String title, String content, int topOffset) {
        this.title = title;
        this.content = content;
        this.topOffset = topOffset;
        return this;
    }

    /**
     * For example, a request for CAMERA and MANAGE_EXTERNAL_STORAGE on Android 11, with CAMERA
     * already granted and no all-files access, leaves the list empty and needStorageManager true.
     */
    public void request(PermissionListener listener, String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        for (String permission : permissions) {
            if (!MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                fragment.addIfDenied(activity, permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Assigned rather than accumulated, so a repeated entry just recomputes the same
                // value.
                fragment.needStorageManager = !Environment.isExternalStorageManager();
            } else {
                fragment.addIfDenied(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                fragment.addIfDenied(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // In this case the callback runs synchronously, with no banner and no fragment.
        if (fragment.permissions.isEmpty() && !fragment.needStorageManager) {
            listener.onGranted();
            return;
        }
        // The banner is added before the fragment, so it is already on screen when the system
        // dialog or the settings page appears.
        fragment.banner = showBanner();
        // All fields are set before this line because commitNow runs the fragment's onCreate, and
        // with it the request, right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionHelper").commitNowAllowingStateLoss();
    }

    private View showBanner() {
        // The banner is skipped only when both texts are null; an empty string still shows one.
        if (title == null && content == null) {
            return null;
        }
        String head = title == null ? "" : title;
        SpannableString text = new SpannableString(head + "\n" + (content == null ? "" : content));
        // Only the title part is bold. With a null title, head is empty and the span covers
        // nothing.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, head.length(), 0);
        TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.WHITE);
        banner.setElevation(DisplayUtil.dp2px(4));
        int padding = DisplayUtil.dp2px(16);
        banner.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        lp.topMargin = topOffset;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(banner, lp);
        return banner;
    }

    /**
     * 无界面的 Fragment，发起申请并接收结果
     */
    public static class RequestFragment extends Fragment {
        private static final int RC_PERMISSIONS = 1;
        private static final int RC_STORAGE_MANAGER = 2;

        /**
         * These fields are filled in by request, not restored from saved state.
         */
        final List<String> permissions = new ArrayList<>();
        boolean needStorageManager;
        PermissionListener listener;
        View banner;

        void addIfDenied(FragmentActivity activity, String permission) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // 被系统重建后回调已丢失，不再继续
                finish(false);
            } else if (needStorageManager) {
                // The result comes back in onActivityResult with RC_STORAGE_MANAGER. Any runtime
                // permissions are requested only after that.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), RC_STORAGE_MANAGER);
            } else {
                requestPermissions(permissions.toArray(new String[0]), RC_PERMISSIONS);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // resultCode is ignored. The grant is checked directly with isExternalStorageManager.
            if (requestCode != RC_STORAGE_MANAGER) {
                return;
            }
            // The SDK check guards the API, which exists only from Android 11.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()) {
                finish(false);
            } else if (permissions.isEmpty()) {
                finish(true);
            } else {
                // The settings page chains into the runtime request, and its result ends in
                // onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[0]), RC_PERMISSIONS);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != RC_PERMISSIONS) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every permission must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            finish(granted);
        }

        private void finish(boolean granted) {
            if (banner != null && banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            // allowingStateLoss lets removal happen even if the activity has already saved its
            // state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A denial calls nothing, so callers get no callback in that case.
            if (granted) {
                listener.onGranted();
            }
        }
    }
}
