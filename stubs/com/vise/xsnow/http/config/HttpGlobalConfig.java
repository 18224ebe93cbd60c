// Stand-in for XSnow's HttpGlobalConfig: the settings the OkHttp client and Retrofit are built from.
package com.vise.xsnow.http.config;

import com.vise.xsnow.http.core.ApiCookie;

import java.io.File;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Collects settings through chained setters; buildClient turns timeouts, interceptors in insertion
 * order, cookies, cache and TLS settings into an OkHttp client, while base URL and converter
 * factory are only read back through getters.
 */
public class HttpGlobalConfig {
    /** System property that points the app at another server, e.g. the local backend replacement. */
    public static final String BASE_URL_PROPERTY = "park.baseUrl";

    private String baseUrl;
    private int connectTimeout = 10;
    private int readTimeout = 10;
    private int writeTimeout = 10;
    private boolean cookie;
    private ApiCookie apiCookie;
    private boolean httpCache;
    private File httpCacheDirectory;
    private Cache cache;
    private Converter.Factory converterFactory;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;

    public HttpGlobalConfig baseUrl(String baseUrl) {
        // A set system property replaces the argument, an override the library's setter lacks;
        // with neither, the base URL stays null.
        this.baseUrl = System.getProperty(BASE_URL_PROPERTY, baseUrl);
        return this;
    }

    public HttpGlobalConfig connectTimeout(int seconds) {
        connectTimeout = seconds;
        return this;
    }

    public HttpGlobalConfig readTimeout(int seconds) {
        readTimeout = seconds;
        return this;
    }

    public HttpGlobalConfig writeTimeout(int seconds) {
        writeTimeout = seconds;
        return this;
    }

    public HttpGlobalConfig setCookie(boolean cookie) {
        this.cookie = cookie;
        return this;
    }

    public HttpGlobalConfig apiCookie(ApiCookie apiCookie) {
        this.apiCookie = apiCookie;
        return this;
    }

    public HttpGlobalConfig setHttpCache(boolean httpCache) {
        this.httpCache = httpCache;
        return this;
    }

    public HttpGlobalConfig setHttpCacheDirectory(File directory) {
        httpCacheDirectory = directory;
        return this;
    }

    public HttpGlobalConfig httpCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public HttpGlobalConfig converterFactory(Converter.Factory factory) {
        converterFactory = factory;
        return this;
    }

    public HttpGlobalConfig interceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public HttpGlobalConfig SSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
        return this;
    }

    public HttpGlobalConfig hostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (cookie && apiCookie != null) {
            builder.cookieJar(apiCookie);
        }
        if (httpCache) {
            // 10 * 1024 * 1024 is 10 MiB; with neither cache nor directory given, cache(null)
            // leaves the client uncached.
            builder.cache(cache != null ? cache : httpCacheDirectory != null ? new Cache(httpCacheDirectory, 10 * 1024 * 1024) : null);
        }
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, defaultTrustManager());
        }
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        return builder.build();
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
