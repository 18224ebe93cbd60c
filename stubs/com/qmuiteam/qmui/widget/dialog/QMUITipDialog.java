// Stand-in for QMUI 1.x QMUITipDialog: a small dialog with a loading spinner and a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            // Only the loading type gets an icon in this stub; QMUI's builder also draws success,
            // fail and info icons for its other icon types.
            if (mIconType == ICON_TYPE_LOADING) layout.addView(new ProgressBar(mContext));
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tipView = new TextView(mContext);
                tipView.setText(mTipWord);
                layout.addView(tipView);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
