/*
 * Butter Knife binding for the detail page. The constructor fills its nine view fields from the
 * inflated layout, and binding fails on any missing or mistyped id. unbind nulls each field and
 * refuses a second call.
 */
package com.gallabex.park.pages.my.flash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class FlashTradeDetailFragment_ViewBinding implements Unbinder {
    private FlashTradeDetailFragment target;

    public FlashTradeDetailFragment_ViewBinding(FlashTradeDetailFragment target, View source) {
        this.target = target;

        // statusView is looked up without a type check because the field is a plain View.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.ivAvatar1, "field 'ivAvatar1'", QMUIRadiusImageView.class);
        target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
        // tvNum1 and tvUnit1 are read back by the pay confirmation message, so onClick depends on
        // these bindings.
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", TextView.class);
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", TextView.class);
    }

    @Override
    public void unbind() {
        FlashTradeDetailFragment target = this.target;
        // A second call throws because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the fragment must not touch these views, including in
        // onClick.
        target.statusView = null;
        target.topBar = null;
        target.ivAvatar1 = null;
        target.tvDesc1 = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvPay = null;
        target.tvUnit1 = null;
        target.tvUnit2 = null;
    }
}
