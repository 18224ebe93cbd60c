/*
 * Connects each view field of AddLifeFragment to its view in the inflated layout, and unbind
 * releases those references again. The constructor looks up every id in the source view and casts
 * it to the field's type. unbind clears the target first and then nulls every field, so a second
 * call throws instead of silently doing nothing.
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
import com.gallabex.park.widget.IOSSwitch;
import com.gallabex.park.widget.TopBar;

public class AddLifeFragment_ViewBinding implements Unbinder {

  private AddLifeFragment target;

  /**
   * Each lookup is a required one. statusView is looked up without a cast because its field is
   * typed as a plain View.
   */
  public AddLifeFragment_ViewBinding(AddLifeFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvDeathDay = Utils.findRequiredViewAsType(source, R.id.tvDeathDay, "field 'tvDeathDay'", TextView.class);
    target.tvHouseHold = Utils.findRequiredViewAsType(source, R.id.tvHouseHold, "field 'tvHouseHold'", TextView.class);
    target.bgaPhotoLayoutCover = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutCover, "field 'bgaPhotoLayoutCover'", BGASortableNinePhotoLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.bgaPhotoLayoutAlbum = Utils.findRequiredViewAsType(source, R.id.bgaPhotoLayoutAlbum, "field 'bgaPhotoLayoutAlbum'", BGASortableNinePhotoLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.switchAlbum = Utils.findRequiredViewAsType(source, R.id.switchAlbum, "field 'switchAlbum'", IOSSwitch.class);
    target.rlHouseHold = Utils.findRequiredViewAsType(source, R.id.rlHouseHold, "field 'rlHouseHold'", RelativeLayout.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rlCountry, "field 'rlCountry'", RelativeLayout.class);
    target.rlDeathDay = Utils.findRequiredViewAsType(source, R.id.rlDeathDay, "field 'rlDeathDay'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.rlPublicFrom = Utils.findRequiredViewAsType(source, R.id.rlPublicFrom, "field 'rlPublicFrom'", RelativeLayout.class);
    target.tvPublicFrom = Utils.findRequiredViewAsType(source, R.id.tvPublicFrom, "field 'tvPublicFrom'", TextView.class);
  }

  /**
   * Nulls the same fields the constructor set, so the fragment keeps no view references after its
   * views are destroyed.
   */
  @Override
  public void unbind() {
    AddLifeFragment target = this.target;
    // The target reference doubles as a "bound" flag. Once it has been cleared, any later call
    // fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etTitle = null;
    target.tvBirthday = null;
    target.tvDeathDay = null;
    target.tvHouseHold = null;
    target.bgaPhotoLayoutCover = null;
    target.tvAddress = null;
    target.bgaPhotoLayoutAlbum = null;
    target.tvConfirm = null;
    target.rlAddress = null;
    target.switchAlbum = null;
    target.rlHouseHold = null;
    target.rlBirthday = null;
    target.rlCountry = null;
    target.rlDeathDay = null;
    target.tvCountry = null;
    target.statusView = null;
    target.rlPublicFrom = null;
    target.tvPublicFrom = null;
  }
}
