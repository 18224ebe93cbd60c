/*
 * ButterKnife binder for the feature menu page: it assigns each row, the top bar, the scroll
 * container and the status-bar spacer to the fragment's fields, and unbind sets them back to null.
 * Every lookup is required, so a missing id or a wrong view type fails at bind time. The
 * fragment's initView depends on all these fields being set first.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  /**
   * Runs against the inflated root, so the views must already exist; any that are missing cause an
   * exception here instead of a later null dereference.
   */
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.rvMyLife = Utils.findRequiredViewAsType(source, R.id.rvMyLife, "field 'rvMyLife'", RowView.class);
    target.rvLifeMange = Utils.findRequiredViewAsType(source, R.id.rvLifeMange, "field 'rvLifeMange'", RowView.class);
    target.rvMyMemoirs = Utils.findRequiredViewAsType(source, R.id.rvMyMemoirs, "field 'rvMyMemoirs'", RowView.class);
    target.rvMemoirsManage = Utils.findRequiredViewAsType(source, R.id.rvMemoirsManage, "field 'rvMemoirsManage'", RowView.class);
    target.rvMyWish = Utils.findRequiredViewAsType(source, R.id.rvMyWish, "field 'rvMyWish'", RowView.class);
    target.rvMyWill = Utils.findRequiredViewAsType(source, R.id.rvMyWill, "field 'rvMyWill'", RowView.class);
    target.rvMyGoods = Utils.findRequiredViewAsType(source, R.id.rvMyGoods, "field 'rvMyGoods'", RowView.class);
    target.rvAI = Utils.findRequiredViewAsType(source, R.id.rvAI, "field 'rvAI'", RowView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    // Bound as a plain View because the fragment hands it to the status-bar helper only as a
    // spacer.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rvLinkWork = Utils.findRequiredViewAsType(source, R.id.rvLinkWork, "field 'rvLinkWork'", RowView.class);
    target.rvReminder = Utils.findRequiredViewAsType(source, R.id.rvReminder, "field 'rvReminder'", RowView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // Guards against unbinding twice; the first call sets the target reference to null, and a
    // second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping references to views whose layout has
    // been destroyed.
    target.rvMyLife = null;
    target.rvLifeMange = null;
    target.rvMyMemoirs = null;
    target.rvMemoirsManage = null;
    target.rvMyWish = null;
    target.rvMyWill = null;
    target.rvMyGoods = null;
    target.rvAI = null;
    target.topBar = null;
    target.svContainer = null;
    target.statusView = null;
    target.rvLinkWork = null;
    target.rvReminder = null;
  }
}
