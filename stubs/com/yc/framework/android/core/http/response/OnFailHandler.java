// Stand-in for the maker's framework (com.yc.framework): classifies a request failure for its listener.
package com.yc.framework.android.core.http.response;

import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.event.BusUtil;
import com.yc.framework.android.core.event.Event;
import com.yc.framework.android.core.exception.WebServiceException;
import com.yc.framework.android.core.http.listener.FailHandlerListener;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

public class OnFailHandler implements Consumer<Throwable> {
    public static final String CODE_LOGON_FAILURE = "806";

    private final int id;
    private final FailHandlerListener listener;
    private final Object tag;

    public OnFailHandler(int id, FailHandlerListener listener) {
        this(id, listener, null);
    }

    public OnFailHandler(int id, FailHandlerListener listener, Object tag) {
        this.id = id;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) {
        ErrorType type;
        String iCode = null;
        String message;
        if (throwable instanceof WebServiceException) {
            type = ErrorType.BUSINESS;
            iCode = ((WebServiceException) throwable).getCode();
            message = throwable.getMessage();
            if (CODE_LOGON_FAILURE.equals(iCode)) {
                BusUtil.post(new Event.LogonFailureEvent());
            }
        } else if (throwable instanceof HttpException) {
            type = ErrorType.SERVER;
            iCode = String.valueOf(((HttpException) throwable).code());
            message = "服务器错误(" + iCode + ")";
        } else if (throwable instanceof IOException) {
            type = ErrorType.NETWORK;
            message = "网络连接失败，请稍后重试";
        } else {
            type = ErrorType.UNKNOWN;
            message = throwable.getMessage();
        }
        if (listener != null) {
            listener.onFailHandler(id, type, iCode, message, tag);
        }
    }
}
