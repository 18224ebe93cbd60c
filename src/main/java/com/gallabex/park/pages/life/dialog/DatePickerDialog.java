/*
 * Bottom, full-width dialog around a DatePicker. Cancel only dismisses; OK formats the picked date
 * as yyyy-MM-dd, passes it to the listener if one is set, then dismisses either way. The overrides
 * supply layout, width, gravity and the animation flag to BaseDialog.
 */
package com.gallabex.park.pages.life.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;

import java.util.Locale;

/**
 * 底部日期选择，确定后回调 yyyy-MM-dd 格式的日期
 */
public class DatePickerDialog extends BaseDialog {
    private OnSelectedListener onSelectedListener;

    public static DatePickerDialog newInstance() {
        return new DatePickerDialog();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        DatePicker datePicker = view.findViewById(R.id.datePicker);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        // The picker is read at the moment OK is tapped, so the callback gets whatever the user
        // last scrolled to.
        view.findViewById(R.id.tvOk).setOnClickListener(v -> {
            if (onSelectedListener != null) {
                // DatePicker months are zero-based, hence +1; zero padding turns month 0 into
                // "01", and Locale.US keeps the digits ASCII whatever the device language.
                onSelectedListener.onSelected(String.format(Locale.US, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            }
            dismiss();
        });
        return view;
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

    public interface OnSelectedListener {
        void onSelected(String date);
    }
}
