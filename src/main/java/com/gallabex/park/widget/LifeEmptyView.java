/*
 * Empty-state view for a list that inflates its own layout. It shows a fixed prompt when shown and
 * a fixed failure message when loading fails, and it passes a click listener on to its create
 * button. The prompt text is shared state that show, hide and showFailed each rewrite.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallabex.park.R;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 历程空视图
 *
 */
public class LifeEmptyView extends AbstractEmptyView {
    private TextView tvPrompt,tvCreate;
    public LifeEmptyView(Context context) {
        this(context,null);
    }

    public LifeEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LifeEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the children directly to this view, so the findViewById calls below must come
        // after it.
        LayoutInflater.from(context).inflate(R.layout.list_life_empty_view,this,true);
        tvPrompt=findViewById(R.id.tvPrompt);
        tvCreate=findViewById(R.id.tvCreate);
    }

    @Override
    public void showFailed(int errorCode, ErrorType type, String iCode, String errorMsg, Object targetData) {
        tvPrompt.setText("加载失败");
        setVisibility(View.VISIBLE);
    }

    public void showPromptText() {
        tvPrompt.setText("暂时没有创建元宇宙族谱/家谱/记忆谱");
    }
    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        showPromptText();
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
        // Resets the prompt even while hidden, which replaces any failure text.
        showPromptText();
    }

    public void setCreateClickListener(View.OnClickListener createClickListener) {
        tvCreate.setOnClickListener(createClickListener);
    }
}
