/*
 * Connects all eighteen view fields of MemoryBagDialog to their views in the inflated layout, and
 * clears them on unbind. Each lookup throws, naming the field, when its view is absent or of
 * another type, so every id here must exist in the dialog's layout.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class MemoryBagDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Nulling it marks the bindings as cleared.
   */
  private MemoryBagDialog target;

  /**
   * Writes straight into the dialog's package-visible fields, so the dialog code must not use them
   * before this constructor has run.
   */
  public MemoryBagDialog_ViewBinding(MemoryBagDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    // rvGift and several of the buttons bound below are the views the dialog wires listeners to in
    // initView.
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rvGift, "field 'rvGift'", RecyclerView.class);
    target.llDuration = Utils.findRequiredViewAsType(source, R.id.llDuration, "field 'llDuration'", LinearLayout.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", RelativeLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    // etContent is the field the dialog reads the message from when sending.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rlEdit, "field 'rlEdit'", RelativeLayout.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tvMemory, "field 'tvMemory'", TextView.class);
    target.tvToMall = Utils.findRequiredViewAsType(source, R.id.tvToMall, "field 'tvToMall'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.ivSub, "field 'ivSub'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    // llRoot is the view whose height the dialog reports as its own.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlToMall = Utils.findRequiredViewAsType(source, R.id.rlToMall, "field 'rlToMall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemoryBagDialog target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field it set, so the dialog holds no view references after unbind.
    target.tvTitle = null;
    target.tvDesc = null;
    target.rlHeader = null;
    target.rvGift = null;
    target.llDuration = null;
    target.rlCount = null;
    target.ivEdit = null;
    target.etContent = null;
    target.rlEdit = null;
    target.tvMemory = null;
    target.tvToMall = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.tvSku = null;
    target.llRoot = null;
    target.rlEmpty = null;
    target.rlToMall = null;
  }
}
