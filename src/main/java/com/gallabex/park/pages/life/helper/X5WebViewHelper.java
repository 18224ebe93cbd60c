/*
 * Wraps the WebView held by an X5WebViewLayout. The constructor sets scripting, storage and
 * viewport options and installs both clients, after which the page drives a progress bar and an
 * optional finished-page callback. Full-screen video views go to the layout only when supportVideo
 * is true, and their callback is kept until the view is hidden. Back handling leaves full screen
 * before stepping back in history, and the host forwards pause, resume and destroy.
 */
package com.gallabex.park.pages.life.helper;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gallabex.park.widget.X5WebViewLayout;

/**
 * 网页控制：设置、加载进度、返回、生命周期；supportVideo 为 true 时支持网页视频全屏
 */
public class X5WebViewHelper {
    private final X5WebViewLayout webViewLayout;
    private final WebView webView;
    private OnVideoAutoPlayListener onVideoAutoPlayListener;
    /**
     * Set while a full-screen view is shown, and cleared once the WebView has been told it is
     * gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public X5WebViewHelper(X5WebViewLayout webViewLayout, ProgressBar progressBar) {
        this(webViewLayout, progressBar, false);
    }

    public X5WebViewHelper(X5WebViewLayout webViewLayout, ProgressBar progressBar, boolean supportVideo) {
        this.webViewLayout = webViewLayout;
        webView = webViewLayout.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener field is read at each page finish, so it may be set after
                // construction.
                if (onVideoAutoPlayListener != null) {
                    onVideoAutoPlayListener.onAutoPlay();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden; any lower value shows it again.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (!supportVideo) {
                    // Reporting the custom view as hidden straight away makes the page drop its
                    // full-screen request.
                    callback.onCustomViewHidden();
                    return;
                }
                customViewCallback = callback;
                webViewLayout.showCustomView(view);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * Returns false, touching nothing else, when the layout's hideCustomView returns false; on
     * success the stored callback is told once and cleared, so a later call cannot tell it again.
     */
    private boolean hideCustomView() {
        if (!webViewLayout.hideCustomView()) {
            return false;
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        return true;
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(require);
    }

    public void setOnVideoAutoPlayListener(OnVideoAutoPlayListener onVideoAutoPlayListener) {
        this.onVideoAutoPlayListener = onVideoAutoPlayListener;
    }

    /**
     * 也可以是 "javascript:" 开头的脚本
     */
    public void loadUrl(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 先退出视频全屏，再后退网页历史
     *
     * @return 是否处理了返回
     */
    public boolean goBack() {
        if (hideCustomView()) {
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void doPause() {
        webView.onPause();
    }

    public void doResume() {
        webView.onResume();
    }

    public void doDestroy() {
        // Loading is stopped and the view detached from the layout before destroy; the helper must
        // not be used afterwards.
        webView.stopLoading();
        webViewLayout.removeView(webView);
        webView.destroy();
    }

    public interface OnVideoAutoPlayListener {
        void onAutoPlay();
    }
}
