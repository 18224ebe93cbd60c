/*
 * Keeps at most one loading tip dialog per helper, built on the Activity given at construction,
 * with show and dismiss calls on it.
 */
package com.gallabex.park.helper;

import android.app.Activity;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TipDialogHelper {

    private Context context;
    private QMUITipDialog tipDialog;

    public TipDialogHelper(Activity context) {
        this.context = context;
    }

    /**
     * Each call closes any earlier dialog, then builds a new one and keeps its reference.
     * dismissTipDialog closes that latest dialog.
     */
    public void showTipDialogForLoading() {
        if (tipDialog != null) tipDialog.dismiss();
        tipDialog = createTipDialog(context, true);
        tipDialog.show();
    }

    public void dismissTipDialog() {
        // The reference is kept after dismissing, so a repeat call dismisses the same dialog
        // again; before the first show nothing happens.
        if (tipDialog != null) tipDialog.dismiss();
    }

    private static QMUITipDialog createTipDialog(Context context, boolean cancelable) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // The only caller passes true, so both the back key and touches outside close the dialog.
        tipDialog.setCancelable(cancelable);
        tipDialog.setCanceledOnTouchOutside(cancelable);
        return tipDialog;
    }
}
