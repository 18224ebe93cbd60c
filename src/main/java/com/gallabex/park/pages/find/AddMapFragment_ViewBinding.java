/*
 * Looks up AddMapFragment's eight bound views from the inflated view: the status view, four count
 * inputs, the photo grid, the submit button and the top bar. unbind nulls the same eight fields.
 * Every lookup is required, so a layout missing any of these ids throws during binding. The
 * lookups do not follow the order in which the fields are declared in the fragment. Since each
 * lookup writes only its own field, that order has no effect on the result.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AddMapFragment_ViewBinding implements Unbinder {
    private AddMapFragment target;

    public AddMapFragment_ViewBinding(AddMapFragment target, View source) {
        this.target = target;

        // statusView is declared as a plain View, so it uses the untyped lookup.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.etPlatformCount = Utils.findRequiredViewAsType(source, R.id.etPlatformCount, "field 'etPlatformCount'", EditText.class);
        target.etPiCount = Utils.findRequiredViewAsType(source, R.id.etPiCount, "field 'etPiCount'", EditText.class);
        target.etHuobiCount = Utils.findRequiredViewAsType(source, R.id.etHuobiCount, "field 'etHuobiCount'", EditText.class);
        target.etOtherCount = Utils.findRequiredViewAsType(source, R.id.etOtherCount, "field 'etOtherCount'", EditText.class);
        // The photo grid is found by the id bgaSortableNinePhotoLayout but stored in the field
        // photosSnpl, so the name passed into the error text differs from the id.
        target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        AddMapFragment target = this.target;
        // target is cleared before the fields, so the binding no longer refers to the fragment,
        // and a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
        target.etPlatformCount = null;
        target.etPiCount = null;
        target.etHuobiCount = null;
        target.etOtherCount = null;
        target.photosSnpl = null;
        target.tvOk = null;
        target.topBar = null;
    }
}
