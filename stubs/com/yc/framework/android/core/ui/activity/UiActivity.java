// Stand-in for the maker's framework (com.yc.framework): base activity that binds its layout and view model, written from its callers.
package com.yc.framework.android.core.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.yc.framework.android.core.vm.BaseViewModel;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class UiActivity<VM extends BaseViewModel> extends SupportActivity {
    private static final long EXIT_INTERVAL = 2000;
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        createViewModel();
        initData(savedInstanceState);
        initView(savedInstanceState);
        loadData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    public abstract VM createViewModel();

    protected <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(modelClass);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    /** The first back asks for a second one; a second within two seconds finishes. */
    protected void onDoubleClickBack() {
        long now = SystemClock.uptimeMillis();
        if (mLastBackTime != 0 && now - mLastBackTime < EXIT_INTERVAL) {
            finish();
        } else {
            mLastBackTime = now;
            ToastUtils.showShort("再按一次退出");
        }
    }
}
