/*
 * Withdraws profit from one memo lock. newInstance stores the chosen lock in the arguments under
 * "MEMO_LOCKER_DETAIL", and initData reads it back into memoLockerDetail. initView then shows that
 * lock's profitAvailable as the withdrawable total, so it relies on initData having already set
 * the field. The "all" button copies that total into the amount field. The confirm button sends
 * the lock id and the entered amount. A non-null reply opens the success page through
 * ViewUtil.startPopPage, and a null reply is ignored.
 */
package com.gallabex.park.pages.my.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.LockBill;
import com.gallabex.park.pages.my.model.MemoLockerDetail;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

public class LockBillWithdrawFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Read from the arguments; its id identifies the lock in the withdraw request, and its
     * profitAvailable is the displayed total.
     */
    private MemoLockerDetail memoLockerDetail;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvOK)
    TextView tvOK;

    public static LockBillWithdrawFragment newInstance(MemoLockerDetail memoLockerDetail) {
        LockBillWithdrawFragment fragment = new LockBillWithdrawFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putSerializable("MEMO_LOCKER_DETAIL", memoLockerDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Without arguments the field stays null.
        if (getArguments() != null) {
            memoLockerDetail = (MemoLockerDetail) getArguments().getSerializable("MEMO_LOCKER_DETAIL");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("提取");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvOK.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        LimitUtil.checkDoubleInput(etMoney);
        // Reads memoLockerDetail, which initData fills from the arguments.
        tvTotal.setText(String.format("可提取 %s memo", ViewUtil.formatMoney(memoLockerDetail.profitAvailable)));
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Only a non-null reply moves on to the success page; a null reply leaves this page as it
        // is.
        getViewModel().getWithdrawMemoLockerProfitLD().observe(this, booleanBean -> {
            if (booleanBean == null) {
                return;
            }
            ViewUtil.startPopPage(LockBillWithdrawSuccessFragment.newInstance());
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAll:
                // Both the lock and its profit must be present before the total can be copied into
                // the field.
                if (memoLockerDetail == null || memoLockerDetail.profitAvailable == null) {
                    ToastUtils.showShort("可提取memo获取失败");
                    return;
                }
                etMoney.setText(String.format("%s", ViewUtil.formatMoney(memoLockerDetail.profitAvailable)));
                break;
            case R.id.tvOK:
                String num = ViewUtil.getText(etMoney);
                // Only emptiness is checked here before the text is parsed.
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("请输入提取数量");
                    return;
                }
                // Shown before the request is sent.
                showTipDialogForLoading();
                LockBill lockBill = new LockBill();
                // The lock id and the amount travel together in one LockBill.
                lockBill.lockId = memoLockerDetail.id;
                lockBill.withdrawCount = Double.parseDouble(num);
                getViewModel().withdrawMemoLockerProfit(lockBill);
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_lock_bill;
    }
}
