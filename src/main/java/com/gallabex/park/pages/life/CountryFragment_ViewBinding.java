/*
 * Looks up the three views of CountryFragment in a root view by id, writes them into its
 * package-private fields, and nulls them again on unbind. The required lookups throw when an id is
 * absent or the view has another type.
 */
package com.gallabex.park.pages.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

/**
 * {@link CountryFragment} 对应 ViewBinding
 */
public class CountryFragment_ViewBinding implements Unbinder {

    private CountryFragment target;

    public CountryFragment_ViewBinding(CountryFragment target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A cleared target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        CountryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusView = null;
        target.topBar = null;
        target.rvList = null;
    }
}
