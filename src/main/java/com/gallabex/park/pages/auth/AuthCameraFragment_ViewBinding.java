/*
 * Links AuthCameraFragment's view fields to the views of its layout and releases them again. The
 * constructor looks up each view by id inside source and stores it in the matching fragment field;
 * unbind clears those same fields and can run only once for each binding.
 */
package com.gallabex.park.pages.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class AuthCameraFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, which marks the binding as
   * used up.
   */
  private AuthCameraFragment target;

  public AuthCameraFragment_ViewBinding(AuthCameraFragment target, View source) {
    this.target = target;

    // statusView is a plain View and needs no cast; every other field goes through the typed
    // lookup, which casts to the declared class. The quoted text names the field in the error
    // raised when a view is missing.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.takePictureContainer = Utils.findRequiredViewAsType(source, R.id.take_picture_container, "field 'takePictureContainer'", OCRCameraLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.lightButton = Utils.findRequiredViewAsType(source, R.id.light_button, "field 'lightButton'", ImageView.class);
    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.take_photo_button, "field 'takePhotoBtn'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.rvStep = Utils.findRequiredViewAsType(source, R.id.rvStep, "field 'rvStep'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rlResult, "field 'rlResult'", RelativeLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    target.tvResultText = Utils.findRequiredViewAsType(source, R.id.tvResultText, "field 'tvResultText'", TextView.class);
    target.flCamera = Utils.findRequiredViewAsType(source, R.id.flCamera, "field 'flCamera'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCertNo = Utils.findRequiredViewAsType(source, R.id.etCertNo, "field 'etCertNo'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuthCameraFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so the views are no
    // longer held through these fields after unbinding.
    target.statusView = null;
    target.topBar = null;
    target.takePictureContainer = null;
    target.cameraView = null;
    target.lightButton = null;
    target.takePhotoBtn = null;
    target.closeButton = null;
    target.rvStep = null;
    target.tvBack = null;
    target.rlResult = null;
    target.ivResult = null;
    target.tvResultText = null;
    target.flCamera = null;
    target.etName = null;
    target.etCertNo = null;
    target.tvStart = null;
    target.rlInfo = null;
  }
}
