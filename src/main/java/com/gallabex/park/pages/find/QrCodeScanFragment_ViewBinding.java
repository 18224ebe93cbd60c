/*
 * Binds the scan fragment's scan view, status view and top bar from the inflated layout in the
 * constructor. Construction fails with an exception if any id is missing or, for the typed
 * lookups, the view is of another class. unbind clears these fields and the target, and throws if
 * called a second time.
 */
package com.gallabex.park.pages.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.gallabex.park.R;
import com.gallabex.park.widget.TopBar;

public class QrCodeScanFragment_ViewBinding implements Unbinder {
  private QrCodeScanFragment target;

  public QrCodeScanFragment_ViewBinding(QrCodeScanFragment target, View source) {
    this.target = target;

    target.scanView = Utils.findRequiredViewAsType(source, R.id.scanView, "field 'scanView'", ZXingView.class);
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    QrCodeScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanView = null;
    target.statusView = null;
    target.topBar = null;
  }
}
