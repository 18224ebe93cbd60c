/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching target field. findRequiredView and findRequiredViewAsType fail with an exception naming
 * the field when the id is absent or the view has the wrong type. unbind clears these references
 * so the fragment stops holding the views.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.CustomPinchImageView;
import com.gallabex.park.widget.SquareImageView;
import com.gallabex.park.widget.TopBar;

public class MemoirChapterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null once unbind has run, which marks the binding as spent.
   */
  private MemoirChapterDetailFragment target;

  /**
   * Every listed view is required, so the layout must contain all seventeen ids.
   */
  public MemoirChapterDetailFragment_ViewBinding(MemoirChapterDetailFragment target, View source) {
    this.target = target;

    // statusView is taken as a plain View, so no type check applies to it.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", SquareImageView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    target.llPre = Utils.findRequiredViewAsType(source, R.id.llPre, "field 'llPre'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.rvMemorial = Utils.findRequiredViewAsType(source, R.id.rvMemorial, "field 'rvMemorial'", RecyclerView.class);
    target.rvMemorialThumbs = Utils.findRequiredViewAsType(source, R.id.rvMemorialThumbs, "field 'rvMemorialThumbs'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivLargePhoto = Utils.findRequiredViewAsType(source, R.id.ivLargePhoto, "field 'ivLargePhoto'", CustomPinchImageView.class);
    target.flLargePhoto = Utils.findRequiredViewAsType(source, R.id.flLargePhoto, "field 'flLargePhoto'", FrameLayout.class);
  }

  /**
   * Can run only once: target is cleared before the fields, so a second call hits the null check
   * and throws.
   */
  @Override
  public void unbind() {
    MemoirChapterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set. Any fragment code that touches these views afterwards
    // gets a NullPointerException.
    target.statusView = null;
    target.topBar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.svContent = null;
    target.tvEdit = null;
    target.llNext = null;
    target.llPre = null;
    target.llComment = null;
    target.llControl = null;
    target.rlHeader = null;
    target.rvMemorial = null;
    target.rvMemorialThumbs = null;
    target.ivArrow = null;
    target.ivLargePhoto = null;
    target.flLargePhoto = null;
  }
}
