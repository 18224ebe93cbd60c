/*
 * Service base whose handleResponse hands an Observable to HttpHelper.handleResult, giving
 * subclasses the UI-thread switch and the failure-to-error mapping in one call.
 */
package com.gallabex.park.network;

import com.gallabex.park.model.HttpResponse;
import com.yc.framework.android.core.service.BaseService;

import io.reactivex.Observable;

public class MainService extends BaseService {
    /**
     * 在此处执行最基础的 Observable 处理，即在请求成功或失败时的基础处理
     */
    protected <T> Observable<HttpResponse<T>> handleResponse(Observable<HttpResponse<T>> observable) {
        return HttpHelper.handleResult(observable, this);
    }
}
