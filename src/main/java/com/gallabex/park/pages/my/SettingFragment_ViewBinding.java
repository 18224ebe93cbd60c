/*
 * Links SettingFragment's view fields to the views of an inflated layout and clears them again on
 * unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * Each lookup is required, so a layout missing one of these ids fails here rather than leaving
     * a field null. statusView is taken as a plain View because its field has no narrower type.
     */
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
        target.rlUnregister = Utils.findRequiredViewAsType(source, R.id.rlUnregister, "field 'rlUnregister'", RelativeLayout.class);
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.rlVersionUpdate = Utils.findRequiredViewAsType(source, R.id.rlVersionUpdate, "field 'rlVersionUpdate'", RelativeLayout.class);
        target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rlClearCache, "field 'rlClearCache'", RelativeLayout.class);
        target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
        target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tvCurVersion, "field 'tvCurVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind hits the null check and throws
        // instead of running twice. Nulling the fields drops the fragment's references to the old
        // view tree.
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rlLogout = null;
        target.rlUnregister = null;
        target.statusView = null;
        target.rlVersionUpdate = null;
        target.rlClearCache = null;
        target.rlPolicy = null;
        target.tvCurVersion = null;
    }
}
