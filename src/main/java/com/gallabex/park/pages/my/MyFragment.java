/*
 * Builds the profile tab: a collapsing header with avatar, name, id, a verification badge and
 * three counters, plus rows that open the wallet, orders, bag, addresses, verification, recharge,
 * profit and withdrawal pages. initData registers the fragment on the event bus and onDestroy
 * unregisters it, which lets onLogoutEvent reset the page after logout. Each time the page becomes
 * visible, onSupportVisible calls queryUserInfo. The result comes back through the LiveData
 * observed in loadData to updateUserInfoWidget, which renders the header and writes the user back
 * to CacheUtil.
 */
package com.gallabex.park.pages.my;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.auth.AuthCameraFragment;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.chain.WalletAddressListFragment;
import com.gallabex.park.pages.park.MyAttentionFragment;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.utils.XToastUtils;
import com.gallabex.park.widget.RowView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.yc.framework.android.core.event.BusUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"模块
 */
public class MyFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.rvHelp)
    RowView rvHelp;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.ivVIP)
    ImageView ivVIP;
    @BindView(R.id.tvTotalMemoCount)
    TextView tvTotalMemoCount;
    @BindView(R.id.llMemo)
    LinearLayout llMemo;
    @BindView(R.id.tvMyAttentionCount)
    TextView tvMyAttentionCount;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.tvMyRelationCount)
    TextView tvMyRelationCount;
    @BindView(R.id.llRelation)
    LinearLayout llRelation;
    @BindView(R.id.rvWallet)
    RowView rvWallet;
    @BindView(R.id.rvSpread)
    RowView rvSpread;
    @BindView(R.id.rvAddress)
    RowView rvAddress;
    @BindView(R.id.rvCost)
    RowView rvCost;
    @BindView(R.id.llMyBag)
    LinearLayout llMyBag;
    @BindView(R.id.tvAuthTag)
    TextView tvAuthTag;
    @BindView(R.id.rvAuth)
    RowView rvAuth;
    @BindView(R.id.tvAuthAward)
    TextView tvAuthAward;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.llProfit)
    LinearLayout llProfit;
    @BindView(R.id.rvGoodsAddress)
    RowView rvGoodsAddress;
    @BindView(R.id.rvInvite)
    RowView rvInvite;
    @BindView(R.id.ivBigAvatar)
    ImageView ivBigAvatar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rvWithdraw)
    RowView rvWithdraw;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);

        // Registration is what lets onLogoutEvent receive LogoutEvent. It is paired with
        // BusUtil.unregister in onDestroy.
        BusUtil.register(this);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);

        setToolbar();

        setupAppBarLayout();
        // All of these views share the single onClick below, which dispatches on view id.
        // ivSetting is wired separately in setToolbar.
        llMemo.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        llRelation.setOnClickListener(this);
        rvWallet.setOnClickListener(this);
        rvHelp.setOnClickListener(this);
        rvInvite.setOnClickListener(this);
        rvSpread.setOnClickListener(this);
        rvAddress.setOnClickListener(this);
        rvCost.setOnClickListener(this);
        llMyBag.setOnClickListener(this);
        rvAuth.setOnClickListener(this);
        llRecharge.setOnClickListener(this);
        llProfit.setOnClickListener(this);
        rvGoodsAddress.setOnClickListener(this);
        rvWithdraw.setOnClickListener(this);
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withPaddingTop(toolbar);
    }

    private void setToolbar() {
        toolbarTitle.setText("我的");

        ivSetting.setOnClickListener(this);
    }

    private void setupAppBarLayout() {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses. Its magnitude divided by APP_BAR_SCROLL_HEIGHT is capped at 1. So an
                // offset of half that height gives alpha 0.5, and any offset beyond it gives a
                // fully opaque bar.
                float alpha = Math.min(1f, Math.abs(1f * verticalOffset) / AppConstants.Number.APP_BAR_SCROLL_HEIGHT);
                int statusBarColor = ViewUtil.getRealColor(R.color.red_FF696D);
                // The status bar strip and the toolbar get the same faded color, so they fade in
                // together as one band.
                statusView.setBackgroundColor(ViewUtil.changeAlpha(statusBarColor, alpha));
                toolbar.setBackgroundColor(ViewUtil.changeAlpha(statusBarColor, alpha));
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Settings and help are checked before the login gate below, so these two are the only
        // taps that work while logged out.
        if (v.getId() == R.id.ivSetting) {
            ViewUtil.startPage(SettingFragment.newInstance());
            return;
        }
        if (v.getId() == R.id.rvHelp) {
            ViewUtil.startPage(HelpFragment.newInstance());
            return;
        }

        // Every other id requires login. While logged out, any such tap opens the login page
        // instead of its own target.
        if (!CacheUtil.getLoginState()) {
            ViewUtil.startPage(LoginFragment.newInstance());
            return;
        }

        switch (v.getId()) {
            case R.id.ivAvatar:
                ViewUtil.startPage(MyInfoFragment.newInstance());
                break;
            case R.id.llMemo:
            // The memo counter and the wallet row both open the wallet page.
            case R.id.rvWallet:
                ViewUtil.startPage(MyWalletFragment.newInstance());
                break;
            case R.id.llFollow:
                ViewUtil.startPage(MyAttentionFragment.newInstance());
                break;
            case R.id.llRelation:
                ViewUtil.startPage(MyFriendFragment.newInstance());
                break;
            case R.id.rvSpread: //我的推广
                ViewUtil.startPage(InviteFragment.newInstance());
                break;
            case R.id.rvInvite:
                ViewUtil.startPage(MyInviteFragment.newInstance());
                break;
            case R.id.rvAddress: //充值地址
                ViewUtil.startPage(WalletAddressListFragment.newInstance(0));
                break;
            case R.id.rvCost: //我消费的
                ViewUtil.startPage(MyCostFragment.newInstance());
                break;
            case R.id.rvAuth:
                // The label text was set from validateStatusName in updateUserInfoWidget. Any
                // label containing 中 is treated as under review and only shows a toast; any other
                // label starts the permission request.
                if (ViewUtil.getText(tvAuthTag).contains("中")) {
                    ToastUtils.showShort("请耐心等待，正在审核中");
                } else {
                    // The camera page is opened from the callback given to request. The
                    // notification explains camera and storage use and is placed below the status
                    // bar height.
                    PermissionHelper.with(getActivity())
                            .setNotification("相机和读写存储卡权限使用说明",
                                    "应用需要相机和读取存储卡权限，以便拍摄照片和存储上传人脸照片，快速完成实名认证。",
                                    ImmersionBarHelper.getStatusBarHeight(this))
                            .request(() -> ViewUtil.startPage(AuthCameraFragment.newInstance()),
                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }
                break;
            case R.id.llMyBag:
                ViewUtil.startPage(MyBagFragment.newInstance());
                break;
            case R.id.llRecharge: //充值
                ViewUtil.startPage(RechargeFragment.newInstance());
                break;
            case R.id.llProfit: //我的收益
                ViewUtil.startPage(ProfitChartFragment.newInstance());
                break;
            case R.id.rvGoodsAddress: //地址管理
                ViewUtil.startPage(WalletAddressListFragment.newInstance(1));
                break;
            case R.id.rvWithdraw: //提现记录
                User user = CacheUtil.getUser();
                // A null cached user makes this tap do nothing. A user with validated null or any
                // value other than 1 gets the verification toast instead of the withdrawal list.
                if (user != null) {
                    //未实名认证
                    if (user.validated == null || user.validated != 1) {
                        ToastUtils.showShort("请先进行实名认证");
                        return;
                    }
                    ViewUtil.startPage(WithdrawListFragment.newInstance());
                }
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // This fires for each queryUserInfo result, including the one requested in
        // onSupportVisible each time the page shows.
        getViewModel().getQueryUserInfoLD().observe(this, user -> {
            updateUserInfoWidget(user);
        });

        getViewModel().getUserPrecertifyLD().observe(this, aBoolean -> {
            // The tip dialog is dismissed for every result, including a null one.
            dismissTipDialog();

            if (aBoolean == null) {
                return;
            }

            // true marks the user as eligible: the label reads 未认证 and the row becomes tappable.
            // false tells the user to map first and removes the row's click listener.
            if (aBoolean) {
                tvAuthTag.setText("未认证");
                rvAuth.setOnClickListener(this);
            } else {
                tvAuthTag.setText("先“发现-映射”，后实名");

                rvAuth.setOnClickListener(null);
            }
        });
    }

    public void updateUserInfoWidget(User user) {
        // A null user means logged out. The header falls back to the default avatar, 未登录 and zero
        // counters, and the large avatar is hidden.
        if (user == null) {
            GlideUtil.showImage(ivAvatar, R.drawable.ic_default_avatar);
            tvName.setText("未登录");
            tvID.setText("");
            ivVIP.setVisibility(View.GONE);
            tvTotalMemoCount.setText("0");
            tvMyAttentionCount.setText("0");
            tvMyRelationCount.setText("0");
            ivBigAvatar.setVisibility(View.INVISIBLE);
            return;
        }

        // The large header image is shown only when bigAvatar is non-empty; otherwise it is made
        // invisible but keeps its space.
        if (!TextUtils.isEmpty(user.bigAvatar)) {
            ivBigAvatar.setVisibility(View.VISIBLE);
            GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, user.bigAvatar);
        } else {
            ivBigAvatar.setVisibility(View.INVISIBLE);
        }

        GlideUtil.showAvatar(ivAvatar, user.avatar);
        tvName.setText(user.nickname);
        tvID.setText(String.format(Locale.CHINESE, "id: %d", user.userId));
        // The VIP icon shows for any non-null, non-zero validated value, while the auth row stays
        // tappable only for null or 0. For example, validated 2 shows the icon and disables the
        // row, yet withdrawal still requires exactly 1.
        ivVIP.setVisibility(user.validated != null && user.validated != 0 ? View.VISIBLE : View.GONE);
        if (user.validated == null || user.validated == 0) { //未实名认证
            rvAuth.setOnClickListener(this);
        } else {
            rvAuth.setOnClickListener(null);
        }

        tvAuthTag.setText(user.validateStatusName);

        tvTotalMemoCount.setText(ViewUtil.formatMoney(user.totalMemoCount));
        tvMyAttentionCount.setText(String.format("%d", user.myAttentionCount));
        tvMyRelationCount.setText(String.format("%d", user.myRelationCount));
        // Caching the fresh user here is what lets onClick read the latest validated value through
        // CacheUtil.getUser.
        CacheUtil.updateUser(user);
    }

    @Override
    public boolean canSwipeBack() {
        // This page does not allow swipe-back.
        return false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Under the COMMON tag, the game prompt opens whenever the page becomes visible and is
        // closed in onSupportInvisible, so it appears only while this page is showing.
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
            XToastUtils.jumpToGame(getActivity());
        }

        // User info is re-queried on every visit, so returning from a sub-page refreshes the
        // header and counters.
        getViewModel().queryUserInfo();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
            XToastUtils.close();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops logout events from reaching a fragment that
        // is being torn down.
        BusUtil.unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(AppEvent.LogoutEvent event) {
        // Logout clears the cached login flag and token, then renders the logged-out header
        // through the null branch of updateUserInfoWidget. After this, onClick routes taps to
        // login.
        tvAuthTag.setText("");
        tvAuthTag.setOnClickListener(null);
        CacheUtil.updateLoginState(false);
        CacheUtil.updateToken("");
        updateUserInfoWidget(null);
    }

}
