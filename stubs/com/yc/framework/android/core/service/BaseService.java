// Stand-in for the maker's framework (com.yc.framework): builds Retrofit services from the app's HttpGlobalConfig.
package com.yc.framework.android.core.service;

import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.yc.framework.android.core.CoreApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BaseService {
    private static Retrofit sRetrofit;
    private static HttpGlobalConfig sRetrofitConfig;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected <T> T createService(Class<T> service) {
        return retrofit().create(service);
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void clear() {
        mDisposables.clear();
    }

    private static synchronized Retrofit retrofit() {
        HttpGlobalConfig config = CoreApplication.getHttpConfig();
        if (sRetrofit == null || sRetrofitConfig != config) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(config.buildClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            if (config.getConverterFactory() != null) {
                builder.addConverterFactory(config.getConverterFactory());
            }
            sRetrofit = builder.build();
            sRetrofitConfig = config;
        }
        return sRetrofit;
    }
}
