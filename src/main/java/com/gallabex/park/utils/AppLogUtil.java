/*
 * Formats a throwable's message and stack frames into one text block and writes it to the Android
 * log at a chosen level, tagged with the throwable's class name. In debug builds it can also dump
 * the list of live activities.
 */
package com.gallabex.park.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.system.AppEnv;

import java.util.List;

/**
 * Log 工具，类似android.util.Log。
 */
public class AppLogUtil {

    /**
     * Builds the message, then one line per stack frame as "file:X class:Y method:Z line:N". A
     * null message is appended as the text "null", and frames without source info print a null
     * file and a negative line.
     */
    private static String getMessage(Throwable e) {
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(e.getMessage());
        stringBuilder.append("\n");
        for (StackTraceElement element : stackTraceElements) {
            stringBuilder.append("file:");
            stringBuilder.append(element.getFileName());
            stringBuilder.append(" ");
            stringBuilder.append("class:");
            stringBuilder.append(element.getClassName());
            stringBuilder.append(" ");
            stringBuilder.append("method:");
            stringBuilder.append(element.getMethodName());
            stringBuilder.append(" ");
            stringBuilder.append("line:");
            stringBuilder.append(element.getLineNumber());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Each level method uses the fully qualified exception class as its tag, e.g.
     * java.io.IOException, so entries group by exception type in logcat.
     */
    public static void v(Throwable e) {
        Log.v(e.getClass().getName(), getMessage(e));
    }

    public static void d(Throwable e) {
        Log.d(e.getClass().getName(), getMessage(e));
    }

    public static void i(Throwable e) {
        Log.i(e.getClass().getName(), getMessage(e));
    }

    public static void w(Throwable e) {
        Log.w(e.getClass().getName(), getMessage(e));
    }

    public static void e(Throwable e) {
        Log.e(e.getClass().getName(), getMessage(e));
    }

    /**
     * Does nothing outside debug builds. Otherwise it writes the count of live activities, then
     * one class name per line, at error level through LogUtils.
     */
    public static void logActivity() {
        if (!AppEnv.isDebug()) {
            return;
        }
        List<Activity> activities = Lists.newArrayList(ActivityUtils.getActivityList());
        StringBuilder sb = new StringBuilder("Activity数量：" + activities.size());
        for (Activity activity : ActivityUtils.getActivityList()) {
            sb.append("\n");
            sb.append(activity.getClass().getName());
        }
        LogUtils.e(sb.toString());
    }
}
