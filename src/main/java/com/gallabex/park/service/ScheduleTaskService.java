/*
 * Counts the user's online minutes for each daily period and fires red-packet open events at set
 * minute marks. A single-thread scheduler ticks once a minute. Each tick runs only while the user
 * is logged in: it reloads the dig counter and online time from CacheUtil, and if the app is in
 * the foreground, fewer than four digs are done and the last dig succeeded, it adds a minute and
 * persists it. Main-thread event-bus handlers report dig results and foreground changes, so state
 * shared with the scheduler thread is held in static atomics and a volatile field. All counters
 * reset once the clock passes noon after the stored period start.
 */
package com.gallabex.park.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.CacheUtil;
import com.yc.framework.android.core.event.BusUtil;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleTaskService extends Service {
    /**
     * Cleared by DigFailedEvent and set again by AddDigCounterEvent. While it is false, ticks add
     * no minutes, so online time stays on the same mark and the open event is posted again each
     * minute until a dig succeeds.
     */
    public static volatile AtomicBoolean isLastDigSuccess = new AtomicBoolean(true);
    private static volatile AtomicBoolean isAppResume = new AtomicBoolean(true);
    /**
     * Online time in minutes, because each one-minute tick adds INTERVAL_DELTA once; every tick
     * reloads it from the cache.
     */
    private static volatile AtomicLong onlineTime = new AtomicLong(0L);
    private static volatile long periodStartTime = 0;//开红包时间期间开始时间 毫秒
    private static volatile AtomicInteger digCounter = new AtomicInteger(0);//挖取计数

    public static final long DELAY_TIME = 1;//延迟时间
    public static final int INTERVAL_DELTA = 1;//挖取间隔的时间跨度
    public static final int FIRST_TIME = 1;//第一次挖取的时间跨度
    public static final int SECOND_TIME = 3;//第二次挖取的时间跨度
    public static final int THIRD_TIME = 10;//第三次挖取的时间跨度
    public static final int FORTH_TIME = 30;//第四次挖取的时间跨度
    public static final int MAX_DIG_COUNT = 4;//每个时段最大的挖取次数

    private ScheduledExecutorService mScheduler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes this instance to the bus; onDestroy unregisters it.
        BusUtil.register(this);
        startSchedulerTask();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A started service, not a bound one: returning null means no client can bind.
        return null;
    }

    /**
     * 挖取失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDigFailedEvent(AppEvent.DigFailedEvent event) {
        isLastDigSuccess.set(false);
    }

    /**
     * 累计挖取次数，用于执行下次开红包计划
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDigCounterEvent(AppEvent.AddDigCounterEvent event) {
        isLastDigSuccess.set(true);
        //更新开红包计数并写入缓存
        int currentCount = digCounter.addAndGet(1);
        // Persisting here is needed because each tick overwrites digCounter from the cache, so an
        // increment kept only in memory would be lost on the next tick.
        CacheUtil.updateDigCounter(currentCount);
    }

    /**
     * 接收App切换前后台的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppResumeEvent(AppEvent.AppResumeEvent event) {
        isAppResume.set(event.isResume);
    }

    private void startSchedulerTask() {
        periodStartTime = CacheUtil.getPeriodStartTime();
        //若本地存储的时段开始时间不大于0，则重置时段开始时间
        if (periodStartTime <= 0) {
            resetPeriodTime();
        }
        // This is used for the check at start only. Every tick computes noon of the current day
        // again.
        final long noonDateInMillis = getNoonDateInMillis();//十二点的毫秒数
        //若时段开始时间早于当日十二点且当前时间已过十二点，则将时段开始时间，累计时间和计数都重置
        if (periodStartTime < noonDateInMillis && System.currentTimeMillis() > noonDateInMillis) {
            resetParams();
        }
        //使用定时器开启轮询，延迟1分钟后每1分钟执行一次
        mScheduler = Executors.newSingleThreadScheduledExecutor();

        // Example: started at 10:00, the first tick runs at 10:01. With the app in the foreground
        // and every dig succeeding, events fire on the 1st, 3rd, 10th and 30th counted minute. An
        // exception thrown out of a tick stops all later runs.
        mScheduler.scheduleAtFixedRate(() -> {
            //只有登录情况下，才进行轮询操作
            if (CacheUtil.getLoginState()) {
                long currentTime = System.currentTimeMillis();//毫秒
                long todayNoonInMillis = getNoonDateInMillis();//当日十二点的毫秒数
                //时段开始时间早于十二点且当前时间已过十二点，则重置各项参数
                if (periodStartTime < todayNoonInMillis && currentTime > todayNoonInMillis) {
                    // After a reset, periodStartTime lies past today's noon, so the test stays
                    // false until the next day's noon has passed. E.g. a reset at 12:01 is next
                    // repeated on the first tick after 12:00 the following day.
                    ScheduleTaskService.this.resetParams();
                }
                //每次轮询时从缓存读取最新的计数和在线时长
                digCounter.set(CacheUtil.getDigCounter());
                onlineTime.set(CacheUtil.getOnlineTime());
                //若App处于前台运行，则轮询累加在线时长，否则不会累加，累加上限次数为4次，若超过了4次则不会累加
                if (isAppResume.get() && digCounter.get() < MAX_DIG_COUNT) {
                    //上次挖取成功才累加时长
                    if (isLastDigSuccess.get()) {
                        onlineTime.addAndGet(INTERVAL_DELTA);
                        CacheUtil.updateOnlineTime(onlineTime.get());
                    }
                    //开启红包启动点为1,3,10,30分钟
                    if (onlineTime.get() == FIRST_TIME || onlineTime.get() == SECOND_TIME || onlineTime.get() == THIRD_TIME || onlineTime.get() == FORTH_TIME) {
                        BusUtil.post(new AppEvent.OpenRedPacketEvent(onlineTime.get()));
                    }
                }
                LogUtils.e("累计在线时间：" + onlineTime.get());
            }
        }, DELAY_TIME, INTERVAL_DELTA, TimeUnit.MINUTES);
    }

    /**
     * 获取当日十二点整的毫秒数
     */
    public long getNoonDateInMillis() {
        // Uses today's date in the device's default time zone, so the value is in the future
        // before midday; e.g. at 09:30 it returns 12:00:00.000 of the same day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }

    /**
     * 重置所有的参数，包括在线时间、开红包次数、时段开始时间
     */
    public void resetParams() {
        onlineTime.set(0L);
        digCounter.set(0);
        // Memory is cleared first and then written to the cache, so the next tick's reload reads
        // zeros rather than the old counts.
        resetPeriodTime();
        CacheUtil.updateOnlineTime(onlineTime.get());
        CacheUtil.updateDigCounter(digCounter.get());
    }

    /**
     * 重置时段开始时间
     */
    public void resetPeriodTime() {
        // Uses wall-clock time, so changing the device clock shifts where the period starts.
        periodStartTime = System.currentTimeMillis();
        CacheUtil.updatePeriodStartTime(periodStartTime);
    }

    @Override
    public void onDestroy() {
        BusUtil.unregister(this);
        try {
            if (null != mScheduler) {
                // With the executor's default policy, shutdown cancels the periodic task, so no
                // new tick starts after destruction.
                mScheduler.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
