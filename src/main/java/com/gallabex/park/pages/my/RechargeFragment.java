/*
 * Shows the wallet balance and lets the user pick one of several fixed top-up amounts and pay it
 * through WeChat. Each time the page becomes visible it requests the balance, and the view model
 * answers through LiveData observed in loadData, which fills tvBalance. Tapping an amount in the
 * grid records it in rechargeMoney. The recharge button turns that amount into a PayRequest, and
 * the WeChat order reply is handed to PayHelper to start the payment. Each request first shows a
 * loading dialog, and the matching observer dismisses it.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PayHelper;
import com.gallabex.park.model.PayRequest;
import com.gallabex.park.model.UserDeposit;
import com.gallabex.park.model.WeixinPay;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.adapter.RechargeMoneyAdapter;
import com.gallabex.park.pages.my.model.RechargeMoney;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import java.util.List;

public class RechargeFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener,
                                                                           BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.rvMoney)
    RecyclerView rvMoney;

    /**
     * The fixed amount options, built in initData; the list must be filled before initView hands
     * it to the adapter.
     */
    private List<RechargeMoney> rechargeMoneyList;

    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;

    @BindView(R.id.rlAliPay)
    RelativeLayout rlAliPay;

    @BindView(R.id.tvRecharge)
    TextView tvRecharge;

    @BindView(R.id.ivWeChatCheck)
    ImageView ivWeChatCheck;

    @BindView(R.id.ivAliPayCheck)
    ImageView ivAliPayCheck;

    public boolean isWeChatPay = true; // true-微信充值

    /**
     * The selected amount in hundredths of moneyRmb, as set in onItemClick. The value -1 means
     * nothing is chosen yet, and the recharge button refuses any value at or below zero.
     */
    public int rechargeMoney = -1;

    /**
     * With the six amounts from initData this gives two rows of three.
     */
    public static final int SPAN_COUNT = 3; // GridLayoutManager 每行列数

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        rechargeMoneyList = Lists.newArrayList();
        rechargeMoneyList.add(new RechargeMoney(10));
        rechargeMoneyList.add(new RechargeMoney(50));
        rechargeMoneyList.add(new RechargeMoney(100));
        rechargeMoneyList.add(new RechargeMoney(500));
        rechargeMoneyList.add(new RechargeMoney(2000));
        rechargeMoneyList.add(new RechargeMoney(5000));
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("yuan充值");
        topBar.showBlackBackIcon(getOnBackClickListener());

        rlWeChat.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);

        rvMoney.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        RechargeMoneyAdapter adapter = new RechargeMoneyAdapter();
        adapter.setOnItemClickListener(this);
        rvMoney.setAdapter(adapter);
        adapter.setNewData(rechargeMoneyList);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // 获取用户钱包账户信息的返回
        getViewModel().getQueryWalletDepositLD()
                .observe(this, new Observer<UserDeposit>() {
            @Override
            public void onChanged(UserDeposit deposit) {
                // The dialog is dismissed before the null check so that a failed query does not
                // leave it showing; a null deposit keeps the old balance text.
                dismissTipDialog();
                if (deposit == null) {
                    return;
                }
                tvBalance.setText(ViewUtil.formatMoney(deposit.totalMoney));
            }
        });

        // 微信支付统一下单返回
        getViewModel().getPrepayWeiXinLD()
                .observe(this, new Observer<WeixinPay>() {
            @Override
            public void onChanged(WeixinPay wxPay) {
                // The dialog is dismissed first for the same reason; only a non-null order reply
                // starts the payment.
                dismissTipDialog();
                if (wxPay == null) {
                    return;
                }

                // Any exception from starting the payment is caught and shown as a toast, so the
                // page does not crash.
                try {
                    PayHelper.startWeChatPay(getActivity(), wxPay);
                } catch (Exception ex) {
                    ToastUtils.showShort("微信支付失败");
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs on every visit, so the balance is fetched again whenever the page returns to
        // view; the deposit observer closes this dialog.
        showTipDialogForLoading();
        requestData();
    }

    public void requestData() {
        getViewModel().queryWalletDeposit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlWeChat:
                // 切换微信支付
                ivWeChatCheck.setImageResource(R.drawable.ic_red_checked);
                ivAliPayCheck.setImageResource(R.drawable.ic_gray_unchecked);
                isWeChatPay = true;
                break;

            case R.id.rlAliPay:
                // 支付宝支付暂不支持
                ToastUtils.showShort("暂不支持该支付方式");
                break;

            case R.id.tvRecharge:
                // This stops a recharge press while rechargeMoney still holds -1 because no amount
                // has been picked.
                if (rechargeMoney <= 0) {
                    ToastUtils.showShort("请选择充值金额");
                    return;
                }
                if (isWeChatPay) {
                    // The check runs before the loading dialog is shown, so a missing WeChat app
                    // produces only a toast and no request.
                    if (!PayHelper.isWxAppInstalled(getActivity())) {
                        ToastUtils.showShort("请先安装微信客户端");
                        return;
                    }

                    showTipDialogForLoading();
                    PayRequest req = new PayRequest();
                    // The money is sent in the scaled units from onItemClick, for example 5000
                    // when the chosen item's moneyRmb is 50. The reply arrives at the WeChat
                    // observer in loadData.
                    req.money = rechargeMoney;
                    req.sourceType = 1;
                    getViewModel().prepayWeiXin(req);
                    return;
                }
                ToastUtils.showShort("暂不支持该支付方式");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Makes the choice single-select: every item is cleared, the tapped one is marked, and the
        // whole list is redrawn so the old highlight disappears.
        RechargeMoney current = (RechargeMoney) adapter.getItem(position);
        List<RechargeMoney> data = adapter.getData();
        if (current != null && data != null) {
            for (RechargeMoney item : data) {
                item.isSelected = false;
            }
            current.isSelected = true;
            // The amount is scaled by 100 and truncated by the int cast: a moneyRmb of 10 gives
            // 1000, and any fraction below one hundredth is dropped.
            rechargeMoney = (int) (current.moneyRmb.doubleValue() * 100.0);
            adapter.notifyDataSetChanged();
        }
    }
}
