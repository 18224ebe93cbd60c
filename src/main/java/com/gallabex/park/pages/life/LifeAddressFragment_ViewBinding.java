/*
 * ButterKnife binder that finds the address page's views in the inflated layout and assigns them
 * to the fragment's fields, then clears them again in unbind. The constructor must run after the
 * layout exists, and unbind may be called only once per binder.
 */
package com.gallabex.park.pages.life;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class LifeAddressFragment_ViewBinding implements Unbinder {
  private LifeAddressFragment target;

  /**
   * Each lookup is a required lookup, so a view missing from the given source view, or one of
   * another type, fails here rather than leaving a null field.
   */
  public LifeAddressFragment_ViewBinding(LifeAddressFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.bgaPhotoLayoutCover = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutCover, "field 'bgaPhotoLayoutCover'", BGASortableNinePhotoLayout.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    // statusView is bound as a plain View with no type check, because only its id is needed.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind() {
    LifeAddressFragment target = this.target;
    // A second unbind call throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.etAddress = null;
    target.bgaPhotoLayoutCover = null;
    target.tvOK = null;
    target.statusView = null;
  }
}
