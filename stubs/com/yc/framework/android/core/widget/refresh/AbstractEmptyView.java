// Stand-in for the maker's framework (com.yc.framework): the view a list shows when it is empty or failed, written from its callers.
package com.yc.framework.android.core.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.framework.android.core.enums.ErrorType;

public abstract class AbstractEmptyView extends FrameLayout {

    public AbstractEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void showFailed(int code, ErrorType type, String iCode, String errorMsg, Object targetData);
}
