/*
 * Binds MyWalletFragment's annotated fields to views found by id in the inflated layout, and
 * clears them again. The constructor fills all sixteen fields from source in one pass. unbind
 * nulls the same sixteen fields and the stored target, and after that the instance cannot be used
 * again. Click listeners are not set here; the fragment attaches them itself in initView.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private MyWalletFragment target;

  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view is not of the
    // given class, ButterKnife throws with the quoted field description in the message.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // statusView is declared as a plain View, so it needs no type check and uses findRequiredView.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rvPayPassword = Utils.findRequiredViewAsType(source, R.id.rvPayPassword, "field 'rvPayPassword'", RowView.class);
    target.rvTransfer = Utils.findRequiredViewAsType(source, R.id.rvTransfer, "field 'rvTransfer'", RowView.class);
    target.rvWithDraw = Utils.findRequiredViewAsType(source, R.id.rvWithDraw, "field 'rvWithDraw'", RowView.class);
    target.rvAllRank = Utils.findRequiredViewAsType(source, R.id.rvAllRank, "field 'rvAllRank'", RowView.class);
    target.rvRelationRank = Utils.findRequiredViewAsType(source, R.id.rvRelationRank, "field 'rvRelationRank'", RowView.class);
    target.rvAreaRank = Utils.findRequiredViewAsType(source, R.id.rvAreaRank, "field 'rvAreaRank'", RowView.class);
    target.llWithDraw = Utils.findRequiredViewAsType(source, R.id.llWithDraw, "field 'llWithDraw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing this.target lets the method null the fragment's
    // fields after the binding itself is marked cleared.
    MyWalletFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view hierarchy be collected while
    // the fragment instance stays alive.
    target.tvUnit = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvPoint = null;
    target.rlHeader = null;
    target.llMenu = null;
    target.llRecharge = null;
    target.topBar = null;
    target.statusView = null;
    target.rvPayPassword = null;
    target.rvTransfer = null;
    target.rvWithDraw = null;
    target.rvAllRank = null;
    target.rvRelationRank = null;
    target.rvAreaRank = null;
    target.llWithDraw = null;
  }
}
