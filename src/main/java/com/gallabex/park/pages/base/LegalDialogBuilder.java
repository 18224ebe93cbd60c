/*
 * Extends the QMUI message dialog builder so clickable spans in the message respond to taps. After
 * the parent builds the content, the builder sets LinkMovementMethod on the message TextView.
 */
package com.gallabex.park.pages.base;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class LegalDialogBuilder extends QMUIDialog.MessageDialogBuilder {
    public LegalDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
        super.onCreateContent(dialog, parent, context);
        getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
