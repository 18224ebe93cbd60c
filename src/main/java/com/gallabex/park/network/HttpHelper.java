/*
 * Static helpers that build OkHttp request bodies and multipart file parts, and that reshape a
 * response Observable so a server-side failure arrives as an error. handleResult(observable,
 * service) moves emissions to the UI thread and then flatMaps each HttpResponse. A successful
 * response is re-emitted unchanged through toObservable, and any other response becomes a
 * WebServiceException carrying its code and message. Subscribers therefore get onNext only for
 * successful responses.
 */
package com.gallabex.park.network;

import com.gallabex.park.model.HttpResponse;
import com.yc.framework.android.core.exception.WebServiceException;
import com.yc.framework.android.core.service.BaseService;
import com.yc.framework.android.core.util.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpHelper {
    public static final String MEDIA_JSON = "application/json";
    public static final String MEDIA_MULTIPART = "multipart/form-data";

    /**
     * 构造请求参数
     * @param mediaType 参数类型
     * @param object 参数值
     * @return 封装之后的参数
     */
    public static RequestBody createRequestBody(String mediaType, Object object) {
        // String.valueOf turns any value into text, so the number 42 becomes the body text 42 with
        // the given media type, and null becomes the text null.
        return RequestBody.create(MediaType.parse(mediaType), String.valueOf(object));
    }

    /**
     * 构造form表单参数
     * @param object 参数值
     * @return 封装之后的参数
     */
    public static RequestBody createMultipartParam(Object object) {
        return createRequestBody(MEDIA_MULTIPART, object);
    }

    /**
     * 构造单个文件参数
     * @param name 参数名称
     * @param file 文件
     * @return 封装之后的参数
     */
    public static MultipartBody.Part createMultipartBody(String name, File file) {
        // The file's bytes are read when the request body is written, not here; the part's
        // filename is the file's own name without its directory.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MEDIA_MULTIPART), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    /**
     * 构造多个文件参数
     * @param name 参数名称
     * @param files 文件列表
     * @return 封装之后的参数列表
     */
    public static List<MultipartBody.Part> createMultipartBodyList(String name, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Null or empty input yields an empty list, never null; otherwise each file becomes its
        // own part under the same form name, in list order.
        if (files != null && files.size() > 0) {
            for (File file : files) {
                MultipartBody.Part part = createMultipartBody(name, file);
                parts.add(part);
            }
        }
        return parts;
    }

    public static <T> ObservableTransformer<HttpResponse<T>, HttpResponse<T>> handleResult() {
        return new ObservableTransformer<HttpResponse<T>, HttpResponse<T>>() {
            @Override
            public ObservableSource<HttpResponse<T>> apply(Observable<HttpResponse<T>> upstream) {
                // flatMap lets one branch emit the response and the other emit an error, so a
                // failed response ends the stream through onError instead of reaching onNext.
                return upstream.flatMap(new Function<HttpResponse<T>, ObservableSource<? extends HttpResponse<T>>>() {
                    @Override
                    public ObservableSource<? extends HttpResponse<T>> apply(HttpResponse<T> httpResponse) throws Exception {
                        if (httpResponse.isSuccess()) {
                            return HttpHelper.toObservable(httpResponse);
                        } else {
                            return Observable.error(
                                    new WebServiceException(
                                            httpResponse.getCode(),
                                            httpResponse.getMessage()
                                    )
                            );
                        }
                    }
                });
            }
        };
    }

    public static <T> Observable<HttpResponse<T>> handleResult(Observable<HttpResponse<T>> observable, BaseService baseService) {
        // The success check is composed after the thread switch from RxJavaUtils.toUiThread, so
        // both the passed-through response and the WebServiceException are delivered after that
        // switch.
        return observable.compose(RxJavaUtils.toUiThread()).compose(HttpHelper.<T>handleResult());
    }

    public static <T> Observable<T> toObservable(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // Emits the single value and then completes; if emitting throws, the exception
                // goes to onError instead of escaping subscribe.
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
