// Stand-in for QMUI 1.x QMUIDialogBuilder: builds a QMUIDialog from a title, the subclass's content and a row of action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected Context mContext;
    protected QMUIDialog mDialog;
    protected String mTitle;
    // Made at once, so a subclass may fill it before or after the dialog is created.
    protected TextView mTitleView;
    protected List<QMUIDialogAction> mActions = new ArrayList<>();
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public QMUIDialogBuilder(Context context) {
        mContext = context;
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    public T setTitle(String title) {
        mTitle = title;
        mTitleView.setText(title);
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
        return addAction(0, str, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconResId, str, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        // The dialog gets no theme in this stub, unlike QMUI, which creates it with its own dialog
        // style.
        mDialog = new QMUIDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding / 2);
        mTitleView.setVisibility(TextUtils.isEmpty(mTitleView.getText()) ? View.GONE : View.VISIBLE);
        if (mTitleView.getParent() != null) ((ViewGroup) mTitleView.getParent()).removeView(mTitleView);
        root.addView(mTitleView);
        onCreateContent(mDialog, root, mContext);
        LinearLayout actions = new LinearLayout(mContext);
        actions.setGravity(Gravity.END);
        for (int i = 0; i < mActions.size(); i++) {
            actions.addView(mActions.get(i).buildActionView(mDialog, i));
        }
        // This stub adds the action row even when no action was added, while QMUI adds no action
        // bar then.
        root.addView(actions);
        mDialog.setContentView(root);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return mDialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);
}
