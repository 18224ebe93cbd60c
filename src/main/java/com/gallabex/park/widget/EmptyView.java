/*
 * Empty-state view for refreshable lists that shows a prompt text when there is no data and a
 * fixed failure message when loading fails. The prompt can be replaced with setPrompt and takes
 * effect on the next show or hide.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gallabex.park.R;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class EmptyView extends AbstractEmptyView {

    private TextView tvPrompt;
    /**
     * Default prompt used until setPrompt replaces it.
     */
    private String prompt = "暂时没有数据";

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.list_empty_view, this, true);
        tvPrompt = findViewById(R.id.tvPrompt);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
    @Override
    public void show() {
        setVisibility(VISIBLE);
        tvPrompt.setText(prompt);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        // Resetting the text here means a failure message from showFailed does not remain after a
        // later hide and show.
        tvPrompt.setText(prompt);
    }

    @Override
    public void showFailed(int code, ErrorType errorType, String iCode, String errorMsg, Object targetData) {
        // All error details are ignored; the same text is shown for every failure, and the stored
        // prompt is left unchanged.
        tvPrompt.setText("加载失败");
        setVisibility(VISIBLE);
    }
}
