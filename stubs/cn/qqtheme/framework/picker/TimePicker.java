// Stands in for AndroidPicker's TimePicker (cn.qqtheme.framework.picker): hour and minute wheels, 24-hour.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int[] start = {0, 0}, end = {23, 59}, selected = {0, 0};
    private NumberPicker hourWheel, minuteWheel;
    private OnTimePickListener listener;

    /** The mode picks 24 or 12 hours; the wheels here are always 24-hour. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        start = new int[]{hour, minute};
    }

    public void setRangeEnd(int hour, int minute) {
        end = new int[]{hour, minute};
    }

    public void setSelectedItem(int hour, int minute) {
        selected = new int[]{hour, minute};
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        hourWheel = addWheel(row, start[0], Math.max(start[0], end[0]), selected[0]);
        minuteWheel = addWheel(row, 0, 59, selected[1]);
        limit();
        hourWheel.setOnValueChangedListener((picker, oldVal, newVal) -> limit());
    }

    private void limit() {
        int hour = hourWheel.getValue();
        setRange(minuteWheel, hour == start[0] ? start[1] : 0, hour == end[0] ? end[1] : 59);
    }

    @Override
    protected void onSubmit() {
        // Hour and minute go out unpadded, as "9" and "5", where the library's TimePicker gives
        // "09" and "05".
        if (listener != null) listener.onTimePicked(String.valueOf(hourWheel.getValue()), String.valueOf(minuteWheel.getValue()));
    }
}
