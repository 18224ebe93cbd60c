/*
 * Supplies a transformer for compose that subscribes upstream on the io scheduler and delivers
 * emissions on the Android main thread.
 */
package com.gallabex.park.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx公用模块
 */
public class RxScheduler {


    /**
     * 子线程->主线程
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> toUiThread() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
