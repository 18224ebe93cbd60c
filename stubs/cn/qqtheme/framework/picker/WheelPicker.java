// Stands in for AndroidPicker's WheelPicker (cn.qqtheme.framework.picker): a dialog of number wheels with cancel/submit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private int gravity = Gravity.BOTTOM;
    private int submitTextColor = 0xFF0099CC, cancelTextColor = 0xFF666666, submitTextSize = 15, cancelTextSize = 15;
    private boolean cycleDisable;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's window, there before show(). */
    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    /** In sp. */
    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    /** In sp. */
    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    /** Whether a wheel stops at its ends instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    // The look of the wheels themselves is the platform's here; these keep the callers' settings out.
    public void setTopLineColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setTextColor(int selectedColor, int normalColor) {
    }

    public void setDividerColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setShadowColor(int color, int alpha) {
    }

    public void setDividerRatio(float ratio) {
    }

    public void setContentPadding(int leftRight, int topBottom) {
    }

    public void setHalfScreen(boolean halfScreen) {
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Hands the picked value to the listener. */
    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        setRange(wheel, min, max);
        wheel.setValue(value);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void setRange(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = button("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel);
        bar.addView(new TextView(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        makeWheels(row);
        root.addView(row);
        dialog.setContentView(root);
        // Only the gravity is set on the window, so the dialog keeps the platform's default width,
        // while the library's picker spans the screen width.
        getWindow().setGravity(gravity);
        dialog.show();
    }

    private TextView button(String text, int color, int size) {
        TextView button = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        return button;
    }
}
