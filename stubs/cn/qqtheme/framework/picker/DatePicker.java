// Stands in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): year, month and (in mode 0) day wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private int[] start = {2010, 1, 1}, end = {2030, 12, 31}, selected;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    /** Year and month, for the year-month mode. */
    public void setSelectedItem(int year, int month) {
        selected = new int[]{year, month, 1};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    // Wheels here are always even width, always keep the picked day, and have no padding to set.
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int padding) {
    }

    public void setResetWhileWheel(boolean reset) {
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = addWheel(row, start[0], Math.max(start[0], end[0]), selected[0]);
        monthWheel = addWheel(row, 1, 12, selected[1]);
        if (mode == YEAR_MONTH_DAY) dayWheel = addWheel(row, 1, 31, selected[2]);
        limit();
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> limit();
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
    }

    /** Keeps the month and day wheels inside the range and the month's length. */
    private void limit() {
        int year = yearWheel.getValue();
        setRange(monthWheel, year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12);
        if (dayWheel == null) return;
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        setRange(dayWheel, year == start[0] && month == start[1] ? start[2] : 1,
                year == end[0] && month == end[1] ? end[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        // Month and day go out unpadded, as "3" for March; the library's DatePicker pads them to
        // two digits, as "03".
        String year = String.valueOf(yearWheel.getValue()), month = String.valueOf(monthWheel.getValue());
        if (listener instanceof OnYearMonthDayPickListener && dayWheel != null) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(year, month, String.valueOf(dayWheel.getValue()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(year, month);
        }
    }
}
