/*
 * Connects FindEntryFragment's @BindView fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id under source and writes the view straight into
 * the fragment's package-private fields. unbind clears every one of those fields and the stored
 * target. The constructor must run before initView reads the fields, and unbind may run only once.
 */
package com.gallabex.park.pages.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class FindEntryFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. It becomes null after unbind, which marks this
   * binding as used up.
   */
  private FindEntryFragment target;

  public FindEntryFragment_ViewBinding(FindEntryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or the view has a different type, so the layout and the field declarations must
    // match.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // statusView is a plain View, so only its presence is checked, not its type.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.rlFind = Utils.findRequiredViewAsType(source, R.id.rlFind, "field 'rlFind'", RelativeLayout.class);
    target.rlLife = Utils.findRequiredViewAsType(source, R.id.rlLife, "field 'rlLife'", RelativeLayout.class);
    target.ivLifeArrow = Utils.findRequiredViewAsType(source, R.id.ivLifeArrow, "field 'ivLifeArrow'", ImageView.class);
    target.ivFindArrow = Utils.findRequiredViewAsType(source, R.id.ivFindArrow, "field 'ivFindArrow'", ImageView.class);
    target.llLifeChild = Utils.findRequiredViewAsType(source, R.id.llLifeChild, "field 'llLifeChild'", LinearLayout.class);
    target.llFindChild = Utils.findRequiredViewAsType(source, R.id.llFindChild, "field 'llFindChild'", LinearLayout.class);
    // Every RowView is bound the same way. A field added to the fragment needs a matching line
    // here and another in unbind.
    target.rvMyLife = Utils.findRequiredViewAsType(source, R.id.rvMyLife, "field 'rvMyLife'", RowView.class);
    target.rvLifeMange = Utils.findRequiredViewAsType(source, R.id.rvLifeMange, "field 'rvLifeMange'", RowView.class);
    target.rvMyMemoirs = Utils.findRequiredViewAsType(source, R.id.rvMyMemoirs, "field 'rvMyMemoirs'", RowView.class);
    target.rvMemoirsManage = Utils.findRequiredViewAsType(source, R.id.rvMemoirsManage, "field 'rvMemoirsManage'", RowView.class);
    target.rvMyWish = Utils.findRequiredViewAsType(source, R.id.rvMyWish, "field 'rvMyWish'", RowView.class);
    target.rvMyWill = Utils.findRequiredViewAsType(source, R.id.rvMyWill, "field 'rvMyWill'", RowView.class);
    target.rvMyGoods = Utils.findRequiredViewAsType(source, R.id.rvMyGoods, "field 'rvMyGoods'", RowView.class);
    target.rvAI = Utils.findRequiredViewAsType(source, R.id.rvAI, "field 'rvAI'", RowView.class);
    target.rvLinkWork = Utils.findRequiredViewAsType(source, R.id.rvLinkWork, "field 'rvLinkWork'", RowView.class);
    target.rvReminder = Utils.findRequiredViewAsType(source, R.id.rvReminder, "field 'rvReminder'", RowView.class);
    target.rvMall = Utils.findRequiredViewAsType(source, R.id.rvMall, "field 'rvMall'", RowView.class);
    target.rvVolunteers = Utils.findRequiredViewAsType(source, R.id.rvVolunteers, "field 'rvVolunteers'", RowView.class);
    target.rvCharity = Utils.findRequiredViewAsType(source, R.id.rvCharity, "field 'rvCharity'", RowView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rvBusiness, "field 'rvBusiness'", RowView.class);
    target.rvMemoCircle = Utils.findRequiredViewAsType(source, R.id.rvMemoCircle, "field 'rvMemoCircle'", RowView.class);
    target.rvMemoir = Utils.findRequiredViewAsType(source, R.id.rvMemoir, "field 'rvMemoir'", RowView.class);
    target.rvScan = Utils.findRequiredViewAsType(source, R.id.rvScan, "field 'rvScan'", RowView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rvGame, "field 'rvGame'", RowView.class);
    target.rvYingShe = Utils.findRequiredViewAsType(source, R.id.rvYingShe, "field 'rvYingShe'", RowView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the resets below still reach the
    // fragment.
    FindEntryFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference drops the fragment's hold on the view tree while the fragment
    // object itself lives on; any later use of these fields finds null.
    target.topBar = null;
    target.statusView = null;
    target.svContainer = null;
    target.rlFind = null;
    target.rlLife = null;
    target.ivLifeArrow = null;
    target.ivFindArrow = null;
    target.llLifeChild = null;
    target.llFindChild = null;
    target.rvMyLife = null;
    target.rvLifeMange = null;
    target.rvMyMemoirs = null;
    target.rvMemoirsManage = null;
    target.rvMyWish = null;
    target.rvMyWill = null;
    target.rvMyGoods = null;
    target.rvAI = null;
    target.rvLinkWork = null;
    target.rvReminder = null;
    target.rvMall = null;
    target.rvVolunteers = null;
    target.rvCharity = null;
    target.rvBusiness = null;
    target.rvMemoCircle = null;
    target.rvMemoir = null;
    target.rvScan = null;
    target.rvGame = null;
    target.rvYingShe = null;
  }
}
