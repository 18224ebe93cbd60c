/*
 * Application subclass that fills CoreApplication's setup hooks. It reports the debug flag from
 * AppEnv and, in initAppInMain, sets up screen metrics, the Durban crop tool and the photo
 * picker's image loader. It also builds the global ViseHttp configuration in two steps. A private
 * builder sets timeouts, cookies, a disk cache, Gson conversion, the shared interceptor chain and
 * TLS. The overridden hook then adds the token interceptor and the base URL.
 */
package com.gallabex.park.system;

import android.app.Application;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

import com.gallabex.park.helper.FixedGlideImageLoader;
import com.gallabex.park.network.TLSSocketFactory;
import com.gallabex.park.network.TokenInterceptor;
import com.gallabex.park.network.factory.GsonConverterFactory;
import com.gallabex.park.utils.DisplayUtil;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.vise.xsnow.http.core.ApiCookie;
import com.vise.xsnow.http.interceptor.NoCacheInterceptor;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.durban.DurbanConfig;
import com.yc.framework.android.core.CoreApplication;
import com.yc.framework.android.core.http.interceptor.AuthorizedInterceptor;
import com.yc.framework.android.core.http.interceptor.HeadSidInterceptor;
import com.yc.framework.android.core.http.interceptor.HeaderInterceptor;
import com.yc.framework.android.core.http.interceptor.LoggerInterceptor;
import com.yc.framework.android.core.http.interceptor.NoNetworkInterceptor;
import com.yc.framework.android.core.http.interceptor.RequestBodyInterceptor;
import com.yc.framework.android.core.util.JsonUtils;

import java.io.File;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Cache;

public class AppContext extends CoreApplication {

    @Override
    protected boolean isDebug() {
        // Follows AppEnv, which is true only when the environment constant is DEVELOP.
        return AppEnv.isDebug();
    }

    @Override
    protected void initAppInMain(Application application, boolean isDebug) {
        //屏幕显示工具初始化
        DisplayUtil.init(this);
        //初始化 Durban 图片裁剪
        Durban.initialize(DurbanConfig.newBuilder(this)
                .setLocale(Locale.getDefault())
                .build());
        // Replaces the photo picker's image loader globally, so picker views created after this
        // point use FixedGlideImageLoader.
        BGAImage.setImageLoader(new FixedGlideImageLoader());
    }

    /**
     * 初始化Http
     */
    @Override
    protected HttpGlobalConfig initHttp(Application application, boolean isDebug) {
        // This calls the private overload, not itself: the single boolean argument selects the
        // builder below.
        HttpGlobalConfig config = initHttp(isDebug);
        // Appended after all the interceptors that the private builder registered.
        config.interceptor(new TokenInterceptor());
        config.baseUrl(AppEnv.BASE_URL);
        return config;
    }

    private HttpGlobalConfig initHttp(boolean isDebug) {
        return ViseHttp.CONFIG()
                .connectTimeout(5)//连接超时时间： 秒
                .readTimeout(15)//读取超时时间： 秒
                .writeTimeout(20)//写入超时时间： 秒
                .setCookie(true)//自动管理cookie
                .apiCookie(new ApiCookie(this))//cookie缓存容器
                .setHttpCache(true)//开启缓存策略
                .setHttpCacheDirectory(new File(ViseHttp.getContext().getExternalCacheDir(), "http_cache"))//缓存目录
                .httpCache(new Cache(new File(ViseHttp.getContext().getExternalCacheDir(), "http_cache"), 10 * 1024 * 1024))
                .converterFactory(GsonConverterFactory.create(JsonUtils.getGson()))// 设置请求转换工厂
                .interceptor(new NoNetworkInterceptor())
                .interceptor(new NoCacheInterceptor())
                .interceptor(new HeaderInterceptor())
                .interceptor(new HeadSidInterceptor())
                .interceptor(new RequestBodyInterceptor())
                .interceptor(new AuthorizedInterceptor())
                .interceptor(new LoggerInterceptor().setDebug(isDebug))
                .SSLSocketFactory(new TLSSocketFactory())//Https Socket
                .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
    }
}
