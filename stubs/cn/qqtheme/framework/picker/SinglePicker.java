// Stands in for AndroidPicker's SinglePicker (cn.qqtheme.framework.picker): one wheel over the items, shown by toString().
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class SinglePicker<T> extends WheelPicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private NumberPicker wheel;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        if (items.isEmpty()) return;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel = addWheel(row, 0, 0, 0);
        wheel.setDisplayedValues(names);
        setRange(wheel, 0, names.length - 1);
    }

    @Override
    protected void onSubmit() {
        if (wheel != null && listener != null) listener.onItemPicked(wheel.getValue(), items.get(wheel.getValue()));
    }
}
