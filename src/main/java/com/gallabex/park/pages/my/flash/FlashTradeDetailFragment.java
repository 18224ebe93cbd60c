/*
 * Detail page for one flash trade, which arrives serialized under the "TYPE" argument key.
 * initView fills two amount/unit pairs whose order and colour depend on the trade direction, shows
 * the cached user's avatar, and wires the pay button. Pressing pay confirms the amount shown in
 * the first pair, then sends flashTradeTrade with only the trade id. The result LiveData, observed
 * in loadData, closes the loading tip and, on success, notifies the optional ActionListener and
 * pops the page.
 */
package com.gallabex.park.pages.my.flash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.TradeTypeEnum;
import com.gallabex.park.listener.ActionListener;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.FlashTrade;
import com.gallabex.park.pages.my.model.FlashTradeRequest;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 闪兑详情页面
 */
public class FlashTradeDetailFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {


    @BindView(R.id.statusView)
    View                 statusView;
    @BindView(R.id.topBar)
    TopBar               topBar;
    @BindView(R.id.ivAvatar1)
    QMUIRadiusImageView ivAvatar1;
    @BindView(R.id.tvDesc1)
    TextView             tvDesc1;
    @BindView(R.id.tvNum1)
    TextView             tvNum1;
    @BindView(R.id.tvNum2)
    TextView             tvNum2;
    @BindView(R.id.tvPay)
    TextView             tvPay;
    @BindView(R.id.tvUnit1)
    TextView             tvUnit1;
    @BindView(R.id.tvUnit2)
    TextView             tvUnit2;

    /**
     * This is optional and is called once an exchange succeeds, before the page is popped.
     */
    private ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private FlashTrade flashTrade;

    public static FlashTradeDetailFragment newInstance(FlashTrade flashTrade) {
        FlashTradeDetailFragment fragment = new FlashTradeDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("TYPE", flashTrade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view, @Nullable Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        if (getArguments() != null) {
            // With missing arguments this stays null, and initView then leaves the amount and unit
            // views as the layout defines them.
            flashTrade = (FlashTrade)getArguments().getSerializable("TYPE");
        }
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("订单详情");
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.blue_3B3C50));
        topBar.setToolbarTitleColor(R.color.white);

        tvPay.setOnClickListener(this);

        if (flashTrade != null && flashTrade.tradeType != null) {
            // For MEMO_TO_YUAN, the first pair shows targetCount in yuan and the second shows
            // tradeMemoCount in memo, highlighted red. YUAN_TO_MEMO swaps both values and units
            // and uses green. Any other type value leaves both pairs untouched.
            if (flashTrade.tradeType.intValue() == TradeTypeEnum.MEMO_TO_YUAN.value) {
                tvUnit1.setText("yuan");
                tvUnit2.setText("memo");
                tvNum2.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                tvUnit2.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                tvNum1.setText(ViewUtil.formatMoney(flashTrade.targetCount));
                tvNum2.setText(ViewUtil.formatMoney(flashTrade.tradeMemoCount));
            } else if (flashTrade.tradeType.intValue() == TradeTypeEnum.YUAN_TO_MEMO.value) {
                tvUnit1.setText("memo");
                tvUnit2.setText("yuan");
                tvNum2.setTextColor(ViewUtil.getRealColor(R.color.green_00D1A5));
                tvUnit2.setTextColor(ViewUtil.getRealColor(R.color.green_00D1A5));
                tvNum1.setText(ViewUtil.formatMoney(flashTrade.tradeMemoCount));
                tvNum2.setText(ViewUtil.formatMoney(flashTrade.targetCount));
            }
            // The avatar and the "you need to pay" label appear only when a cached user exists.
            User user = CacheUtil.getUser();
            if (user != null) {
                GlideUtil.showAvatar(ivAvatar1, user.avatar);
                tvDesc1.setText("你需支付");
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is registered in loadData; a null or false result only closes the loading
        // tip.
        getViewModel().getFlashTradeTradeLD().observe(this, aBoolean -> {
            dismissTipDialog();
            if (aBoolean == null) return;
            if (aBoolean) {
                ToastUtils.showShort("兑换成功");
                // The listener is notified before pop(), so the calling list can reload.
                if (actionListener != null) actionListener.onComplete();
                pop();
            }
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_trade_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPay) {
            QMUIDialog.MessageDialogBuilder builder;
            // Requires flashTrade to be non-null. Only MEMO_TO_YUAN uses
            // PaymentDialogBuilder; every other or missing type gets a plain confirm dialog.
            if (flashTrade.tradeType != null && flashTrade.tradeType.intValue() == TradeTypeEnum.MEMO_TO_YUAN.value) {
                builder = new PaymentDialogBuilder(getActivity(), getViewModel());
            } else {
                builder = new QMUIDialog.MessageDialogBuilder(getActivity());
            }
            // The message quotes tvNum1 and tvUnit1, which initView set to the amount the user
            // pays. With tvNum1 "100" and tvUnit1 "yuan" it reads 支付100yuan，是否确认兑换？.
            builder.setTitle("提示").setMessage("支付" + tvNum1.getText() + tvUnit1.getText() + "，是否确认兑换？").addAction("取消", (dialog, index) -> dialog.dismiss()).addAction("确定", (dialog, index) -> {
                dialog.dismiss();
                showTipDialogForLoading();
                FlashTradeRequest flashTradeBuyInRequest = new FlashTradeRequest();
                // Only the trade id goes into the request; the amounts on screen are not sent.
                flashTradeBuyInRequest.flashTradeId = flashTrade.id;
                getViewModel().flashTradeTrade(flashTradeBuyInRequest);
            }).show();
        }
    }
}
