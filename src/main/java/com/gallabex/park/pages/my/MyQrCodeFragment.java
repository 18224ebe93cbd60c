/*
 * Shows a user's name, id and avatar, plus a QR code built from that user's id. newInstance puts
 * the User in the arguments under "USER", and initData reads it back into userInfo. initView fills
 * the views and asks CommonVM to render the code, which comes back as a bitmap through a callback.
 * If userInfo is still null when initView runs, only the title and back icon are set and no code
 * is requested.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 我的二维码
 */
public class MyQrCodeFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.statusView)
    View statusView;
    //Member Object
    private User userInfo;


    /**
     * 设置状态栏小部件
     */
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }


    /**
     * putSerializable takes a Serializable, so the User travels inside the fragment's arguments
     * Bundle.
     */
    public static MyQrCodeFragment newInstance(User user) {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化页面的数据
     *
     * @param rootView     The root view of this page.
     * @param savedState   Layout状态
     */
    @Override
    protected void initData(View rootView, Bundle savedState) {
        super.initData(rootView, savedState);
        if (getArguments() != null) {
            userInfo = (User) getArguments().getSerializable("USER");
        }
    }

    /**
     * 初始化View
     *
     * @param rootView The root view of this page.
     * @param state    Layout状态
     */
    @Override
    protected void initView(View rootView, Bundle state) {
        super.initView(rootView, state);
        topBar.setTitle("我的二维码");
        topBar.showBlackBackIcon(getOnBackClickListener());

        if (userInfo != null) {
            tvName.setText(userInfo.nickname);
            // Appending an empty string turns the id into text before setText.
            tvId.setText(userInfo.userId + "");

            GlideUtil.showAvatar(ivAvatar, userInfo.avatar);
            showTipDialogForLoading();
            // The code holds the prefix with type=2 and this user's id as relationId. For userId
            // 42, the query part reads ?type=2&relationId=42.
            final String requestUrl = AppEnv.QR_CODE_PREFIX + "?type=2" + "&relationId=" + userInfo.userId;
            // The loading dialog opened just above is closed only inside this callback.
            getViewModel().createQrCode(requestUrl, bitmap -> {
                dismissTipDialog();
                ivQrCode.setImageBitmap(bitmap);
            });
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * 获取页面布局
     *
     * @return 页面布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_qr_code;
    }

}
