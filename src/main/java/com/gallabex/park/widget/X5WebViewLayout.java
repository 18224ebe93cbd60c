/*
 * Frame that owns one WebView filling it and can lay a full-screen view over it. Showing a new
 * view first removes the previous one, and hiding the view restores the WebView.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 装着一个 WebView 的布局，网页视频全屏时把全屏视图盖在 WebView 上
 */
public class X5WebViewLayout extends FrameLayout {
    private final WebView webView;
    private View customView;

    public X5WebViewLayout(Context context) {
        this(context, null);
    }

    public X5WebViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5WebViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void showCustomView(View view) {
        hideCustomView();
        customView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // INVISIBLE rather than GONE keeps the WebView's size and layout while it is covered.
        webView.setVisibility(INVISIBLE);
    }

    /**
     * @return 是否有全屏视图被关闭
     */
    public boolean hideCustomView() {
        // With nothing shown, the call changes nothing and returns false, so callers can use the
        // result to tell whether a view was closed.
        if (customView == null) {
            return false;
        }
        removeView(customView);
        customView = null;
        webView.setVisibility(VISIBLE);
        return true;
    }
}
