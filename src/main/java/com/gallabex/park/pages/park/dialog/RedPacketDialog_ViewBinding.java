/*
 * Attaches the eleven RedPacketDialog view fields to views found in the inflated source, and
 * releases them again. The constructor resolves each id with findRequiredViewAsType, which fails
 * if the id is missing or the view has a different type, so the dialog layout must contain every
 * one of these ids. unbind nulls the same eleven fields. After that, the dialog's show methods
 * skip their null checks' targets and change nothing visible.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tvMemo, "field 'tvMemo'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.llResult, "field 'llResult'", LinearLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    target.llWrong = Utils.findRequiredViewAsType(source, R.id.llWrong, "field 'llWrong'", LinearLayout.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tvWrong, "field 'tvWrong'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.llStart = null;
    target.tvMemo = null;
    target.llResult = null;
    target.llQuestion = null;
    target.tvQuestion = null;
    target.ivClose = null;
    target.rvAnswer = null;
    target.llWrong = null;
    target.tvWrong = null;
    target.tvWelcome = null;
  }
}
