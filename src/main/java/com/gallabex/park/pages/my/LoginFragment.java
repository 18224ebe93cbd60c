/*
 * Login screen that signs the user in with a phone number and either a password or an SMS code,
 * chosen by two tabs whose tags carry the LoginType. A tab change updates loginType and
 * reconfigures the shared etPassword field through setupWidgetWithLoginType. onClick validates
 * input and calls the CommonVM login or sendValidateCode methods, and loadData observes the
 * matching LiveData. A sent code starts a resend countdown. A successful login caches the token
 * and user, pops the page and notifies LoginListener. countdownDisposable is shared by these paths
 * and disposed on login success or back press.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.LoginType;
import com.gallabex.park.enums.SmsType;
import com.gallabex.park.exp.ValidateExeception;
import com.gallabex.park.listener.CountdownListener;
import com.gallabex.park.model.LoginRequest;
import com.gallabex.park.model.UserPhoneInfo;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.SlidingVerifyDialog;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.SmsRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.RegexUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.enums.ErrorType;

import io.reactivex.disposables.Disposable;

public class LoginFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, XTabLayout.OnTabSelectedListener {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.tvPassword)
    TextView tvPassword;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.ivEye)
    ImageView ivEye;

    @BindView(R.id.tvForget)
    TextView tvForget;

    @BindView(R.id.tvRegister)
    TextView tvRegister;

    @BindView(R.id.llRegister)
    LinearLayout llRegister;

    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.statusView)
    View statusView;

    /**
     * Starts in password mode to match the first tab added in initXTabLayout; onTabSelected
     * replaces it.
     */
    private LoginType loginType=LoginType.PWD_LOGIN;

    private boolean isShowPasswordText=false;

    /**
     * Set only after a code is sent and null until then, hence the null checks before dispose.
     */
    private Disposable countdownDisposable;

    /**
     * Optional; when it is null, login success and back presses are not reported to anyone.
     */
    private LoginListener loginListener;

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public static LoginFragment newInstance(){
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper
                .withStatusBarView(statusView)
        ;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("登录");
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.black_393D4E));
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.setToolbarTitleColor(R.color.white);

        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        initXTabLayout();
        // Applies the starting mode. Through hidePassword this also sets etPassword's tag to 1,
        // which the eye toggle in onClick parses.
        setupWidgetWithLoginType();
    }

    private void initXTabLayout() {
        xTabLayout.addTab(xTabLayout.newTab().setText("密码登录").setTag(LoginType.PWD_LOGIN));
        xTabLayout.addTab(xTabLayout.newTab().setText("验证码登录").setTag(LoginType.SMS_LOGIN));
        // The listener is added after both tabs, so selections made while adding them are not
        // delivered to it.
        xTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Answers the device registration made after login; a null result is ignored and otherwise
        // only a log line is written.
        getViewModel().getUserPhoneRegisterLD().observe(this, userPhoneInfo -> {
            if(null == userPhoneInfo) {
                return;
            }
            LogUtils.e("保存deviceToken成功");
        });

        getViewModel().getLoginLD().observe(this, user -> {
            // The loading dialog from the login tap is closed before the null check, so it also
            // closes for a null user.
            dismissTipDialog();
            if(null == user) {
                return;
            }
            ToastUtils.showShort("登录成功");
            // Device info is optional; registration is skipped when ViewUtil returns none.
            UserPhoneInfo userPhoneInfo = ViewUtil.getUserPhoneInfo();
            if(null != userPhoneInfo){
                getViewModel().userPhoneRegister(userPhoneInfo);
            }
            // Login state, token and user are cached before pop() and before the listener runs, so
            // onLoggedIn can already read them from CacheUtil.
            CacheUtil.updateLoginState(true);
            CacheUtil.updateToken(user.token);
            CacheUtil.updateUser(user);
            if(null != countdownDisposable){
                countdownDisposable.dispose();
            }
            pop();
            if(null != loginListener){
                loginListener.onLoggedIn();
            }
        });

        getViewModel().getSendValidateCodeLD().observe(this, result -> {
            dismissTipDialog();
            // A null result counts as a failed send: no countdown starts and the button stays
            // enabled.
            if(null == result) {
                ToastUtils.showShort("验证码发送失败");
                return;
            }
            ToastUtils.showShort("验证码已发送");
            // The Disposable is kept so login success and back press can cancel the countdown;
            // each new send overwrites the field.
            countdownDisposable = getViewModel().countdown(AppConstants.Number.COUNTDOWN_TIME, new CountdownListener() {
                @Override
                public void onCountdownStart() {
                    // tvGetCode can already be null once the views are unbound, so every callback
                    // checks it before touching the view.
                    if(null != tvGetCode) {
                        tvGetCode.setEnabled(false);
                        // The start label is fixed text; onCountdown then rewrites it with the
                        // seconds passed in, e.g. second = 59 shows 重新发送(59).
                        tvGetCode.setText("重新发送(60)");
                        tvGetCode.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
                    }
                }

                @Override
                public void onCountdown(long second) {
                    if(null != tvGetCode) {
                        tvGetCode.setText("重新发送(" + second + ")");
                    }
                }

                @Override
                public void onCountdownCompleted() {
                    if(null != tvGetCode) {
                        tvGetCode.setText("获取");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                    }
                }

                // Failure restores the same state as completion, so the user can ask for a new
                // code.
                @Override
                public void onCountdownFailed() {
                    if(null != tvGetCode) {
                        tvGetCode.setText("获取");
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(ViewUtil.getRealColor(R.color.red_FF69FD));
                    }
                }
            });
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvRegister://注册
                // Register and forgot-password both open SmsValidateFragment and differ only in
                // the SmsType passed.
                ViewUtil.startPage(SmsValidateFragment.newInstance(SmsType.REGISTER.type));
                break;
            case R.id.tvForget:
                ViewUtil.startPage(SmsValidateFragment.newInstance(SmsType.RESET_PWD.type));
                break;
            case R.id.tvGetCode://发送验证码
                try {
                    // An empty field is reported by throwing ValidateExeception; its message is
                    // shown as a toast and nothing is sent.
                    ViewUtil.checkEmptyVal(etPhone, "请输入手机号码");
                }catch (ValidateExeception exeception){
                    ToastUtils.showShort(exeception.getMessage());
                    return;
                }
                // A non-empty number must also pass RegexUtil.checkMobile before the sliding check
                // is shown.
                if(!RegexUtil.checkMobile(ViewUtil.getText(etPhone))){
                    ToastUtils.showShort("手机号码不正确");
                    return;
                }
                SlidingVerifyDialog dialog= SlidingVerifyDialog.newInstance();
                // The SMS request is sent only from the dialog's action callback, so the slide
                // check must pass first. The phone number is read again at that moment, so edits
                // made while the dialog is open are used.
                dialog.setOnActionListener(()->{
                    showTipDialogForLoading();
                    SmsRequest smsRequest=new SmsRequest();
                    smsRequest.cellphone= ViewUtil.getText(etPhone);
                    // LOGIN type, unlike the REGISTER and RESET_PWD flows opened above.
                    smsRequest.validateCodeType= SmsType.LOGIN.type;
                    getViewModel().sendValidateCode(smsRequest);
                });
                dialog.show(getChildFragmentManager());
                break;
            case R.id.tvLogin://登录按钮
                if(loginType==LoginType.SMS_LOGIN){//验证码登录
                    try {
                        ViewUtil.checkEmptyVal(etPhone, "请输入手机号码");
                        // In SMS mode etPassword holds the code, so its empty check uses the code
                        // hint.
                        ViewUtil.checkEmptyVal(etPassword, "请输入验证码");
                    }catch (ValidateExeception exeception){
                        ToastUtils.showShort(exeception.getMessage());
                        return;
                    }
                    showTipDialogForLoading();
                    LoginRequest loginRequest=new LoginRequest();
                    loginRequest.cellphone= ViewUtil.getText(etPhone);
                    // The code goes in LoginRequest.code, while password mode fills passwd
                    // instead; the other field is left unset.
                    loginRequest.code= ViewUtil.getText(etPassword);
                    loginRequest.loginType=LoginType.SMS_LOGIN.type;
                    getViewModel().login(loginRequest);
                }else{
                    try {
                        ViewUtil.checkEmptyVal(etPhone, "请输入手机号码");
                        ViewUtil.checkEmptyVal(etPassword, "请输入密码");
                    }catch (ValidateExeception exeception){
                        ToastUtils.showShort(exeception.getMessage());
                        return;
                    }
                    showTipDialogForLoading();
                    LoginRequest loginRequest=new LoginRequest();
                    loginRequest.cellphone= ViewUtil.getText(etPhone);
                    loginRequest.passwd= ViewUtil.getText(etPassword);
                    loginRequest.loginType=LoginType.PWD_LOGIN.type;
                    getViewModel().login(loginRequest);
                }
                break;
            case R.id.ivEye://密码可见按钮
                // The tag is 1 while the password is hidden and 2 while it is shown, as set by
                // hidePassword and showPassword. initView has already run
                // setupWidgetWithLoginType, which sets the tag, so a tag is present before any
                // tap.
                if(Integer.parseInt(etPassword.getTag().toString())==1){
                    showPassword();
                }else {
                    hidePassword();
                }
                // 切换后将EditText光标置于末尾
                etPassword.requestFocus();
                etPassword.setSelection(etPassword.length());
                break;
        }
    }


    /**
     * 显示密码明文
     */
    public void showPassword() {
        ivEye.setImageResource(R.drawable.ic_no_eye);
        // HideReturnsTransformationMethod shows the characters as clear text.
        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etPassword.setTag(2);
    }

    /**
     * 隐藏密码明文
     */
    public void hidePassword() {
        ivEye.setImageResource(R.drawable.ic_eye);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword.setTag(1);
    }

    /**
     * Both branches clear the field and end in hidePassword, so a tab switch never carries typed
     * text into the other mode and always starts masked with the tag at 1.
     */
    public void setupWidgetWithLoginType(){
        if(loginType==LoginType.SMS_LOGIN){//验证码登录
            tvPassword.setText("验证码");
            tvGetCode.setText("获取");
            tvGetCode.setVisibility(View.VISIBLE);
            ivEye.setVisibility(View.GONE);
            etPassword.setHint("请输入验证码");
            //设置6位最大长度
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            etPassword.setFilters(filters);
            // TYPE_CLASS_PHONE selects a phone-number keyboard for entering the code.
            etPassword.setInputType(InputType.TYPE_CLASS_PHONE);
            etPassword.setText("");
            hidePassword();
        }else{
            tvPassword.setText("密码");
            // The get-code button is hidden in password mode and its text is cleared as well.
            tvGetCode.setText("");
            tvGetCode.setVisibility(View.GONE);
            ivEye.setVisibility(View.VISIBLE);
            etPassword.setHint("请输入密码");
            //设置20位最大长度
            InputFilter[] filters = {new InputFilter.LengthFilter(AppConstants.Number.MAX_PWD_LENGTH)};
            etPassword.setFilters(filters);
            // 设置密码输入时为文本输入类型
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setText("");
            hidePassword();
        }
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Tags were set to LoginType values in initXTabLayout; a tab without a tag is ignored.
        Object tag = tab.getTag();
        if(null != tag){
            loginType=(LoginType)tag;
            setupWidgetWithLoginType();
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Cancels any resend countdown before leaving, as the login-success path does.
        if(null != countdownDisposable){
            countdownDisposable.dispose();
        }
        if(null != loginListener){
            // The listener is told before the base class handles the back press.
            loginListener.onBackPressed();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onFailHandler(int errorCode, ErrorType errorType, String iCode, String errorMsg, Object targetData) {
        dismissTipDialog();
        // Errors with the PUSH_TOKEN code are dropped after the dialog closes; all other errors go
        // on to the base handler.
        if(errorCode == AppConstants.ErrorCode.PUSH_TOKEN){
            return;
        }
        super.onFailHandler(errorCode, errorType  , iCode,errorMsg,targetData);
    }

    /**
     * Callbacks to the host: onLoggedIn runs after the session is cached and the page is popped,
     * and onBackPressed runs when the user backs out.
     */
    public interface LoginListener{
        void onLoggedIn();
        void onBackPressed();
    }
}
