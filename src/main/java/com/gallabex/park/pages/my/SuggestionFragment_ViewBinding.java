/*
 * Binds the title bar, status bar view, content input, photo grid and OK button of
 * SuggestionFragment from its inflated root view, and nulls them on unbind. Typed lookups fail
 * when the id is missing or the view has a different class, so the layout must contain each id.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    // The first unbind clears target, so a repeat call ends with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.photosSnpl = null;
    target.tvOk = null;
    target.topBar = null;
    target.statusView = null;
  }
}
