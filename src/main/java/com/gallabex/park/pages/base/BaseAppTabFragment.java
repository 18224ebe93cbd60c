/*
 * Gives tabbed pager fragments the same toolbar, keyboard and status-bar behaviour as the
 * refresh-list base. onSupportVisible first lets the framework run, then calls setImmersionBar,
 * which by default enables keyboard-aware insets. Subclasses can call the colour or toolbar
 * presets, or override setImmersionBar. Swipe-back is disabled and the back icon is the black
 * arrow.
 */
package com.gallabex.park.pages.base;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.gallabex.park.R;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.ui.fragment.TabFragment;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class BaseAppTabFragment<VM extends BaseViewModel, T extends IFragmentPager> extends
        TabFragment<VM, T> {

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(getBackIconId());
        toolbar.setNavigationOnClickListener(getOnBackClickListener());
        // Closes any leftover soft keyboard once the toolbar's back action is set.
        hideSoftInput();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is private and returns true, so overriding setImmersionBar is the only way a
        // subclass changes what happens on each visibility.
        if (isImmersionBarEnabled()) {
            setImmersionBar();
        }
    }


    public void setImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }


    /**
     * The color is an ARGB int, not a resource id; content is fitted below the bar and the status
     * icons are dark.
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
     * Only works when the layout holds a view with id toolbar, which is padded under the status
     * bar with light icons.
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
