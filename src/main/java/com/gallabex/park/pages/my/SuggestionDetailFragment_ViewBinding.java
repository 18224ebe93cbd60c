/*
 * Binds the title bar, status bar view, content text and photo grid of SuggestionDetailFragment
 * from its inflated root view, and nulls them on unbind. Each typed lookup fails if the id is
 * absent or the view has another class, so the layout must contain every id.
 */
package com.gallabex.park.pages.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class SuggestionDetailFragment_ViewBinding implements Unbinder {
  private SuggestionDetailFragment target;

  public SuggestionDetailFragment_ViewBinding(SuggestionDetailFragment target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.photosSnpl = Utils.findRequiredViewAsType(source, R.id.bgaSortableNinePhotoLayout, "field 'photosSnpl'", BGASortableNinePhotoLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    SuggestionDetailFragment target = this.target;
    // The first call sets target to null, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.photosSnpl = null;
    target.topBar = null;
    target.statusView = null;
  }
}
