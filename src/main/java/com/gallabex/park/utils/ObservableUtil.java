/*
 * Schedules a one-shot callback after the delay held in TimeEnum.DELAY_LOAD_TIME, delivered on the
 * Android main thread.
 */
package com.gallabex.park.utils;

import com.gallabex.park.enums.TimeEnum;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableUtil {
    /**
     * 延时加载执行
     *
     * @param consumer 消费者
     * @return Disposable
     */
    public static Disposable delayTimerLoad(Consumer<Long> consumer) {
        // Disposing the returned Disposable before the timer fires cancels the callback.
        return Observable.timer(TimeEnum.DELAY_LOAD_TIME.duration, TimeEnum.DELAY_LOAD_TIME.unit, AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
