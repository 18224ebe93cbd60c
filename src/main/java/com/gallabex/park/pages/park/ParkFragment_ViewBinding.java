/*
 * Binds the views of a ParkFragment layout into the fragment's fields, then clears them again. The
 * constructor looks up each id inside the given root view and assigns the result to the matching
 * field, cast to that field's declared type. unbind nulls the same fields so the fragment no
 * longer holds the views. The binding keeps its target only from construction until the one unbind
 * call it allows.
 */
package com.gallabex.park.pages.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.IconView;

public class ParkFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; set to null on unbind, which also marks the
   * binding as spent.
   */
  private ParkFragment target;

  public ParkFragment_ViewBinding(ParkFragment target, View source) {
    this.target = target;

    // Each lookup searches under source, so source must be the inflated root that holds every id.
    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message, before the fragment can use a half-filled set of fields.
    target.homeBanner =
        Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", HomeBanner.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.ivInvite, "field 'ivInvite'", IconView.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.ivSpread, "field 'ivSpread'", IconView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", IconView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", IconView.class);
    target.rvTodayHot =
        Utils.findRequiredViewAsType(source, R.id.rvTodayHot, "field 'rvTodayHot'", RecyclerView.class);
    target.xTabLayout =
        Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle =
        Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.appBarLayout =
        Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.vpContainer =
        Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    // This field and statusView are bound as plain View with no type check, since the untyped
    // lookup returns View.
    target.homeSearchView =
        Utils.findRequiredView(source, R.id.homeSearchView, "field 'homeSearchView'");
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.ivWork, "field 'ivWork'", ImageView.class);
    target.ivMall = Utils.findRequiredViewAsType(source, R.id.ivMall, "field 'ivMall'", ImageView.class);
    target.rlFamily = Utils.findRequiredViewAsType(source, R.id.rlFamily, "field 'rlFamily'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the member can be cleared before the fragment's fields are reset.
    ParkFragment target = this.target;
    // A second call finds the member already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the fragment keeps a view after unbinding.
    target.homeBanner = null;
    target.ivInvite = null;
    target.ivSpread = null;
    target.ivAddress = null;
    target.ivFavorite = null;
    target.rvTodayHot = null;
    target.xTabLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.appBarLayout = null;
    target.vpContainer = null;
    target.rlHeader = null;
    target.homeSearchView = null;
    target.statusView = null;
    target.ivWork = null;
    target.ivMall = null;
    target.rlFamily = null;
  }
}
