/*
 * Title bar built in code as a FrameLayout: a bold single-line title centred in the bar, plus back
 * and right icon slots. The slots stay hidden until a show or set call gives them an image and a
 * click handler. The background defaults to white only when none was supplied, and can later be
 * replaced by a colour or made transparent.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.ViewUtil;

/**
 * 标题栏：居中标题，左侧返回图标，右侧可选图标按钮。默认白底深色标题。
 */
public class TopBar extends FrameLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final ImageView ivRight;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = DisplayUtil.dp2px(48);
        setMinimumHeight(size);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ViewUtil.getRealColor(R.color.black_333333));
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Both margins equal the 48dp icon width, so a long title is ellipsized before it reaches
        // the corner icons; for example, a 360dp bar leaves the title at most 264dp.
        lp.leftMargin = lp.rightMargin = size;
        addView(tvTitle, lp);
        // The icons are added after the title, so the frame draws them above it and they receive
        // touches where they overlap.
        ivBack = addIcon(size, Gravity.START | Gravity.CENTER_VERTICAL);
        ivRight = addIcon(size, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private ImageView addIcon(int size, int gravity) {
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // Slots start GONE, so an unused slot takes no space and catches no clicks.
        icon.setVisibility(GONE);
        addView(icon, new LayoutParams(size, size, gravity));
        return icon;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void showBlackBackIcon(OnClickListener listener) {
        showIcon(ivBack, R.drawable.ic_arrow_black, listener);
    }

    public void showWhiteBackIcon(OnClickListener listener) {
        showIcon(ivBack, R.drawable.ic_arrow_white, listener);
    }

    public void setRightAction(@DrawableRes int icon, OnClickListener listener) {
        showIcon(ivRight, icon, listener);
    }

    /**
     * Shared by the back and right slots; calling it again just swaps the image and listener on
     * the same view.
     */
    private static void showIcon(ImageView view, int icon, OnClickListener listener) {
        view.setImageResource(icon);
        view.setOnClickListener(listener);
        view.setVisibility(VISIBLE);
    }

    /**
     * Takes a colour resource id, resolved through ViewUtil, whereas setToolbarBackground takes an
     * already resolved colour value.
     */
    public void setToolbarTitleColor(@ColorRes int colorRes) {
        tvTitle.setTextColor(ViewUtil.getRealColor(colorRes));
    }

    public void setToolbarBackground(@ColorInt int color) {
        setBackgroundColor(color);
    }

    public void showTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
