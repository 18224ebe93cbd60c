/*
 * A ButterKnife view binder for MissCircleFragment. The constructor looks up each annotated view
 * by id inside the inflated root and assigns it to the fragment's field. unbind() drops every
 * reference again so the fragment does not hold views after they are destroyed.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MissCircleFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment; set to null by unbind() to mark the bindings as cleared.
     */
    private MissCircleFragment target;

    public MissCircleFragment_ViewBinding(MissCircleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, and the quoted field name appears in that error message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAgreeCount = Utils.findRequiredViewAsType(source, R.id.tvAgreeCount, "field 'tvAgreeCount'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tvPresentCount, "field 'tvPresentCount'", TextView.class);
        target.rlMemoHeader = Utils.findRequiredViewAsType(source, R.id.rlMemoHeader, "field 'rlMemoHeader'", RelativeLayout.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.rvMemoCircle = Utils.findRequiredViewAsType(source, R.id.rvMemoCircle, "field 'rvMemoCircle'", RecyclerView.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
        target.ivMemoBackground = Utils.findRequiredViewAsType(source, R.id.ivMemoBackground, "field 'ivMemoBackground'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // statusView is declared as a plain View, so it is looked up without a type cast.
        target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.ivBigAvatar = Utils.findRequiredViewAsType(source, R.id.ivBigAvatar, "field 'ivBigAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        MissCircleFragment target = this.target;
        // A second unbind() fails because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here. A view added to one list must
        // be added to the other.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvAgreeCount = null;
        target.tvCommentCount = null;
        target.tvPresentCount = null;
        target.rlMemoHeader = null;
        target.srLayout = null;
        target.rvMemoCircle = null;
        target.ivPublish = null;
        target.tvComment = null;
        target.etComment = null;
        target.rlComment = null;
        target.ivMemoBackground = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.statusView = null;
        target.ivBigAvatar = null;
    }
}
