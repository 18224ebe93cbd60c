/*
 * Shows a chat page in a web view: initView wraps the bound web view and progress bar in a helper,
 * and each time the fragment becomes visible the helper loads a URL carrying the cached token.
 * Back presses go first to the web view.
 */
package com.gallabex.park.pages.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.helper.X5WebViewHelper;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.widget.X5WebViewLayout;

public class ChatFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.webView)
    X5WebViewLayout webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private X5WebViewHelper x5WebViewHelper;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Created here because the bound views exist only once initView runs, and every later
        // method uses this helper.
        x5WebViewHelper = new X5WebViewHelper(webView, progressBar, true);
        x5WebViewHelper.setMediaPlaybackRequiresUserGesture(false);
    }

    public String getIMUrl() {
        return "https://im.chat-service.example/?token=" + CacheUtil.getToken();
    }

    /**
     * Gives false before initView has created the helper, so the press reaches the base class.
     */
    public boolean handleBackPressed() {
        return x5WebViewHelper != null && x5WebViewHelper.goBack();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so the page reloads with the current token each time;
        // initView must have run first.
        x5WebViewHelper.loadUrl(getIMUrl());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Because of the short-circuit, super gets the press only when the web view cannot go
        // back.
        return handleBackPressed() || super.onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }
}
