/*
 * Withdrawal screen. It loads the wallet and shows its total money as the balance, lets the user
 * pick one of two payout channels, and can copy the shown balance into the amount field. The two
 * channel rows act as a radio pair: each tap swaps their check icons and records the choice in
 * isWeChatPay. The withdraw button checks only that an amount was entered.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 余额提现
 */
public class WithDrawFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvWithDrawAll)
    TextView tvWithDrawAll;
    @BindView(R.id.tvWithDraw)
    TextView tvWithDraw;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.ivWeChatCheck)
    ImageView ivWeChatCheck;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.ivAliPayCheck)
    ImageView ivAliPayCheck;
    @BindView(R.id.rlAliPay)
    RelativeLayout rlAliPay;
    @BindView(R.id.llDesc)
    LinearLayout llDesc;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Selected payout channel: true for the WeChat row, false for the Alipay row. It starts as
     * WeChat until the Alipay row is tapped.
     */
    private boolean isWeChatPay = true;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static WithDrawFragment newInstance() {
        return new WithDrawFragment();
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("余额提现");
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(getOnBackClickListener());

        llDesc.setOnClickListener(this);
        rlWeChat.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvWithDrawAll.setOnClickListener(this);
        // Adds over-scroll bounce to the scroll container.
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The balance shown here is the wallet's totalMoney, formatted with ViewUtil.formatMoney,
        // whereas the transfer screen shows the available memo count. A null result keeps the
        // previous text.
        getViewModel().getQueryWalletDepositLD().observe(this, deposit -> {
            if (deposit == null) return;
            tvBalance.setText(ViewUtil.formatMoney(deposit.totalMoney));
        });
        getViewModel().queryWalletDeposit();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each row marks its own icon checked and the other unchecked, so exactly one row
            // looks selected, and the flag follows the last tap.
            case R.id.rlWeChat:
                ivWeChatCheck.setImageResource(R.drawable.ic_red_checked);
                ivAliPayCheck.setImageResource(R.drawable.ic_gray_unchecked);
                isWeChatPay = true;
                break;
            case R.id.rlAliPay:
                ivAliPayCheck.setImageResource(R.drawable.ic_red_checked);
                ivWeChatCheck.setImageResource(R.drawable.ic_gray_unchecked);
                isWeChatPay = false;
                break;
            case R.id.tvWithDrawAll:
                // Copies the balance text exactly as displayed, formatting included. Before the
                // wallet result arrives, this is whatever text the layout gave tvBalance.
                etMoney.setText(ViewUtil.getText(tvBalance));
                break;
            case R.id.tvWithDraw:
                // An empty amount shows a toast and returns here.
                if (TextUtils.isEmpty(ViewUtil.getText(etMoney))) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

}
