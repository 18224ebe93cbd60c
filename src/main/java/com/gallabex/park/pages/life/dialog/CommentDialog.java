/*
 * Bottom, full-width dialog with one text box and a send button. The view comes from BaseDialog's
 * onCreateView using getLayoutId; the box then takes focus and onStart asks for the soft keyboard,
 * so typing can begin at once. Sending trims the text and refuses empty input with a toast;
 * otherwise it hides the keyboard, hands the text to the listener and dismisses.
 */
package com.gallabex.park.pages.life.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;

/**
 * 底部留言输入框：输入不为空时点发送回调内容并关闭
 */
public class CommentDialog extends BaseDialog {
    private EditText etComment;
    /**
     * Optional; when unset, sending still closes the dialog but the text goes nowhere.
     */
    private OnSendClickListener onSendClickListener;

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        etComment = view.findViewById(R.id.etComment);
        etComment.requestFocus();
        view.findViewById(R.id.tvSend).setOnClickListener(v -> send());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // STATE_VISIBLE opens the keyboard when the window shows, and ADJUST_RESIZE shrinks
            // the window so the bottom-aligned box stays above the keyboard.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty, and the listener receives the
        // trimmed text, e.g. "  hi " becomes "hi".
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入留言内容");
            return;
        }
        KeyboardUtils.hideSoftInput(etComment);
        if (onSendClickListener != null) {
            onSendClickListener.onSend(content);
        }
        dismiss();
    }

    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean needAnimation() {
        return true;
    }

    public interface OnSendClickListener {
        void onSend(String content);
    }
}
