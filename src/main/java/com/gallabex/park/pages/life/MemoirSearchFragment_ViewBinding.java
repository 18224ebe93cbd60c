/*
 * Binds the six views MemoirSearchFragment uses by id from the root view: top bar, add button,
 * search field, tab bar, pager and status bar spacer. unbind clears them again. A missing view, or
 * one of the wrong class, makes construction throw. A second unbind throws because target is
 * nulled first.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gallabex.park.R;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;

public class MemoirSearchFragment_ViewBinding implements Unbinder {
  private MemoirSearchFragment target;

  public MemoirSearchFragment_ViewBinding(MemoirSearchFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The cast target is the app's own SearchView widget, so a framework SearchView in the layout
    // would fail this check.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    // statusView has no type check; any View with this id is accepted.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    MemoirSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.topBar = null;
    target.tvAdd = null;
    target.searchView = null;
    target.xTabLayout = null;
    target.vpContainer = null;
    target.statusView = null;
  }
}
