/*
 * Drives the SMS step shared by registration and password reset, chosen by the type passed to
 * newInstance. tvSend checks the phone number, has the user pass a SlidingVerifyDialog, then asks
 * the view model to send a code of the same type. The send result starts a countdown that locks
 * tvSend and counts down on its label. tvRegister checks phone, code and, for registration, the
 * agreement toggle, then opens SetupPwdFragment or ResetPwdFragment with the phone and code. The
 * entered code is checked here only for being non-empty.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.SmsType;
import com.gallabex.park.exp.ValidateExeception;
import com.gallabex.park.listener.CountdownListener;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.SlidingVerifyDialog;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.SmsRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.RegexUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 功能： 短信验证
 */
public class SmsValidateFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Agreement page, opened in an H5Fragment by tvLicense.
     */
    public static final String REGISTER_URL = "http://www.site.example/agreement.html";

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    @BindView(R.id.tvSend)
    TextView tvSend;

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.llLicense)
    LinearLayout llLicense;

    @BindView(R.id.ivAgree)
    ImageView ivAgree;

    @BindView(R.id.tvLicense)
    TextView tvLicense;

    /**
     * Agreement toggle; tvRegister refuses to continue while it is false. Password reset sets it
     * true because that page shows no agreement.
     */
    private boolean isChecked = false;

    // 短信类型
    private int type;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * initData reads the type back under the same key; a missing bundle leaves type at 0.
     */
    public static SmsValidateFragment newInstance(int type) {
        SmsValidateFragment fragment = new SmsValidateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Only the registration type shows the agreement row and wires its listeners. A type
        // matching neither SmsType gets no title and keeps isChecked false with no way to toggle
        // it, so tvRegister always stops at the agreement toast.
        if (type == SmsType.REGISTER.type) {
            topBar.setTitle("用户注册");
            isChecked = false;
            llLicense.setOnClickListener(this);
            tvLicense.setOnClickListener(this);
            llLicense.setVisibility(View.VISIBLE);
        } else if (type == SmsType.RESET_PWD.type) {
            topBar.setTitle("重置密码");
            llLicense.setVisibility(View.GONE);
            isChecked = true;
        }
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvRegister.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        // Only closes the loading dialog; nothing else reacts to the check result here.
        getViewModel().getCheckValidateCodeLD().observe(this, isValid -> {
            dismissTipDialog();
        });

        // Each successful send starts a countdown of COUNTDOWN_TIME on the view model. tvSend
        // stays disabled until the countdown completes or fails, and either outcome restores the
        // red 获取验证码 label.
        getViewModel().getSendValidateCodeLD().observe(this, validateCode -> {
            dismissTipDialog();
            ToastUtils.showShort("验证码已发送");
            // 开启倒计时
            getViewModel().countdown(AppConstants.Number.COUNTDOWN_TIME, new CountdownListener() {
                @Override
                public void onCountdownStart() {
                    tvSend.setEnabled(false);
                    tvSend.setText("重新发送(60)");
                    tvSend.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
                }

                @Override
                public void onCountdown(long current) {
                    // The null checks stop a tick or an end that arrives after tvSend has been
                    // cleared from touching the view.
                    if (tvSend != null) {
                        tvSend.setText("重新发送(" + current + ")");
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLicense:
                // Each tap flips the agreement and keeps tvRegister in step with it. Checked gives
                // the red box and the normal, enabled button; unchecked gives the gray box and the
                // disabled shape.
                isChecked = !isChecked;
                if (isChecked) {
                    ivAgree.setImageResource(R.drawable.ic_red_checked);
                    tvRegister.setEnabled(true);
                    tvRegister.setBackgroundResource(R.drawable.selector_btn_bg);
                } else {
                    ivAgree.setImageResource(R.drawable.ic_gray_unchecked);
                    tvRegister.setEnabled(false);
                    tvRegister.setBackgroundResource(R.drawable.shape_btn_bg_disabled);
                }
                break;
            case R.id.tvLicense:
                ViewUtil.startPopPage(H5Fragment.newInstance("用户注册协议", REGISTER_URL));
                break;

            case R.id.tvSend:
                try {
                    ViewUtil.checkEmptyVal(etPhone, "请输入手机号码");
                } catch (ValidateExeception exeception) {
                    ToastUtils.showShort(exeception.getMessage());
                    return;
                }

                // RegexUtil.checkMobile decides which phone formats are accepted; the empty check
                // above gives its own message first.
                if (!RegexUtil.checkMobile(ViewUtil.getText(etPhone))) {
                    ToastUtils.showShort("手机号码不正确");
                    return;
                }
                SlidingVerifyDialog slidingVerifyDialog = SlidingVerifyDialog.newInstance();
                // The code is requested only after the slide check succeeds, and the phone is read
                // again at that moment. validateCodeType copies type for the two known types and
                // is left unset otherwise.
                slidingVerifyDialog.setOnActionListener(() -> {
                    showTipDialogForLoading();
                    SmsRequest smsReq = new SmsRequest();
                    smsReq.cellphone = ViewUtil.getText(etPhone);
                    if (type == SmsType.REGISTER.type) {
                        smsReq.validateCodeType = SmsType.REGISTER.type;
                    } else if (type == SmsType.RESET_PWD.type) {
                        smsReq.validateCodeType = SmsType.RESET_PWD.type;
                    }
                    getViewModel().sendValidateCode(smsReq);
                });

                slidingVerifyDialog.show(getChildFragmentManager());
                break;

            case R.id.tvRegister:
                try {
                    ViewUtil.checkEmptyVal(etPhone, "请输入手机号码");
                } catch (ValidateExeception exeception) {
                    ToastUtils.showShort(exeception.getMessage());
                    return;
                }

                if (!RegexUtil.checkMobile(ViewUtil.getText(etPhone))) {
                    ToastUtils.showShort("手机号码不正确");
                    return;
                }

                try {
                    ViewUtil.checkEmptyVal(etVerifyCode, "请输入验证码");
                } catch (ValidateExeception exeception) {
                    ToastUtils.showShort(exeception.getMessage());
                    return;
                }

                if (!isChecked) {
                    ToastUtils.showShort("请先勾选同意用户注册协议");
                    return;
                }
                // Phone and code are handed on as typed to the page that matches the type.
                if (type == SmsType.REGISTER.type) {
                    ViewUtil.startPopPage(SetupPwdFragment.newInstance(ViewUtil.getText(etPhone), ViewUtil.getText(etVerifyCode)));
                } else if (type == SmsType.RESET_PWD.type) {
                    ViewUtil.startPopPage(ResetPwdFragment.newInstance(ViewUtil.getText(etPhone), ViewUtil.getText(etVerifyCode)));
                }
                break;
        }
    }
}
