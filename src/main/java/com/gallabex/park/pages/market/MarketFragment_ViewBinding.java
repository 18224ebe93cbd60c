/*
 * Fills each bound view field of a MarketFragment by looking up its id in the given root view, and
 * clears those fields on unbind.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted field name goes into that error.
   */
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.llMall, "field 'llMall'", LinearLayout.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that repeat calls are detected.
    this.target = null;

    target.topBar = null;
    target.tvBuy = null;
    target.tvSell = null;
    target.llMall = null;
    target.xTabLayout = null;
    target.vpContainer = null;
    target.statusView = null;
  }
}
