/*
 * Screen for sending memo to one other user. It reads a user id from its arguments, looks that
 * user up, and shows their avatar, nickname and verified name, along with the sender's available
 * memo balance. The send button first opens a slider check, and only then requests an SMS code for
 * the logged-in user's phone; the view model's countdown then drives that button's label. The
 * transfer button checks that an amount and a code were entered and posts them with the recipient
 * id returned by the lookup, closing the page on success. Every result handler dismisses the one
 * shared loading dialog.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.SmsType;
import com.gallabex.park.listener.CountdownListener;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.SlidingVerifyDialog;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.SmsRequest;
import com.gallabex.park.pages.my.model.TransferRequest;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Locale;

/**
 * 转账
 */
public class TransferFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.etMemo)
    EditText etMemo;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;


    /**
     * Id passed in through newInstance. It is used as the lookup keyword, not as the id sent with
     * the transfer.
     */
    private Long userId;

    /**
     * Id returned by the user lookup and sent as the transfer target; it stays null until that
     * lookup's result arrives.
     */
    private Long transferToUserId;
    /**
     * Cached logged-in user, read in loadData; its cellphone is the number the SMS code is
     * requested for.
     */
    private User loginUser;

    /**
     * Stores the id under "USER_ID", where initData reads it back, including when the system
     * recreates the fragment from its arguments.
     */
    public static TransferFragment newInstance(Long uid) {
        TransferFragment transferFragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putLong("USER_ID", uid);
        transferFragment.setArguments(args);
        return transferFragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the bundle lacks the key, so the lookup keyword would
            // then be "0".
            userId = getArguments().getLong("USER_ID");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("转账");
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.blue_3B3C50));
        topBar.showWhiteBackIcon(getOnBackClickListener());

        tvSend.setOnClickListener(this);
        tvTransfer.setOnClickListener(this);

        LimitUtil.checkDoubleInput(etMemo);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        loginUser = CacheUtil.getUser();

        // Runs once the SMS code request succeeds: it disables the send button, then starts the
        // countdown that relabels the button each tick and restores it when the countdown
        // completes or fails.
        getViewModel().getSendValidateCodeLD().observe(this, model -> {
            dismissTipDialog();
            ToastUtils.showShort("验证码已发送");
            getViewModel().countdown(AppConstants.Number.COUNTDOWN_TIME, new CountdownListener() {
                @Override
                public void onCountdownStart() {
                    tvSend.setEnabled(false);
                    tvSend.setText("重新发送(60)");
                    tvSend.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
                }

                @Override
                public void onCountdown(long time) {
                    // The binding's unbind nulls every view field, so a tick arriving after the
                    // view is gone is skipped instead of throwing.
                    if (tvSend != null) {
                        // A fixed locale keeps the digit formatting independent of the device
                        // setting; a tick with 42 left shows "重新发送(42)".
                        tvSend.setText(String.format(Locale.CHINA, "重新发送(%d)", time));
                    }
                }

                @Override
                public void onCountdownCompleted() {
                    if (tvSend != null) {
                        tvSend.setText("获取验证码");
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                    }
                }

                @Override
                public void onCountdownFailed() {
                    if (tvSend != null) {
                        tvSend.setText("获取验证码");
                        tvSend.setEnabled(true);
                        tvSend.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                    }
                }
            });
        });

        // Lookup result: keeps the recipient id for the transfer and fills the header. An empty
        // verified name is shown as "无" (none).
        getViewModel().getUserUniqueSearchLD().observe(this, info -> {
            dismissTipDialog();
            if (info == null) return;
            transferToUserId = info.userId;
            GlideUtil.showAvatar(ivAvatar, info.avatar);
            tvNickname.setText(String.format("%s", info.nickname));
            tvRealName.setText(String.format("认证姓名：%s", TextUtils.isEmpty(info.validatedName) ? "无" : info.validatedName));
        });

        // Shows the wallet's available memo count, formatted by ViewUtil.formatMoney; a null
        // result leaves the previous text.
        getViewModel().getQueryWalletDepositLD().observe(this, deposit -> {
            dismissTipDialog();
            if (deposit == null) return;
            tvDeposit.setText(String.format("余额：%s memo", ViewUtil.formatMoney(deposit.availableMemoCount)));
        });

        // On success it shows a toast and pops back to the previous page.
        getViewModel().getDepositTransferLD().observe(this, model -> {
            dismissTipDialog();
            ToastUtils.showShort("转账成功");
            pop();
        });

        // Both requests below run under one loading dialog, and whichever result arrives first
        // dismisses it.
        showTipDialogForLoading();
        KeywordPageExt keywordPageExt = new KeywordPageExt();
        // Concatenation turns the id into its decimal text, so 1024 becomes the keyword "1024".
        keywordPageExt.keyword = "" + userId;
        getViewModel().userUniqueSearch(keywordPageExt);
        getViewModel().queryWalletDeposit();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // The SMS request is sent only from the slider dialog's action callback, that is,
                // after the user completes the slider.
                SlidingVerifyDialog slidingVerifyDialog = SlidingVerifyDialog.newInstance();
                slidingVerifyDialog.setOnActionListener(() -> {
                    showTipDialogForLoading();
                    SmsRequest smsRequest = new SmsRequest();
                    smsRequest.cellphone = loginUser.cellphone;
                    smsRequest.validateCodeType = SmsType.TRANSFER.type;
                    getViewModel().sendValidateCode(smsRequest);
                });
                slidingVerifyDialog.show(getChildFragmentManager());
                break;
            case R.id.tvTransfer:
                // An empty amount is reported before an empty code, and either one stops the
                // request before the loading dialog appears.
                String memo = ViewUtil.getText(etMemo);
                String code = ViewUtil.getText(etVerifyCode);
                if (TextUtils.isEmpty(memo)) {
                    ToastUtils.showShort("请输入转账的memo");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                showTipDialogForLoading();
                TransferRequest transferRequest = new TransferRequest();
                transferRequest.transferToUserId = transferToUserId;
                transferRequest.transferCode = code;
                // The amount text is parsed as a double, so "12.5" is sent as 12.5.
                transferRequest.transferDeposit = Double.parseDouble(memo);
                getViewModel().depositTransfer(transferRequest);
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer;
    }
}
