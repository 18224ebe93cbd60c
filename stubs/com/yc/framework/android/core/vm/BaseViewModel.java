// Stand-in for the maker's framework (com.yc.framework): view model holding its service.
package com.yc.framework.android.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.yc.framework.android.core.http.listener.FailHandlerListener;
import com.yc.framework.android.core.service.BaseService;

public abstract class BaseViewModel<S extends BaseService> extends AndroidViewModel {
    protected S mBaseService;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mBaseService = createService();
    }

    protected abstract S createService();

    /** Subclasses keep the listener that their fail handlers report to. */
    public void setFailHandlerListener(FailHandlerListener failHandlerListener) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mBaseService != null) {
            mBaseService.clear();
        }
    }
}
