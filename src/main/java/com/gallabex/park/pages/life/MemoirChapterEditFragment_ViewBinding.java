/*
 * Binds MemoirChapterEditFragment's annotated view fields with Butter Knife. The constructor finds
 * each view by id in the given root and assigns it to the matching field, and unbind sets those
 * same fields back to null. The binding holds the fragment only until unbind, which may run once.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MemoirChapterEditFragment_ViewBinding implements Unbinder {
  private MemoirChapterEditFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Butter Knife throw,
   * with the quoted field name in the message.
   */
  public MemoirChapterEditFragment_ViewBinding(MemoirChapterEditFragment target, View source) {
    this.target = target;

    target.etChapterName = Utils.findRequiredViewAsType(source, R.id.etChapterName, "field 'etChapterName'", EditText.class);
    target.etChapterContent = Utils.findRequiredViewAsType(source, R.id.etChapterContent, "field 'etChapterContent'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tvTextCount, "field 'tvTextCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // statusView is declared as a plain View, so it is looked up without a type cast.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    target.bgaPhotoLayout = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayout, "field 'bgaPhotoLayout'", BGASortableNinePhotoLayout.class);
    target.rlPriceType = Utils.findRequiredViewAsType(source, R.id.rlPriceType, "field 'rlPriceType'", RelativeLayout.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tvPriceType, "field 'tvPriceType'", TextView.class);
    target.rlMemorial = Utils.findRequiredViewAsType(source, R.id.rlMemorial, "field 'rlMemorial'", RelativeLayout.class);
    target.rvMemorial = Utils.findRequiredViewAsType(source, R.id.rvMemorial, "field 'rvMemorial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemoirChapterEditFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so no fragment code may touch them
    // once unbind has run.
    target.etChapterName = null;
    target.etChapterContent = null;
    target.etPrice = null;
    target.tvTextCount = null;
    target.rlContent = null;
    target.rlMoney = null;
    target.tvSave = null;
    target.topBar = null;
    target.statusView = null;
    target.svContainer = null;
    target.bgaPhotoLayout = null;
    target.rlPriceType = null;
    target.tvPriceType = null;
    target.rlMemorial = null;
    target.rvMemorial = null;
  }
}
