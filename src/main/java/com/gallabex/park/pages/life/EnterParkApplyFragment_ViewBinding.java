/*
 * Looks up the thirteen views of EnterParkApplyFragment in a root view by id, writes each into the
 * matching package-private field, and nulls them all on unbind. Each required lookup throws when
 * its id is missing from the layout or the view has a different type. A layout that lacks any of
 * these ids therefore fails at binding time rather than later.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * EnterParkApplyFragment 对应 ViewBinding
 */
public class EnterParkApplyFragment_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeat call.
     */
    private EnterParkApplyFragment target;

    public EnterParkApplyFragment_ViewBinding(EnterParkApplyFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
        // statusView is a plain View, so the untyped lookup is used and no type check is made.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.rlChoose1 = Utils.findRequiredViewAsType(source, R.id.rlChoose1, "field 'rlChoose1'", RelativeLayout.class);
        target.rlChoose2 = Utils.findRequiredViewAsType(source, R.id.rlChoose2, "field 'rlChoose2'", RelativeLayout.class);
        target.tvChoose1 = Utils.findRequiredViewAsType(source, R.id.tvChoose1, "field 'tvChoose1'", TextView.class);
        target.tvChoose2 = Utils.findRequiredViewAsType(source, R.id.tvChoose2, "field 'tvChoose2'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
        target.ivRing = Utils.findRequiredViewAsType(source, R.id.ivRing, "field 'ivRing'", ImageView.class);
    }

    @Override
    public void unbind() {
        EnterParkApplyFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of running twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment holds no references to these views, and they must not be used.
        target.topBar = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvYear = null;
        target.rlHeader = null;
        target.tvApply = null;
        target.statusView = null;
        target.rlChoose1 = null;
        target.rlChoose2 = null;
        target.tvChoose1 = null;
        target.tvChoose2 = null;
        target.tvMemo = null;
        target.ivRing = null;
    }
}
