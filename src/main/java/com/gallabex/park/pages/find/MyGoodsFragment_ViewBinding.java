/*
 * A ButterKnife binder for MyGoodsFragment. It assigns the five annotated views from the inflated
 * root and nulls them again in unbind().
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodsFragment_ViewBinding implements Unbinder {
    private MyGoodsFragment target;

    public MyGoodsFragment_ViewBinding(MyGoodsFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        // statusView is a plain View field, so no type cast is needed in the lookup.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyGoodsFragment target = this.target;
        // Calling unbind() a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rvList = null;
        target.srLayout = null;
        target.statusView = null;
        target.ivAdd = null;
    }
}
