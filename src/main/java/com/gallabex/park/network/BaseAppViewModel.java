/*
 * Base view model that keeps the page's failure listener through a weak reference and builds
 * RxJava error consumers from it. A subclass sets the listener with setFailHandlerListener, then
 * calls createFailHandler with a request id, and optionally a tag, to get an OnFailHandler to pass
 * as the onError consumer. The overloads that take a listener use it directly and ignore the
 * stored one.
 */
package com.gallabex.park.network;

import android.app.Application;

import com.yc.framework.android.core.http.listener.FailHandlerListener;
import com.yc.framework.android.core.http.response.OnFailHandler;
import com.yc.framework.android.core.service.BaseService;
import com.yc.framework.android.core.vm.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseAppViewModel<T extends BaseService> extends BaseViewModel<T> {
    /**
     * Held weakly so this view model does not keep the listener reachable; get() may return null
     * once the listener has been collected.
     */
    private Reference<FailHandlerListener> mReference;

    public BaseAppViewModel(Application application) {
        super(application);
    }

    @Override
    public void setFailHandlerListener(FailHandlerListener failHandlerListener) {
        // A null argument leaves any earlier listener in place instead of clearing it.
        if (failHandlerListener != null) {
            mReference = new WeakReference<>(failHandlerListener);
        }
    }

    protected FailHandlerListener getFailHandlerListener() {
        // Null both before any listener is set and after the weakly held one is collected; the
        // handlers below are then built with a null listener.
        return mReference != null ? mReference.get() : null;
    }

    protected Consumer<? super Throwable> createFailHandler(int id) {
        return new OnFailHandler(id, getFailHandlerListener());
    }
    protected Consumer<? super Throwable> createFailHandler(int id, Object tag) {
        return new OnFailHandler(id, getFailHandlerListener(), tag);
    }

    protected Consumer<? super Throwable> createFailHandler(int id, FailHandlerListener failHandlerListener) {
        return new OnFailHandler(id, failHandlerListener);
    }

    protected Consumer<? super Throwable> createFailHandler(int id, FailHandlerListener failHandlerListener, Object tag) {
        return new OnFailHandler(id, failHandlerListener, tag);
    }
}
