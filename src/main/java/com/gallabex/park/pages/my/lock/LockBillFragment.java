/*
 * Screen where the user enters an amount of memo to lock and submits it. loadData registers three
 * observers on the view model, then asks for the wallet deposit. The deposit reply caches and
 * shows the available memo count. Each edit of the amount field requests a predicted daily profit,
 * which is shown on its own label. The confirm button checks the amount against the cached count,
 * shows a loading dialog and sends the lock request; its reply either shows an error toast or
 * closes the page. availableMemoCount is the only state shared between the deposit reply and the
 * click handlers.
 */
package com.gallabex.park.pages.my.lock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TextWatcherAdapter;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.LockBill;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

public class LockBillFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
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
    @BindView(R.id.tvPredictProfit)
    TextView tvPredictProfit;

    /**
     * Set only by the wallet deposit observer and null until that reply arrives; onClick treats
     * null as "not loaded" and refuses to lock.
     */
    private Double availableMemoCount;

    public static LockBillFragment newInstance() {
        return new LockBillFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("锁仓");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAll.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        LimitUtil.checkDoubleInput(etMoney);
        // Each non-empty edit sends a fresh prediction request. Clearing the field sends nothing,
        // so the label keeps the last prediction. Text that Double.parseDouble rejects, for
        // example a lone ".", throws; the exception is caught and printed, and no request goes
        // out.
        etMoney.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    try {
                        LockBill lockBill = new LockBill();
                        lockBill.lockCount = Double.parseDouble(value);
                        getViewModel().predictMemoLockerProfit(lockBill);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Dismisses any loading dialog first so it never stays up, then ignores a null reply and
        // leaves availableMemoCount unset.
        getViewModel().getQueryWalletDepositLD().observe(this, deposit -> {
            dismissTipDialog();
            if (deposit == null) {
                return;
            }
            availableMemoCount = deposit.availableMemoCount;
            tvTotal.setText(String.format("当前可用 %s memo", ViewUtil.formatMoney(deposit.availableMemoCount)));
        });

        // One reply arrives per edit; a null reply leaves the previous profit on screen, and only
        // dayProfit of the reply is shown.
        getViewModel().getPredictMemoLockerProfitLD().observe(this, predictProfit -> {
            dismissTipDialog();
            if (predictProfit == null) {
                return;
            }
            tvPredictProfit.setText(ViewUtil.formatMoney(predictProfit.dayProfit));
        });

        // A null result counts as failure and keeps the page open so the user can retry; any
        // non-null detail counts as success and pops the page.
        getViewModel().getLockMemoLockerLD().observe(this, memoLockerDetail -> {
            dismissTipDialog();
            if (memoLockerDetail == null) {
                ToastUtils.showShort("锁仓失败，请稍后重试");
                return;
            }
            ToastUtils.showShort("锁仓成功");
            pop();
        });

        // Issued after the observers are registered so the reply has a listener.
        getViewModel().queryWalletDeposit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAll:
                // Filling the field also fires the text watcher, so this click also requests a
                // prediction for the full available amount.
                etMoney.setText(String.format("%s", ViewUtil.formatMoney(availableMemoCount)));
                break;
            case R.id.tvOK:
                String num = ViewUtil.getText(etMoney);
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("请输入锁仓数量");
                    return;
                }
                // Runs only after the empty check, so an empty string never reaches parseDouble.
                Double lockCount = Double.parseDouble(num);
                if (availableMemoCount == null) {
                    ToastUtils.showShort("可用memo获取失败");
                    return;
                }
                // Double.compare(...) > 0 rejects only amounts strictly above the available count;
                // locking exactly all of it passes, e.g. 5.0 against 5.0 compares as 0.
                if (Double.compare(lockCount, availableMemoCount) > 0) {
                    ToastUtils.showShort("可用memo不足");
                    return;
                }
                // The lock observer dismisses this dialog whether the reply is null or not.
                showTipDialogForLoading();
                LockBill lockBill = new LockBill();
                lockBill.lockCount = lockCount;
                getViewModel().lockMemoLocker(lockBill);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lock_bill;
    }
}
