/*
 * Three-section drop-down bar whose views are bound through BindFrameLayout and then adjusted by
 * callers through setters. Labels, click listeners, colors and arrow icons are set per section.
 * The middle section and its divider are made visible only through setMiddleLabel, while
 * showRightLabel toggles the right section together with its divider.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;

public class DropDownView extends BindFrameLayout {

    /**
     * Fields are package-private so the generated DropDownView_ViewBinding in this package can
     * assign them.
     */
    @BindView(R.id.llDropDown)
    LinearLayout llDropDown;
    @BindView(R.id.tvLeftLabel)
    TextView tvLeftLabel;
    @BindView(R.id.tvMiddleLabel)
    TextView tvMiddleLabel;
    @BindView(R.id.tvRightLabel)
    TextView tvRightLabel;
    @BindView(R.id.ivLeftArrow)
    ImageView ivLeftArrow;
    @BindView(R.id.ivMiddleArrow)
    ImageView ivMiddleArrow;
    @BindView(R.id.ivRightArrow)
    ImageView ivRightArrow;
    @BindView(R.id.flLeft)
    FrameLayout flLeft;
    @BindView(R.id.flMiddle)
    FrameLayout flMiddle;
    @BindView(R.id.flRight)
    FrameLayout flRight;
    @BindView(R.id.vSplit1)
    View vSplit1;
    @BindView(R.id.vSplit2)
    View vSplit2;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, View v, AttributeSet attrs) {

        // Runs after binding, so every arrow starts with the same down icon; only the left and
        // right arrows can be changed later.
        ivLeftArrow.setImageResource(R.drawable.ic_down_arrow);
        ivRightArrow.setImageResource(R.drawable.ic_down_arrow);
        ivMiddleArrow.setImageResource(R.drawable.ic_down_arrow);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.component_drop_down;
    }

    public void setLeftLabel(String label) {
        tvLeftLabel.setText(label);
    }

    public void setMiddleLabel(String label) {
        // Nothing in this class hides the middle section again once a label has been set.
        flMiddle.setVisibility(View.VISIBLE);
        vSplit2.setVisibility(View.VISIBLE);
        tvMiddleLabel.setText(label);
    }

    public void setRightLabel(String label) {
        tvRightLabel.setText(label);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        flLeft.setOnClickListener(listener);
    }

    public void setMiddleOnClickListener(OnClickListener listener) {
        flMiddle.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        flRight.setOnClickListener(listener);
    }

    public void setLeftColor(int color) {
        tvLeftLabel.setTextColor(color);
    }

    public void setLeftArrowRes(int res) {
        ivLeftArrow.setImageResource(res);
    }

    public void setRightColor(int color) {
        tvRightLabel.setTextColor(color);
    }

    public void setRightArrowRes(int res) {
        ivRightArrow.setImageResource(res);
    }

    /**
     * One color is applied to both dividers.
     */
    public void setSplitViewColor(int color) {
        vSplit1.setBackgroundColor(color);
        vSplit2.setBackgroundColor(color);
    }

    public void setBgColor(int color) {
        llDropDown.setBackgroundColor(color);
    }

    /**
     * Takes a resource ID, unlike setBgColor, which takes a color value.
     */
    public void setBgColorRes(int res) {
        llDropDown.setBackgroundResource(res);
    }

    public void showRightLabel(boolean show) {
        // Shows or hides the right section together with the divider in front of it.
        vSplit1.setVisibility(show ? View.VISIBLE : View.GONE);
        flRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
