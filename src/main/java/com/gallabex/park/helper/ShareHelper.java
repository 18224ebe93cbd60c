/*
 * Shares a web link through the social share SDK, either straight to one platform or through a
 * bottom share board limited to the given platforms. Both paths wrap the URL in a UMWeb with
 * title, thumbnail and description, and report the outcome with short toasts for success, failure
 * and cancel; onStart does nothing.
 */
package com.gallabex.park.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Locale;

public class ShareHelper {

    public static final String TITLE = "记忆公园：WEB3 元宇宙";
    public static final String DESCRIPTION = "领取NFT 空投 T恤";

    /**
     * Convenience overload that fills in the fixed TITLE and builds the description by formatting
     * DESCRIPTION with desc under the Chinese locale, then delegates to the panel version.
     */
    public static void withMediaPanel(Activity activity, String logoUrl, String url, String desc, SHARE_MEDIA... platform) {
        withMediaPanel(activity, logoUrl, TITLE, url, String.format(Locale.CHINESE, DESCRIPTION, desc), platform);
    }

    public static void withMedia(Activity activity, SHARE_MEDIA platform, String title, String url, String desc) {
        // The thumbnail on this path is always the bundled share logo drawable, whatever the
        // caller passes.
        UMImage image = new UMImage(activity, R.drawable.ic_share_logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        // setPlatform targets a single platform, so share() goes to it directly without showing a
        // board.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort("已取消");
            }
        }).share();
    }

    public static void withMediaPanel(Activity activity, String logoUrl, String title, String url, String desc, SHARE_MEDIA... platform) {
        // TextUtils.isEmpty treats null and empty alike, so either falls back to the launcher
        // icon; otherwise the image is loaded from the given URL.
        UMImage image = (TextUtils.isEmpty(logoUrl)) ? new UMImage(activity, R.mipmap.ic_launcher) : new UMImage(activity, logoUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        // The board is shown at the bottom with circular item backgrounds and a visible cancel
        // button.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);

        // Only the platforms passed in are listed on the board, and open(config) shows it with the
        // settings above.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("已取消");
                    }
                }).open(config);
    }
}
