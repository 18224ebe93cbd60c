/*
 * Displays tips text fetched from CommonVM, with pull-to-refresh. A refresh shows a loading dialog
 * and calls tradeTips; the tips observer closes the dialog, ends the refresh and writes any
 * non-null text into tvTips. The first lazy display calls autoRefresh, which runs the same
 * listener, so the first load and manual refreshes share one path.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

public class TipsChildFragment extends BaseAppFragment<CommonVM> implements IFragmentPager {

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    @BindView(R.id.tvTips)
    TextView tvTips;

    public static TipsChildFragment newInstance() {
        return new TipsChildFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tips;
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        getViewModel().getTradeTipsLD().observe(this, tips -> {
            dismissTipDialog();
            // Ends the refresh for every emission, null included, so the header does not keep
            // spinning after an empty result.
            srLayout.finishRefresh(true);

            // A null emission leaves whatever text tvTips already shows.
            if (tips == null) {
                return;
            }

            tvTips.setText(tips);
        });

        srLayout.setOnRefreshListener(refreshLayout -> {
            showTipDialogForLoading();

            getViewModel().tradeTips();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // autoRefresh fires the listener set in initView, so that listener must be registered
        // before this point.
        srLayout.autoRefresh();
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        return 4;
    }

    @Override
    public String getTitle() {
        return "提示";
    }
}
