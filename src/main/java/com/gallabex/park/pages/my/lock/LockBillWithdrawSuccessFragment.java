/*
 * Confirmation page shown after a successful withdrawal. It sets a title and a back icon, and its
 * OK button simply pops the page. It declares no view model type and does not override
 * createViewModel.
 */
package com.gallabex.park.pages.my.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.widget.TopBar;

public class LockBillWithdrawSuccessFragment extends BaseAppFragment {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvOk)
    TextView tvOk;


    public static LockBillWithdrawSuccessFragment newInstance() {
        return new LockBillWithdrawSuccessFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("提取成功");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // The OK button and the back icon both leave the page.
        tvOk.setOnClickListener(v -> {
            pop();
        });
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_lock_bill_success;
    }
}
