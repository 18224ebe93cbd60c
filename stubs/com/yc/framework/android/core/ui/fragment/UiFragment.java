// Stand-in for the maker's framework (com.yc.framework): base fragment that binds its layout and view model, written from its callers.
package com.yc.framework.android.core.ui.fragment;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.http.listener.FailHandlerListener;
import com.yc.framework.android.core.vm.BaseViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class UiFragment<VM extends BaseViewModel> extends SupportFragment implements FailHandlerListener {
    private VM mViewModel;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    /** The fragment's view model, or null when it has none. */
    protected VM createViewModel() {
        return null;
    }

    protected <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(modelClass);
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.setFailHandlerListener(this);
        }
        initData(view, savedInstanceState);
        initView(view, savedInstanceState);
        // The screens load once the view is laid out: a ViewPager set up there makes its pages at once.
        view.post(() -> {
            if (getView() == view) {
                loadData(savedInstanceState);
            }
        });
        return view;
    }

    protected void initData(View view, Bundle savedInstanceState) {
    }

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** Shows the failure's message. */
    @Override
    public void onFailHandler(int code, ErrorType type, String iCode, String errorMsg, Object targetData) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    /** Back pops this page off its stack; false leaves it to the parent and the activity. */
    @Override
    public boolean onBackPressedSupport() {
        if (canBack() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            pop();
            return true;
        }
        return false;
    }

    /** The toolbar's back: pops this page, or finishes the activity at the root. */
    protected View.OnClickListener getOnBackClickListener() {
        return v -> {
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                pop();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        };
    }

    protected boolean canBack() {
        return true;
    }

    /** The swipe-back gesture is not provided by this stand-in. */
    public boolean canSwipeBack() {
        return false;
    }

    protected int getBackIconId() {
        return 0;
    }

    public void dismissTipDialog() {
    }

    public Application getApplication() {
        return requireActivity().getApplication();
    }
}
