/*
 * Finds each of MyWillEditFragment's ten bound views by id in source and assigns it to the
 * matching field; unbind sets them all back to null. Each required lookup throws if the view is
 * missing or has the wrong type.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class MyWillEditFragment_ViewBinding implements Unbinder {
  private MyWillEditFragment target;

  public MyWillEditFragment_ViewBinding(MyWillEditFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The field photosSnpl is bound to the view with id bgaSortableNinePhotoLayout; the error text
    // uses the field name, not the id.
    target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    // statusView is looked up without a type check because the field is a plain View.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rvHelpers = Utils.findRequiredViewAsType(source, R.id.rvHelpers, "field 'rvHelpers'", RecyclerView.class);
    target.rvProfitors = Utils.findRequiredViewAsType(source, R.id.rvProfitors, "field 'rvProfitors'", RecyclerView.class);
    target.ivAddHelper = Utils.findRequiredViewAsType(source, R.id.ivAddHelper, "field 'ivAddHelper'", ImageView.class);
    target.ivAddProfitor = Utils.findRequiredViewAsType(source, R.id.ivAddProfitor, "field 'ivAddProfitor'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    MyWillEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etTitle = null;
    target.etContent = null;
    target.photosSnpl = null;
    target.tvSave = null;
    target.statusView = null;
    target.rvHelpers = null;
    target.rvProfitors = null;
    target.ivAddHelper = null;
    target.ivAddProfitor = null;
  }
}
