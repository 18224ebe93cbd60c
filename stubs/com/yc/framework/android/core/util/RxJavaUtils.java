// Stand-in for the maker's framework (com.yc.framework): Rx scheduling helpers.
package com.yc.framework.android.core.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {
    public static <T> ObservableTransformer<T, T> toUiThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
