/*
 * Lets a user set a new password once the phone and code have been passed in through newInstance.
 * onClick checks the two password fields locally, then sends a RegisterRequest carrying the phone,
 * the code and the new password to the view model. The result arrives through the LiveData
 * observed in loadData, which closes the loading dialog. On a non-null result it shows a dialog
 * that returns to the previous page.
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
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ResetPwdFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * Both phone and code are read from the arguments in initData. They stay null if the fragment
     * was created without arguments, and they are sent unchanged in the reset request.
     */
    private String phone;

    private String code;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stores phone and code under the PHONE and CODE keys that initData reads back, so the keys
     * must match in both places.
     */
    public static ResetPwdFragment newInstance(String phone, String code) {
        ResetPwdFragment fragment = new ResetPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setup_pwd;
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
        topBar.setTitle("重置密码");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvOK.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getUserPasswdResetLD()
                .observe(this, success -> {
                    dismissTipDialog();
                    // A null result only closes the loading dialog and shows no message.
                    if (success == null) {
                        return;
                    }

                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setTitle("提示")
                            .setMessage("密码重置成功，请重新登录")
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                pop();
                            })
                            .show();

                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOK) {

            // checkEmptyVal reports an empty field by throwing ValidateExeception, whose message
            // becomes the toast; the new password is checked first.
            try {
                ViewUtil.checkEmptyVal(etNewPassword, "请输入新密码");
                ViewUtil.checkEmptyVal(etConfirmPassword, "请输入确认密码");
            } catch (ValidateExeception e) {
                ToastUtils.showShort(e.getMessage());
                return;
            }

            String newPwd = ViewUtil.getText(etNewPassword);
            String conPwd = ViewUtil.getText(etConfirmPassword);
            // Lengths from MIN_PWD_LENGTH to MAX_PWD_LENGTH inclusive pass, and one character
            // fewer or more is rejected.
            if (newPwd.length() <AppConstants.Number.MIN_PWD_LENGTH || newPwd.length() > AppConstants.Number.MAX_PWD_LENGTH) {
                ToastUtils.showShort("新密码长度不正确");
                return;
            }

            if (conPwd.length() <AppConstants.Number.MIN_PWD_LENGTH || conPwd.length() > AppConstants.Number.MAX_PWD_LENGTH) {
                ToastUtils.showShort("确认密码长度不正确");
                return;
            }

            // Equality is checked after both lengths, so each field's own length message comes
            // first. The format check runs last and only on the new password, which by then equals
            // the confirmation.
            if (!TextUtils.equals(newPwd, conPwd)) {
                ToastUtils.showShort("两次输入的密码不一致");
                return;
            }

            if (!ViewUtil.validatePassword(newPwd)) {
                ToastUtils.showShort("密码格式不正确");
                return;
            }

            // 重置密码
            showTipDialogForLoading();
            RegisterRequest req = new RegisterRequest();
            req.cellphone = phone;
            req.code = code;
            // Reads the field again, which gives the same text that was validated above.
            req.newPasswd = ViewUtil.getText(etNewPassword);
            getViewModel().userPasswdReset(req);
        }
    }
}
