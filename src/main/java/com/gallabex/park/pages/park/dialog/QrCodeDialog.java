/*
 * Shows a QR code in a centred 300 by 500 dp dialog behind a 0.6 dim, and hands a bitmap of the
 * drawn card to the caller. The caller registers a download listener and supplies the QR image
 * through setQrBitmap, which writes to ivQrCode and so needs the view bound. A tap on ivClose
 * dismisses the dialog. A tap on rlDownload renders rlCanvas to a bitmap and passes it to the
 * listener.
 */
package com.gallabex.park.pages.park.dialog;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

//二维码
public class QrCodeDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rlDownload)
    RelativeLayout rlDownload;
    @BindView(R.id.rlCanvas)
    RelativeLayout rlCanvas;

    private OnDownloadClickListener onDownloadClickListener;
    private Bitmap bitmap;

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public static QrCodeDialog newInstance() {
        return new QrCodeDialog();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qr_code;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    public void setQrBitmap(Bitmap bitmap) {
        // Loads the bitmap through GlideUtil rather than setting it on the ImageView directly.
        GlideUtil.showBitmap(ivQrCode, bitmap);
    }


    @Override
    public int getDlgWidth() {
        return DisplayUtil.dp2px(300);
    }


    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(500);
    }


    @Override
    protected void initView() {
        super.initView();
        ivClose.setOnClickListener(this);
        rlDownload.setOnClickListener(this);
    }


    @Override
    public float getDimAmount() {
        return 0.6f;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.rlDownload:
                if (onDownloadClickListener != null) {
                    // The bitmap is drawn from rlCanvas, the whole card area rather than only the
                    // QR image, so everything inside rlCanvas ends up in the picture the listener
                    // receives.
                    onDownloadClickListener.onDownload(ViewUtil.getMagicDrawingCache(getContext(), rlCanvas, false));
                }
                break;
        }
    }

    /**
     * Receives the rendered card; with no listener set, a download tap does nothing.
     */
    public interface OnDownloadClickListener{
        void onDownload(Bitmap bitmap);
    }
}
