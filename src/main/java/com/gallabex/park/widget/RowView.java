/*
 * Builds a horizontal settings row in code: an optional icon from android:src, a label from
 * android:text that takes all spare width, and a trailing arrow glyph. The constructor reads both
 * attributes and adds its own children. onFinishInflate then moves the arrow after any children
 * declared inside the row in XML, so those children sit between the label and the arrow.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.ViewUtil;

/**
 * 设置/菜单行：图标（android:src）、文字（android:text）、右侧箭头。布局里写在 RowView 内的子 View 排在文字和箭头之间。
 */
public class RowView extends LinearLayout {
    /**
     * Order matters: index 0 of the TypedArray is src and index 1 is text, matching the
     * getDrawable(0) and getText(1) calls below.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    private final TextView tvLabel;
    private final TextView tvArrow;

    public RowView(Context context) {
        this(context, null);
    }

    public RowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DisplayUtil.dp2px(50));
        int padding = DisplayUtil.dp2px(16);
        setPadding(padding, 0, padding, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = ta.getDrawable(0);
        CharSequence label = ta.getText(1);
        ta.recycle();

        // The icon view is created only when src is set, so a row without one starts directly with
        // the label.
        if (icon != null) {
            ImageView ivIcon = new ImageView(context);
            ivIcon.setImageDrawable(icon);
            int size = DisplayUtil.dp2px(22);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = DisplayUtil.dp2px(12);
            addView(ivIcon, lp);
        }
        tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLabel.setTextColor(ViewUtil.getRealColor(R.color.black_333333));
        // Width 0 with weight 1 makes the label absorb the remaining width, pushing the arrow to
        // the right edge.
        addView(tvLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvArrow = new TextView(context);
        tvArrow.setText("›");
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvArrow.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
        tvArrow.setPadding(DisplayUtil.dp2px(8), 0, 0, 0);
        addView(tvArrow);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局中的子 View 加在箭头之后，把箭头移回最后
        removeView(tvArrow);
        addView(tvArrow);
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }
}
