/*
 * Fills the eleven view fields of a BaiduMapFragment from a layout and clears them again in
 * unbind. The constructor looks up each view in source by resource id and assigns it directly,
 * since the fields are package-visible. unbind nulls the same fields, after which the fragment's
 * own null checks on bMapView and tvAddress skip map and address work. A binding can be released
 * only once.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.gallabex.park.R;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;

public class BaiduMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private BaiduMapFragment target;

  @UiThread
  public BaiduMapFragment_ViewBinding(BaiduMapFragment target, View source) {
    this.target = target;

    // statusView is kept as a plain View, so only its presence is checked.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    // Each typed lookup throws if the id is missing or the view has another class, with the field
    // named in the message, so layout changes fail at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tvAddressDesc, "field 'tvAddressDesc'", TextView.class);
    target.bMapView = Utils.findRequiredViewAsType(source, R.id.bMapView, "field 'bMapView'", MapView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.ivReset, "field 'ivReset'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.tvAdd = null;
    target.rlHeader = null;
    target.searchView = null;
    target.tvAddress = null;
    target.tvAddressDesc = null;
    // Clearing bMapView here leaves the fragment's lifecycle methods with a null map view, which
    // they check before use.
    target.bMapView = null;
    target.ivSearch = null;
    target.rvSearchResult = null;
    target.ivReset = null;
  }
}
