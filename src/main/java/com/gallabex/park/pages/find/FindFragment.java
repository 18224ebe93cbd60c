/*
 * Shows one scrolling list of Discover rows under a top bar with a back icon, and routes each tap
 * to a page. Its routing copies the Discover half of FindEntryFragment. Mall, volunteers, charity,
 * scan, business and memoir search open directly. The memo circle, game and YingShe rows must pass
 * a login check first. Like that fragment, it calls XToastUtils on visibility changes only for the
 * COMMON channel tag.
 */
package com.gallabex.park.pages.find;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.MemoirSearchFragment;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.utils.XToastUtils;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 发现
 */
public class FindFragment extends BaseAppFragment implements View.OnClickListener {

    /**
     * These fields are assigned by FindFragment_ViewBinding and are null outside the bound period.
     */
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rvMall)
    RowView rvMall;
    @BindView(R.id.rvVolunteers)
    RowView rvVolunteers;
    @BindView(R.id.rvCharity)
    RowView rvCharity;
    @BindView(R.id.rvBusiness)
    RowView rvBusiness;
    /**
     * These two entries are LinearLayouts, not RowViews, and onClick matches them by their ll ids.
     */
    @BindView(R.id.llMemoCircle)
    LinearLayout llMemoCircle;
    @BindView(R.id.llMemoir)
    LinearLayout llMemoir;
    @BindView(R.id.rvScan)
    RowView rvScan;
    @BindView(R.id.rvGame)
    RowView rvGame;
    @BindView(R.id.rvYingShe)
    RowView rvYingShe;

    /**
     * 获得Fragment实例
     */
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * 提供Fragment布局视图
     *
     * @return 布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("发现");
        // The back icon uses the listener returned by the base class, so the user can leave this
        // page from the top bar.
        topBar.showBlackBackIcon(getOnBackClickListener());
        rvMall.setOnClickListener(this);
        rvVolunteers.setOnClickListener(this);
        rvCharity.setOnClickListener(this);
        rvScan.setOnClickListener(this);

        rvBusiness.setOnClickListener(this);
        llMemoCircle.setOnClickListener(this);
        llMemoir.setOnClickListener(this);
        rvGame.setOnClickListener(this);
        rvYingShe.setOnClickListener(this);

        // Adds an overscroll bounce effect to the scroll container.
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);
    }

    /**
     * 添加沉浸式状态栏
     */
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public boolean canSwipeBack() {
        // Always false, so swipe-back is turned off for this fragment as well.
        return false;
    }

    @Override
    public void onSupportVisible() {
        // For the COMMON tag, jumpToGame here and close in onSupportInvisible run as a pair on
        // each change of visibility.
        super.onSupportVisible();
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
            XToastUtils.jumpToGame(getActivity());
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
            XToastUtils.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rvMall:
                ViewUtil.startPage(MallFragment.newInstance());
                break;
            case R.id.rvVolunteers:
                ViewUtil.startPage(VolunteerListFragment.newInstance());
                break;
            case R.id.rvCharity:
                ViewUtil.startPage(ActivityFragment.newInstance());
                break;
            case R.id.rvScan:
                // The scanner page is started only inside the callback passed with the CAMERA
                // permission request.
                PermissionHelper.with(getActivity())
                        .setNotification("相机权限使用说明",
                                "应用需要使用相机权限，以便您能够通过“扫一扫”功能快速扫描二维码。",
                                ImmersionBarHelper.getStatusBarHeight(this))
                        .request(() -> {
                                    // 授权后打开扫码页面
                                    ViewUtil.startPage(QrCodeScanFragment.newInstance());
                                },
                                Manifest.permission.CAMERA
                        );

                break;
            case R.id.rvBusiness:
                ViewUtil.startPage(BusinessFragment.newInstance());
                break;
            // Memoir search opens without login, while llMemoCircle is checked for login below.
            case R.id.llMemoir:
                ViewUtil.startPage(MemoirSearchFragment.newInstance());
                break;
            // An unmatched id is sent to LoginFragment when the user is logged out. When logged
            // in, an id without an inner case does nothing.
            default:
                // 登录拦截
                if (!CacheUtil.getLoginState()) {
                    // 未登录，则拉起登录界面
                    ViewUtil.startPage(LoginFragment.newInstance());
                    return;
                }

                switch (view.getId()) {
                    case R.id.llMemoCircle:
                        ViewUtil.startPage(MissCircleFragment.newInstance());
                        break;
                    case R.id.rvGame:
                        ViewUtil.startPage(GameFragment.newInstance());
                        break;
                    case R.id.rvYingShe:
                        ViewUtil.startPage(MapTipsListFragment.newInstance());
                        break;
                }
                break;
        }
    }
}
