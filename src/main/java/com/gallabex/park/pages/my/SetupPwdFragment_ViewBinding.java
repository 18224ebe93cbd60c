/*
 * Links SetupPwdFragment's input fields, button and status bar view to the inflated layout and
 * clears them on unbind.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class SetupPwdFragment_ViewBinding implements Unbinder {
    private SetupPwdFragment target;

    /**
     * A missing id or a view of the wrong type fails during construction, so the fragment never
     * sees these fields null while bound.
     */
    public SetupPwdFragment_ViewBinding(SetupPwdFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw; afterwards the fragment holds no
        // references to the old views.
        SetupPwdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.tvOK = null;
        target.statusView = null;
    }
}
