/*
 * Gives app fragments shared setup: initData creates the loading-dialog helper and the status-bar
 * helper, and the bar is reapplied on each visibility and released in onDestroy. The tip-dialog
 * methods depend on initData having run, since the helper is created there. Back presses close the
 * tip dialog and the keyboard before the framework handles them. Failed requests close the tip
 * dialog, and one specific iCode also resets the cached login state.
 */
package com.gallabex.park.pages.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.TipDialogHelper;
import com.gallabex.park.utils.CacheUtil;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.ui.fragment.UiFragment;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class BaseAppFragment<VM extends BaseViewModel> extends UiFragment<VM> {

    protected ImmersionBarHelper immersionBarHelper;
    protected TipDialogHelper tipDialogHelper;

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
        super.initData(root, savedInstanceState);
        // The helper is created only after super.initData, so showTipDialogForLoading or
        // dismissTipDialog called earlier would find a null field.
        tipDialogHelper = new TipDialogHelper(getActivity());

        immersionBarHelper = new ImmersionBarHelper(this);
        // Keyboard handling and bar styling are set up only when isImmersionBarEnabled returns
        // true, and onDestroy checks the same flag before releasing the helper.
        if (isImmersionBarEnabled()) {
            immersionBarHelper.enableKeyboard();
            setImmersionBar();
        }

    }

    @Override
    public void onSupportVisible() {
        // The bar is reapplied before super.onSupportVisible, so returning to this fragment
        // restores its own bar style over whatever the previous screen set.
        if (isImmersionBarEnabled()) {
            setImmersionBar();
        }
        super.onSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        dismissTipDialog();
        hideSoftInput();
        return super.onBackPressedSupport();
    }


    @Override
    public void onFailHandler(int code, ErrorType type, String iCode, String errorMsg, Object targetData) {
        super.onFailHandler(code, type, iCode, errorMsg, targetData);
        dismissTipDialog();

        // TextUtils.equals is null-safe, so a null iCode skips the reset rather than throwing.
        if (TextUtils.equals(iCode, "806")) {
            //清除登录状态和 token
            CacheUtil.updateLoginState(false);
            CacheUtil.updateToken("");
        }

    }

    /**
     * loading状态的提示
     */
    public void showTipDialogForLoading() {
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
    public void onDestroy() {
        if (isImmersionBarEnabled()) {
            immersionBarHelper.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean canSwipeBack() {
        return true;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.album_ic_back_white;
    }


    /**
     * Subclasses override this to return false and opt out of bar setup, reapplication and release
     * together.
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Empty hook; subclasses override it to style the status bar, and it runs from initData and
     * every onSupportVisible.
     */
    public void setImmersionBar() {
    }


}
