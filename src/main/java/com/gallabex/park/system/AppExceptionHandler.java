/*
 * Process-wide handler for uncaught exceptions, installed by calling init on the lazily created
 * singleton. On a crash caused by a LogonFailureException, it first runs clearUserInfo and shows
 * the exception's message as a short toast. It then runs restartApp and passes the exception to
 * the handler that was the default before init. If no earlier handler existed, it finishes all
 * activities and exits the process instead.
 */
package com.gallabex.park.system;

import android.app.AlarmManager;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yc.framework.android.core.CoreApplication;
import com.yc.framework.android.core.exception.LogonFailureException;

public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static AppExceptionHandler INSTANCE;

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    private AppExceptionHandler() {
    }

    public static AppExceptionHandler getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (AppExceptionHandler.class) {
                if (INSTANCE == null)
                    INSTANCE = new AppExceptionHandler();
            }
        }
        return INSTANCE;
    }

    public void init() {
        //获取系统默认的UncaughtException处理器
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该处理器为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //如果是登陆异常
        if (e instanceof LogonFailureException) {
            clearUserInfo();
            ToastUtils.showShort(e.getMessage());
        }
        restartApp();
        //如果系统默认的异常处理器存在，则将异常交给系统处理
        if (mDefaultUncaughtExceptionHandler != null) {
            // Passing the exception to the earlier default handler lets its normal crash handling
            // still run.
            mDefaultUncaughtExceptionHandler.uncaughtException(t, e);
        } else {
            closeApp();
        }
    }

    private void restartApp() {
        Context context = CoreApplication.getApplication().getApplicationContext();
        if (context != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
    }

    private void closeApp() {
        ActivityUtils.finishAllActivities();
        // Exits with status 0 after all activities are finished.
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void clearUserInfo() {

    }

}
