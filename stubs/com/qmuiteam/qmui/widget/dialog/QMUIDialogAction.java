// Stand-in for QMUI 1.x QMUIDialogAction: one dialog button that calls its listener with the dialog and its index.
package com.qmuiteam.qmui.widget.dialog;

import android.widget.Button;

public class QMUIDialogAction {

    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final int mIconRes;
    private final CharSequence mStr;
    private final int mActionProp;
    private final ActionListener mListener;

    public QMUIDialogAction(int iconRes, CharSequence str, int actionProp, ActionListener listener) {
        mIconRes = iconRes;
        mStr = str;
        mActionProp = actionProp;
        mListener = listener;
    }

    public Button buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(dialog.getContext());
        button.setText(mStr);
        button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        // A negative action, such as delete, is drawn in red.
        if (mActionProp == ACTION_PROP_NEGATIVE) button.setTextColor(0xFFFA3A3A);
        button.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(dialog, index);
        });
        return button;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
