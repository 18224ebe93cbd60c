/*
 * Connects MarketChildFragment's five view fields (the pager, the tab strip, the filter icon, the
 * drop-down row and its label) to the views with the same ids in the given root, and clears them
 * on unbind. findRequiredViewAsType throws when a view is missing or has another type. unbind can
 * succeed only once: it drops the target before nulling the fields, so a second call hits the null
 * check and throws IllegalStateException.
 */
package com.gallabex.park.pages.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;

public class MarketChildFragment_ViewBinding implements Unbinder {
  private MarketChildFragment target;

  public MarketChildFragment_ViewBinding(MarketChildFragment target, View source) {
    this.target = target;

    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.llDropDown, "field 'llDropDown'", LinearLayout.class);
    target.tvDropDownLabel = Utils.findRequiredViewAsType(source, R.id.tvDropDownLabel, "field 'tvDropDownLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.xTabLayout = null;
    target.ivFilter = null;
    target.llDropDown = null;
    target.tvDropDownLabel = null;
  }
}
