// Stand-in for the Umeng share SDK's share action: a small dialog where a person picks a platform (shared) or cancels.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the real SDK, which goes straight to the platform, this still shows a one-item
     * dialog; picking it reports onStart then onResult, never onError.
     */
    public void share() {
        show(new SHARE_MEDIA[]{platform}, true);
    }

    public void open(ShareBoardConfig config) {
        show(displayList, config == null || config.isCancelButtonVisible());
    }

    private void show(SHARE_MEDIA[] platforms, boolean cancelButton) {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = String.valueOf(platforms[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(web == null ? "分享" : web.getTitle())
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.onStart(platforms[which]);
                        listener.onResult(platforms[which]);
                    }
                })
                .setOnCancelListener(dialog -> cancel());
        if (cancelButton) {
            builder.setNegativeButton("取消", (dialog, which) -> cancel());
        }
        builder.show();
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel(platform);
        }
    }
}
