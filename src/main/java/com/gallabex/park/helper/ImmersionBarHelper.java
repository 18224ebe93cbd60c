/*
 * Applies ImmersionBar settings to one fragment. Each public call builds a bar through bar(), adds
 * its own setting and calls init. The keyboardEnable flag is the only state shared between calls.
 * destroy releases the fragment's bar.
 */
package com.gallabex.park.helper;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Immersion status bar of one fragment. The status bar font is dark unless a call says otherwise.
 */
public class ImmersionBarHelper {
    private final Fragment fragment;
    /**
     * Once enableKeyboard sets it, the flag stays true for every later call; nothing resets it.
     */
    private boolean keyboardEnable;

    public ImmersionBarHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 软键盘弹出时内容上移，不被遮挡
     */
    public void enableKeyboard() {
        keyboardEnable = true;
        // init is what applies the settings; without it the flag would only take effect on the
        // next call.
        bar().init();
    }

    /**
     * statusView 占住状态栏的高度，深色字体
     */
    public void withStatusBarView(View statusView) {
        withStatusBarViewAndFont(statusView, true);
    }

    public void withStatusBarViewAndFont(View statusView, boolean darkFont) {
        // A true darkFont gives dark status bar text, which suits light backgrounds.
        bar().statusBarView(statusView).statusBarDarkFont(darkFont).init();
    }

    /**
     * toolbar 顶部加上状态栏高度的内边距，内容延伸到状态栏下
     */
    public void withPaddingTop(View toolbar) {
        bar().titleBar(toolbar).init();
    }

    public void setStatusBarFontStyle(boolean darkFont) {
        bar().statusBarDarkFont(darkFont).init();
    }

    public void destroy() {
        ImmersionBar.destroy(fragment);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return ImmersionBar.getStatusBarHeight(fragment);
    }

    private ImmersionBar bar() {
        // The stored flag goes into every bar built here, so later font or view calls keep
        // keyboard handling on.
        return ImmersionBar.with(fragment).keyboardEnable(keyboardEnable);
    }
}
