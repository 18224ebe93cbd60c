/*
 * Connects MyWillFragment's view fields to the views with matching ids in the inflated layout, and
 * clears them again, as Butter Knife's Unbinder. The constructor has to run after the layout
 * exists, because each lookup is required: a missing id or a view of the wrong type throws at bind
 * time and names the field. unbind sets every field back to null so the fragment holds no views
 * once its view is gone. A second call to unbind throws IllegalStateException.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;

public class MyWillFragment_ViewBinding implements Unbinder {
    private MyWillFragment target;

    public MyWillFragment_ViewBinding(MyWillFragment target, View source) {
        this.target = target;

        // Each lookup passes the field name as a string only so a failed lookup can report which
        // field it was.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
        target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
        // statusView is declared as a plain View, so it is looked up without a type check.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.rvHelpers = Utils.findRequiredViewAsType(source, R.id.rvHelpers, "field 'rvHelpers'", RecyclerView.class);
        target.rvProfitors = Utils.findRequiredViewAsType(source, R.id.rvProfitors, "field 'rvProfitors'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields are nulled,
        // so any later unbind call reaches the guard and throws.
        MyWillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.tvUpdateTime = null;
        target.tvEdit = null;
        target.llContent = null;
        target.svContent = null;
        target.photosSnpl = null;
        target.statusView = null;
        target.rvHelpers = null;
        target.rvProfitors = null;
        target.emptyView = null;
        target.rlHeader = null;
    }
}
