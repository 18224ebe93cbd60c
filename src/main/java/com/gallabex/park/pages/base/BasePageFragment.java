/*
 * Gives Page2Fragment screens the same setup as BaseAppFragment: a loading-dialog helper and a
 * status-bar helper are created in initData, the bar is reapplied whenever the page becomes
 * visible, and the helper is released in onDestroy. Back presses close the tip dialog and keyboard
 * before the framework goes back. On a failed request the tip dialog is closed, the error text is
 * shown as a short toast, and one specific iCode also resets the cached login state.
 */
package com.gallabex.park.pages.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.TipDialogHelper;
import com.gallabex.park.utils.CacheUtil;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class BasePageFragment<VM extends BaseViewModel, T, K extends BaseViewHolder> extends
        Page2Fragment<VM, T, K> {

    protected ImmersionBarHelper immersionBarHelper;
    protected TipDialogHelper tipDialogHelper;


    @Override
    protected void initData(View root, Bundle savedInstanceState) {
        super.initData(root, savedInstanceState);

        // Created after super.initData; showTipDialogForLoading and dismissTipDialog rely on this
        // field and fail if called before initData.
        tipDialogHelper = new TipDialogHelper(getActivity());

        immersionBarHelper = new ImmersionBarHelper(this);
        // Set up only when enabled; onDestroy releases the helper under the same check, so setup
        // and release stay paired.
        if (isImmersionBarEnabled()) {
            immersionBarHelper.enableKeyboard();
            setImmersionBar();
        }


    }


    @Override
    public boolean onBackPressedSupport() {
        // Closing the dialog and keyboard first stops either from staying on screen after the page
        // is popped.
        dismissTipDialog();
        hideSoftInput();
        return super.onBackPressedSupport();
    }


    @Override
    public void onSupportVisible() {
        // Runs before super.onSupportVisible so this page's bar style is set as soon as it shows
        // again.
        if (isImmersionBarEnabled()) {
            setImmersionBar();
        }
        super.onSupportVisible();
    }


    @Override
    public void onDestroy() {
        if (isImmersionBarEnabled()) {
            immersionBarHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFailHandler(int code, ErrorType type, String iCode, String errorMsg, Object targetData) {
        super.onFailHandler(code, type, iCode, errorMsg, targetData);
        dismissTipDialog();
        // The message comes from the server or framework as given; unlike BaseAppFragment this
        // base always shows it.
        ToastUtils.showShort(errorMsg);

        // TextUtils.equals treats a null iCode as a mismatch instead of throwing.
        if (TextUtils.equals(iCode, "806")) {
            //清除登录状态和 token
            CacheUtil.updateLoginState(false);
            CacheUtil.updateToken("");
        }

    }


    /**
     * loading状态的提示
     */
    protected void showTipDialogForLoading() {
        tipDialogHelper.showTipDialogForLoading();
    }


    /**
     * 取消全屏提示
     */
    @Override
    public void dismissTipDialog() {
        tipDialogHelper.dismissTipDialog();
    }


    @Override
    public boolean canSwipeBack() {
        return true;
    }


    //#######################################################################################//
    //                              setImmersionBar
    //#######################################################################################//

    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Empty hook, run from initData and on every visibility; subclasses override it to style the
     * status bar.
     */
    public void setImmersionBar() {
    }



}
