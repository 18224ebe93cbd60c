/*
 * Final step of registration. The fragment takes the phone and SMS code passed to newInstance,
 * checks the two password fields when tvOK is tapped, and sends phone, code and password through
 * userRegister on the view model. The user returned through the register LiveData is written to
 * CacheUtil as a logged-in session, and the page is popped.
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
import com.gallabex.park.exp.ValidateExeception;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.RegisterRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

public class SetupPwdFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @BindView(R.id.tvOK)
    TextView tvOK;

    @BindView(R.id.statusView)
    View statusView;

    private String phone;
    private String code;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * The keys PHONE and CODE must match the reads in initData. When no arguments are set, both
     * fields stay null and are sent as null.
     */
    public static SetupPwdFragment newInstance(String phone, String code) {
        SetupPwdFragment fragment = new SetupPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setup_pwd;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("PHONE");
            code = getArguments().getString("CODE");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("设置密码");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvOK.setOnClickListener(this);

        // Every reply closes the loading dialog shown in onClick. A null user ends there and
        // leaves the page open for another try. A real user is stored as login flag, then token,
        // then user, before popping.
        getViewModel().getUserRegisterLD().observe(this, user -> {
            dismissTipDialog();
            if (user == null) return;
            ToastUtils.showShort("注册成功");
            // 登录状态更新
            CacheUtil.updateLoginState(true);
            // 记录 Token
            CacheUtil.updateToken(user.token);
            // 记录 User
            CacheUtil.updateUser(user);
            // 关闭注册页面
            pop();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOK:
                // Empty fields are reported through ValidateExeception, whose message becomes the
                // toast; the click stops at the first empty field.
                try {
                    ViewUtil.checkEmptyVal(etNewPassword, "请输入密码");
                    ViewUtil.checkEmptyVal(etConfirmPassword, "请输入确认密码");
                } catch (ValidateExeception exeception) {
                    ToastUtils.showShort(exeception.getMessage());
                    return;
                }

                String password = ViewUtil.getText(etNewPassword);
                String confirmPassword = ViewUtil.getText(etConfirmPassword);

                // Bounds are inclusive: a length equal to MIN_PWD_LENGTH or MAX_PWD_LENGTH passes,
                // and one outside either fails. Each later check runs only when the earlier ones
                // passed, so the user sees one message per tap.
                if (password.length() < AppConstants.Number.MIN_PWD_LENGTH || password.length() > AppConstants.Number.MAX_PWD_LENGTH) {
                    ToastUtils.showShort("密码长度不正确");
                    return;
                }

                if (confirmPassword.length() < AppConstants.Number.MIN_PWD_LENGTH || confirmPassword.length() > AppConstants.Number.MAX_PWD_LENGTH) {
                    ToastUtils.showShort("确认密码长度不正确");
                    return;
                }

                if (!TextUtils.equals(password, confirmPassword)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }

                // The format rule lives in ViewUtil.validatePassword and is applied only to
                // password, which equals confirmPassword by this point.
                if (!ViewUtil.validatePassword(password)) {
                    ToastUtils.showShort("密码格式不正确");
                    return;
                }

                // The loading dialog stays until the register observer in initView receives a
                // reply.
                showTipDialogForLoading();
                RegisterRequest userRegistReq = new RegisterRequest();
                userRegistReq.cellphone = phone;
                userRegistReq.code = code;
                userRegistReq.passwd = password;
                getViewModel().userRegister(userRegistReq);
                break;
        }
    }
}
