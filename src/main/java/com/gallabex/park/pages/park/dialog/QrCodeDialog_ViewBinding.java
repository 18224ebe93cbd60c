/*
 * Binds the four QrCodeDialog view fields from the inflated source view in the constructor and
 * clears them in unbind. findRequiredViewAsType fails when an id is absent from the layout or the
 * view there has another type. unbind may run only once; a later call throws because target has
 * already been nulled.
 */
package com.gallabex.park.pages.park.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallabex.park.R;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  public QrCodeDialog_ViewBinding(QrCodeDialog target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
    target.rlCanvas = Utils.findRequiredViewAsType(source, R.id.rlCanvas, "field 'rlCanvas'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.ivClose = null;
    target.rlDownload = null;
    target.rlCanvas = null;
  }
}
