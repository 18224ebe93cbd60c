/*
 * Builds and shows bottom wheel pickers for year and month, hour and minute, full dates, and
 * single lists of items. Every picker first gets the shared style from setPickerCommonStyle, and
 * then its own settings, which can override it because they are applied later. The full-date
 * pickers are configured inside an Observable map and shown in the subscriber, while the others
 * are configured and shown directly on the calling thread.
 */
package com.gallabex.park.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.blankj.utilcode.util.TimeUtils;
import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.RxScheduler;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.util.DateUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PickerHelper {

    /**
     * Shared look for every picker: dismiss on outside touch, 15-sized text, colours, a
     * half-screen panel anchored at the bottom, and a window width forced to the full screen
     * width.
     */
    private static void setPickerCommonStyle(WheelPicker picker) {
        picker.setCanceledOnTouchOutside(true);

        picker.setTopLineColor(ViewUtil.getRealColor(R.color.gray_CCCCCC));
        picker.setSubmitTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
        picker.setCancelTextColor(ViewUtil.getRealColor(R.color.gray_666666));
        picker.setSubmitTextSize(15);
        picker.setCancelTextSize(15);
        picker.setTextSize(15);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setHalfScreen(true);
        picker.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD), ViewUtil.getRealColor(R.color.gray_999999));
        picker.setDividerColor(ViewUtil.getRealColor(R.color.gray_DDDDDD));
        picker.setLabelTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
        picker.setShadowColor(ViewUtil.getRealColor(R.color.gray_DDDDDD), 40);
        // Changing the width in place on the window attributes works only because it is done
        // before show() is called.
        picker.getWindow().getAttributes().width = DisplayUtil.SCREEN_WIDTH_PIXELS;
    }

    /*
     * 年、月选择器
     */
    public static void showYearMonthPicker(Activity activity, int currYear, int currMonth, DatePicker.OnYearMonthPickListener listener) {
        // 模式 1：年、月
        DatePicker picker = new DatePicker(activity, 1);
        setPickerCommonStyle(picker);
        picker.setRangeStart(1980, 1, 1);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        picker.setRangeEnd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Passing -1 for either value keeps the picker's default selection instead of
        // preselecting.
        if (currYear != -1 && currMonth != -1) {
            picker.setSelectedItem(currYear, currMonth);
        }
        // No divider ratio and no cycling, so the wheels stop at the ends of the range instead of
        // wrapping.
        picker.setDividerRatio(0f);
        picker.setContentPadding(30, 14);
        picker.setCycleDisable(true);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /*
     * 时、分选择器
     */
    public static void showTimePicker(Activity activity, Integer hour, Integer minute, TimePicker.OnTimePickListener listener) {
        // 模式 3：24 小时制
        TimePicker picker = new TimePicker(activity, 3);
        setPickerCommonStyle(picker);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Covers the full 24-hour day from 00:00 to 23:59.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        // If either hour or minute is null, the wheels start at the current time, and the given
        // values are ignored.
        if (hour != null && minute != null) {
            picker.setSelectedItem(hour, minute);
        } else {
            picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        }
        picker.setDividerRatio(0f);
        picker.setContentPadding(30, 14);
        picker.setCycleDisable(true);
        picker.setOnTimePickListener(listener);
        picker.show();
    }

    /*
     * 年、月、日选择器
     */
    public static void showYearMonthDayPicker(Activity activity, DatePicker.OnYearMonthDayPickListener listener) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Uses today as the latest selectable date.
        showYearMonthDayPicker(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), listener);
    }

    /*
     * 年、月、日选择器
     */
    public static void showYearMonthDayPicker(Activity activity, int endYear, int endMonth, int endDay, DatePicker.OnYearMonthDayPickListener listener) {
        // The DatePicker is created by Observable.just on the calling thread, while the styling
        // runs in map and show() runs in the subscriber.
        Observable
                .just(new DatePicker(activity))
                .map(picker -> {
                    setPickerCommonStyle(picker);
                    picker.setUseWeight(true);
                    picker.setContentPadding(30, 14);
                    picker.setTopPadding(15);
                    picker.setRangeEnd(endYear, endMonth, endDay);
                    // The range starts at year 1, and the initial selection is fixed at 1980-01-01
                    // whatever end date is given.
                    picker.setRangeStart(1, 1, 1);
                    picker.setSelectedItem(1980, 1, 1);
                    picker.setResetWhileWheel(false);
                    picker.setOnDatePickListener(listener);
                    return picker;
                })
                .compose(RxScheduler.toUiThread())
                .subscribe(datePicker -> {
                    if (datePicker != null) {
                        datePicker.show();
                    }
                });
    }

    /*
     * 年、月、日选择器
     */
    public static void showYearMonthDayPicker(Activity activity, String currDate, int endYear, int endMonth, int endDay, DatePicker.OnYearMonthDayPickListener listener) {
        Observable
                .just(new DatePicker(activity))
                .map(picker -> {
                    // An empty value or the "请选择" placeholder is replaced by today's date in
                    // yyyy-MM-dd, so the parse always gets text in that pattern.
                    Date result = TimeUtils.string2Date(TextUtils.isEmpty(currDate) || TextUtils.equals(currDate, "请选择") ? DateUtils.format(new Date(), "yyyy-MM-dd") : currDate, DateUtils.getDateFormat("yyyy-MM-dd"));
                    setPickerCommonStyle(picker);
                    picker.setUseWeight(true);
                    picker.setContentPadding(30, 14);
                    picker.setTopPadding(15);
                    picker.setRangeEnd(endYear, endMonth, endDay);
                    picker.setRangeStart(1, 1, 1);
                    // java.util.Date counts years from 1900 and months from 0, so 1900 and 1 are
                    // added; for example, a month index of 0 becomes 1.
                    picker.setSelectedItem(result.getYear() + 1900, result.getMonth() + 1, result.getDate());
                    picker.setResetWhileWheel(false);
                    picker.setOnDatePickListener(listener);
                    return picker;
                })
                .compose(RxScheduler.toUiThread())
                .subscribe(datePicker -> {
                    if (datePicker != null) {
                        datePicker.show();
                    }
                });
    }

    /*
     * 自定义单排选择器，
     */
    public static <T> void showSinglePicker(Activity activity, ArrayList<T> datas, SinglePicker.OnItemPickListener<T> onItemPickListener) {

        // The wheel shows the items of datas; the picked item of type T is passed to
        // onItemPickListener.
        SinglePicker<T> picker = new SinglePicker<>(activity, datas);
        setPickerCommonStyle(picker);
        picker.setCycleDisable(true);
        // Called after the shared style, so this 18-size text and the padding replace the common
        // 15-size settings.
        picker.setTextSize(18);
        picker.setHalfScreen(true);
        picker.setContentPadding(0, 8);
        picker.setDividerRatio(1f);
        picker.setOnItemPickListener(onItemPickListener);
        picker.show();
    }
}
