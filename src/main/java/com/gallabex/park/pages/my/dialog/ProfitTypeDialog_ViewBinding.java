/*
 * Butter Knife binding that assigns the dialog's rvList from the inflated view and sets it back to
 * null on unbind.
 */
package com.gallabex.park.pages.my.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class ProfitTypeDialog_ViewBinding implements Unbinder {
    private ProfitTypeDialog target;

    public ProfitTypeDialog_ViewBinding(ProfitTypeDialog target, View source) {
        this.target = target;

        // Binding fails here if the layout has no R.id.rvList or that view is not a RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfitTypeDialog target = this.target;
        // Because target is cleared first, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
