/*
 * Sets up a refreshable list screen on top of UiFragment, keeping the adapter, refresh layout,
 * recycler view, empty view and total header in one place. initData takes the views from subclass
 * hooks and the root, builds the adapter and empty view, and attaches them. The subclass supplies
 * refresh and hideLoading. onSupportVisible may call refresh, and onFailHandler calls hideLoading
 * and shows the empty view's failure state. The total header and its divider are optional views,
 * and their helpers do nothing when the layout lacks them.
 */
package com.gallabex.park.pages.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.enums.ErrorType;
import com.yc.framework.android.core.ui.fragment.UiFragment;
import com.yc.framework.android.core.util.ViewUtils;
import com.yc.framework.android.core.vm.BaseViewModel;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 对于recycle 相关的类的解耦，所有的recycle 都集中在 base里面
 */
public abstract class BaseRefresh2Fragment<VM extends BaseViewModel, T, K extends BaseViewHolder>
        extends UiFragment<VM> {

    protected BaseQuickAdapter<T, K> mAdapter;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView mTotalText;
    protected View mTotalLine;
    protected ConstraintLayout mTotalLayout;
    protected AbstractEmptyView mEmptyView;

    /**
     * Called once in initData; the returned adapter is kept in mAdapter and attached to the
     * recycler view.
     */
    protected abstract BaseQuickAdapter<T, K> createAdapter();

    /**
     * Called from initData, so it must already return a view from the inflated root.
     */
    public abstract SmartRefreshLayout getSmartRefreshLayout();

    public abstract RecyclerView getRecyclerView();

    /**
     * Runs on visibility when isRefreshOnVisible is true, the layout reports as refreshed and the
     * adapter has no data.
     */
    protected abstract void refresh();

    /**
     * The failure path calls this with false, false, meaning the load failed and no further page
     * is expected.
     */
    public abstract void hideLoading(boolean isSuccess, boolean hasNextPage);


    public BaseQuickAdapter<T, K> getAdapter() {
        return mAdapter;
    }

    /**
     * Returning null, the default, leaves the list without an empty view, and every empty-view
     * helper then does nothing.
     */
    protected AbstractEmptyView createEmptyView() {
        return null;
    }

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
        super.initData(root, savedInstanceState);
        mSmartRefreshLayout = getSmartRefreshLayout();
        mRecyclerView = getRecyclerView();
        // These three lookups return null when the layout has no such ids, and setTotal and
        // setTotalLineMargin check for that.
        mTotalLayout = root.findViewById(R.id.layout_total);
        mTotalText = root.findViewById(R.id.tv_total);
        mTotalLine = root.findViewById(R.id.line_total);

        mEmptyView = createEmptyView();
        mAdapter = createAdapter();

        if (null != mEmptyView) mAdapter.setEmptyView(mEmptyView);

        // A vertical LinearLayoutManager is set only when none is set yet, so a manager set in XML
        // or by the subclass is kept.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        if (null != mAdapter) mRecyclerView.setAdapter(mAdapter);

        ViewUtils.setGlideImageStatusForRecyclerView(mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // All three must hold, so with the default isRefreshOnVisible of false, becoming visible
        // never triggers refresh.
        boolean empty = isRefreshOnVisible() && ViewUtils.isRefreshed(mSmartRefreshLayout)
                && isEmptyForAdapter();
        if (empty) {
            refresh();
        }
    }

    @Override
    public void onFailHandler(int code, ErrorType type, String iCode, String errorMsg, Object targetData) {
        // Loading is stopped first so the refresh header does not keep spinning after the failure.
        hideLoading(false, false);
        // The failure view appears only when the list has no data, so a failed refresh leaves
        // earlier items on screen.
        if (null != mEmptyView && isEmptyForAdapter())
            mEmptyView.showFailed(code, type, iCode, errorMsg, targetData);

        dismissTipDialog();
    }


    /**
     * adapter is empty
     */
    protected boolean isEmptyForAdapter() {
        // A missing adapter counts as empty, as does a null or empty data list.
        return null == mAdapter || ObjectUtils.isEmpty(mAdapter.getData());
    }

    /**
     * adapter 无数据时显示空布局
     */
    @CallSuper
    protected void showEmptyView() {
        // Shown only when there is no data, so calling this after a load that returned items has
        // no effect.
        if (null != mEmptyView && isEmptyForAdapter())
            mEmptyView.show();
    }

    @CallSuper
    protected void hideEmptyView() {
        if (null != mEmptyView) mEmptyView.hide();
    }

    /**
     * 设置头部总数文本，pattern 中的占位符填入 total
     */
    protected void setTotal(@StringRes int pattern, int total) {
        // The total is passed as a string format argument; with total 12 the placeholder in
        // pattern becomes "12". The layout is made visible only when the text view exists.
        if (mTotalText != null) {
            mTotalText.setText(getApplication().getString(pattern, String.valueOf(total)));
            if (mTotalLayout != null) {
                mTotalLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void setTotal(int total) {
        setTotal(R.string.format_total, total);
    }

    protected void setTotalLineMargin(int left, int right) {
        // left and right are dimension resource ids, not pixels; getDimension turns them into
        // pixels, truncated to int.
        if (mTotalLine != null) {
            Resources res = getResources();
            // The cast assumes the line sits in a ConstraintLayout, as the default layout's
            // constraints require.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mTotalLine.getLayoutParams();
            if (layoutParams == null) {
                // Fallback params: full width between the parent edges, line_height tall, placed
                // below tv_total.
                layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        (int) res.getDimension(R.dimen.line_height));
                layoutParams.topToBottom = R.id.tv_total;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            layoutParams.setMargins(
                    (int) res.getDimension(left),
                    0,
                    (int) res.getDimension(right),
                    0);
            mTotalLine.setLayoutParams(layoutParams);
        }
    }

    protected void setTotalLineMargin(int margin) {
        setTotalLineMargin(margin, margin);
    }

    protected void setTotalLineMargin() {
        // Uses the same left margin resource on both sides of the divider.
        setTotalLineMargin(R.dimen.base_display_margin_left);
    }


    @Override
    public boolean onBackPressedSupport() {
        dismissTipDialog();
        return super.onBackPressedSupport();
    }

    /**
     * 可见时是否自动刷新
     */
    protected boolean isRefreshOnVisible() {
        // Default false; subclasses return true to reload an empty list each time the screen
        // becomes visible.
        return false;
    }

}
