/*
 * Adds toolbar navigation and status-bar styling to refresh-list fragments. Each time the fragment
 * becomes visible, after the framework's own handling, setImmersionBar runs. Subclasses may
 * instead call one of the colour or toolbar presets, or override setImmersionBar, to change the
 * bar. Swipe-back is turned off and a black back arrow is used.
 */
package com.gallabex.park.pages.base;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.gallabex.park.R;
import com.yc.framework.android.core.ui.fragment.RefreshFragment;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class BaseAppRefreshFragment<VM extends BaseViewModel, T, K extends BaseViewHolder> extends
        RefreshFragment<VM, T, K> {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(getBackIconId());
        toolbar.setNavigationOnClickListener(getOnBackClickListener());
        // Hiding the keyboard here means any soft input left open by the previous screen closes
        // once the toolbar is wired.
        hideSoftInput();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Unlike BaseAppFragment, the bar is reapplied after super.onSupportVisible, and the check
        // is private and always true, so it runs on every visibility.
        if (isImmersionBarEnabled()) {
            setImmersionBar();
        }
    }


    public void setImmersionBar() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .init();
    }


    /**
     * fitsSystemWindows keeps content below the bar; dark font suits a light color passed in.
     */
    protected void setImmersionBarColor(@ColorInt int color) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Requires a view with id toolbar in the layout; light font suits a dark toolbar drawn under
     * the status bar.
     */
    protected void setImmersionBarWithToolbar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .init();
    }


    private boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public boolean canSwipeBack() {
        return false;
    }


    @Override
    protected int getBackIconId() {
        return R.drawable.ic_black_back_arrow;
    }
}
