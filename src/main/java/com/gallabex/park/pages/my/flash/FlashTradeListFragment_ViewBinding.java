/*
 * ButterKnife view binder for FlashTradeListFragment. The constructor assigns the five views found
 * by id in source to the fragment's fields and throws if one is missing or has the wrong type.
 * unbind sets them to null, and a second call throws IllegalStateException.
 */
package com.gallabex.park.pages.my.flash;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class FlashTradeListFragment_ViewBinding implements Unbinder {
  private FlashTradeListFragment target;

  public FlashTradeListFragment_ViewBinding(FlashTradeListFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashTradeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once.
    this.target = null;

    target.statusView = null;
    target.topBar = null;
    target.xTabLayout = null;
    target.vpContainer = null;
    target.tvAdd = null;
  }
}
