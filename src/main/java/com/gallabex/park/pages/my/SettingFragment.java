/*
 * Builds the settings screen: it shows the app version, and each row's click goes through onClick,
 * which opens a confirm dialog, a page or a bus event. Logout and account removal both end in
 * doLogout, which clears the cached login, token and user, posts LogoutEvent and pops the page.
 * Removal takes two dialogs. The second collects the password for userUnregister on the view
 * model, and the reply arrives through the LiveData observed in loadData. The logout and removal
 * rows are shown only while the cache reports a logged-in user.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.model.LoginRequest;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yc.framework.android.core.event.BusUtil;

/**
 * 功能： 设置
 */
public class SettingFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Privacy policy page, opened in an H5Fragment by the rlPolicy row.
     */
    public static final String LEGAL_URL = "http://www.site.example/legal.html";
    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;

    @BindView(R.id.rlUnregister)
    RelativeLayout rlUnregister;

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.rlVersionUpdate)
    RelativeLayout rlVersionUpdate;

    @BindView(R.id.rlClearCache)
    RelativeLayout rlClearCache;

    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;

    @BindView(R.id.tvCurVersion)
    TextView tvCurVersion;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("设置");
        topBar.showBlackBackIcon(getOnBackClickListener());
        rlLogout.setOnClickListener(this);
        rlUnregister.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlVersionUpdate.setOnClickListener(this);
        rlPolicy.setOnClickListener(this);
        // The label is "v" plus the version name, with "-d" appended in debug builds: a name N
        // reads "vN-d" there and "vN" otherwise.
        tvCurVersion.setText(String.format("v%s%s",AppUtils.getAppVersionName(),(AppEnv.isDebug()?"-d":"")));
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Both account rows need a logged-in user, so a guest sees neither logout nor account
        // removal.
        if (CacheUtil.getLoginState()) {
            rlUnregister.setVisibility(View.VISIBLE);
            rlLogout.setVisibility(View.VISIBLE);
        } else {
            rlUnregister.setVisibility(View.GONE);
            rlLogout.setVisibility(View.GONE);
        }

        // The loading dialog from the password step is closed first. A non-empty server message
        // must be acknowledged in a dialog that cannot be cancelled before logout runs; an empty
        // or null message logs out at once.
        getViewModel().getUserUnregisterLD().observe(this, message -> {
            dismissTipDialog();
            if (!TextUtils.isEmpty(message)) {
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage(message)
                        .setCancelable(false)
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            doLogout();
                        })
                        .show();
            } else {
                doLogout();
            }
        });
    }

    /**
     * The login flag, token and user are cleared before LogoutEvent is posted, so a listener that
     * reads CacheUtil on that event finds the logged-out state; pop then leaves the settings page.
     */
    public void doLogout() {
        ToastUtils.showShort("退出登录成功");
        CacheUtil.updateLoginState(false);
        CacheUtil.updateToken("");
        CacheUtil.updateUser(null);
        BusUtil.post(new AppEvent.LogoutEvent());
        pop();
    }

    /**
     * This is the second step of account removal. Nothing checks the entered password here, so it
     * may be empty. It is sent as a LoginRequest with only passwd set, and the loading dialog
     * shown here stays up until the unregister observer in loadData dismisses it.
     */
    public void showInputPasswordDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("确认密码")
                .setPlaceholder("请输入登录密码")
                .setCanceledOnTouchOutside(false)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    showTipDialogForLoading();
                    String password = builder.getEditText().getText().toString();
                    LoginRequest userRegistReq = new LoginRequest();
                    userRegistReq.passwd = password;
                    getViewModel().userUnregister(userRegistReq);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onClick(View view) {
        // Clear cache, logout and account removal ask for confirmation in a non-cancelable dialog
        // first; policy and version update act at once.
        switch (view.getId()) {
            case R.id.rlClearCache:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("是否要清除缓存？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // Both the internal and external cache directories are emptied. The
                            // toast is posted to the row's view one second later, so it runs on
                            // the main thread.
                            CleanUtils.cleanInternalCache();
                            CleanUtils.cleanExternalCache();
                            rlClearCache.postDelayed(() -> {
                                ToastUtils.showShort("清除成功");
                            },1000);
                        })
                        .show();
                break;

            case R.id.rlLogout:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要退出吗？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            doLogout();
                        })
                        .show();
                break;

            case R.id.rlPolicy:
                ViewUtil.startPage(H5Fragment.newInstance("隐私政策",LEGAL_URL));
                break;

            case R.id.rlUnregister:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认是否注销账号？账号注销后历史数据将全部删除无法找回！")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            // Confirming only advances to the password dialog; nothing is sent
                            // until a password is entered there.
                            showInputPasswordDialog();
                        })
                        .show();
                break;

            case R.id.rlVersionUpdate:
                // No update check happens here; the work is left to whatever subscribes to
                // AppUpdateEvent on the bus.
                BusUtil.post(new AppEvent.AppUpdateEvent());
                break;
        }
    }
}
