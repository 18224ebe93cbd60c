/*
 * Binds ActivityFragment's top bar, tab layout, view pager and status bar view from the inflated
 * view, and nulls them on unbind. Each lookup is required and throws if its id is absent from the
 * layout.
 */
package com.gallabex.park.pages.find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
        // statusView is declared as a plain View, so it needs no type check.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    }

    @Override
    public void unbind() {
        ActivityFragment target = this.target;
        // The binding can be cleared only once; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.xTabLayout = null;
        target.vpContainer = null;
        target.statusView = null;
    }
}
