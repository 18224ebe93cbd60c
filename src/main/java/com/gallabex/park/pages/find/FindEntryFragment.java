/*
 * Builds the Discover screen as two foldable groups of rows and routes each tap to a page.
 * initView makes this fragment the one click listener for both group headers and most rows.
 * onClick switches on the view id: a header folds or unfolds its child list, a few rows open their
 * page at once, and all other ids must pass a login check first. AppEnv.CURRENT_TAG decides
 * whether one row is hidden and whether XToastUtils is called when the page is shown or hidden.
 */
package com.gallabex.park.pages.find;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.LifeManageFragment;
import com.gallabex.park.pages.life.MemoirListFragment;
import com.gallabex.park.pages.life.MemoirSearchFragment;
import com.gallabex.park.pages.life.MyLifeFragment;
import com.gallabex.park.pages.life.MyWillFragment;
import com.gallabex.park.pages.life.RemindListFragment;
import com.gallabex.park.pages.life.link.LinkWorkFragment;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.utils.XToastUtils;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 发现的入口（根据渠道标识可有下线隐藏）
 */
public class FindEntryFragment extends BaseAppFragment implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.rlFind)
    RelativeLayout rlFind;
    @BindView(R.id.rlLife)
    RelativeLayout rlLife;
    @BindView(R.id.ivLifeArrow)
    ImageView ivLifeArrow;
    @BindView(R.id.ivFindArrow)
    ImageView ivFindArrow;
    /**
     * The visibility of these two child lists (GONE or not) is the only fold state; onClick reads
     * it directly and keeps no separate flag.
     */
    @BindView(R.id.llLifeChild)
    LinearLayout llLifeChild;
    @BindView(R.id.llFindChild)
    LinearLayout llFindChild;
    @BindView(R.id.rvMyLife)
    RowView rvMyLife;
    @BindView(R.id.rvLifeMange)
    RowView rvLifeMange;
    @BindView(R.id.rvMyMemoirs)
    RowView rvMyMemoirs;
    @BindView(R.id.rvMemoirsManage)
    RowView rvMemoirsManage;
    @BindView(R.id.rvMyWish)
    RowView rvMyWish;
    @BindView(R.id.rvMyWill)
    RowView rvMyWill;
    /**
     * For the channel tag checked in initView, this row is hidden and has no click handler.
     */
    @BindView(R.id.rvMyGoods)
    RowView rvMyGoods;
    @BindView(R.id.rvAI)
    RowView rvAI;
    @BindView(R.id.rvLinkWork)
    RowView rvLinkWork;
    @BindView(R.id.rvReminder)
    RowView rvReminder;
    @BindView(R.id.rvMall)
    RowView rvMall;
    @BindView(R.id.rvVolunteers)
    RowView rvVolunteers;
    @BindView(R.id.rvCharity)
    RowView rvCharity;
    @BindView(R.id.rvBusiness)
    RowView rvBusiness;
    @BindView(R.id.rvMemoCircle)
    RowView rvMemoCircle;
    @BindView(R.id.rvMemoir)
    RowView rvMemoir;
    @BindView(R.id.rvScan)
    RowView rvScan;
    @BindView(R.id.rvGame)
    RowView rvGame;
    @BindView(R.id.rvYingShe)
    RowView rvYingShe;

    /**
     * 获得Fragment实例
     */
    public static FindEntryFragment newInstance() {
        return new FindEntryFragment();
    }

    /**
     * 提供Fragment布局视图
     *
     * @return 布局资源ID
     */
    @Override
    protected int getLayoutId() {
        // Every binding is required, so this layout must contain every id declared above, each
        // with the matching type.
        return R.layout.fragment_find_entry;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("发现");

        // Both headers share this fragment as their listener, and onClick tells them apart by id.
        rlFind.setOnClickListener(this);
        rlLife.setOnClickListener(this);

        // Adds an overscroll bounce effect to the scroll container.
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);

        rvMyLife.setOnClickListener(this);
        rvLifeMange.setOnClickListener(this);

        rvMyMemoirs.setOnClickListener(this);
        rvMemoirsManage.setOnClickListener(this);

        rvMyGoods.setLabel("我的NFT");
        rvMyGoods.setOnClickListener(this);

        rvMyWish.setOnClickListener(this);
        rvMyWill.setOnClickListener(this);
        rvReminder.setOnClickListener(this);
        rvAI.setOnClickListener(this);
        rvLinkWork.setOnClickListener(this);

        // 渠道差异处理
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {
            // This block must stay after the setOnClickListener call above it; if it ran first,
            // that later call would attach the handler again to the hidden row.
            rvMyGoods.setVisibility(View.GONE); // 隐藏入口
            rvMyGoods.setOnClickListener(null); // 不处理
        }

        // These Discover rows are routed in onClick; some open freely and the rest fall through to
        // the login check.
        rvMall.setOnClickListener(this);
        rvVolunteers.setOnClickListener(this);
        rvCharity.setOnClickListener(this);
        rvScan.setOnClickListener(this);
        rvBusiness.setOnClickListener(this);
        rvMemoCircle.setOnClickListener(this);
        rvMemoir.setOnClickListener(this);
        rvGame.setOnClickListener(this);
        rvYingShe.setOnClickListener(this);

        OverScrollDecoratorHelper.setUpOverScroll(svContainer);
    }

    /**
     * 添加沉浸式状态栏
     */
    @Override
    public void setImmersionBar() {
        // Gives statusView to the inherited helper so the immersive status bar is set up against
        // that view.
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public boolean canSwipeBack() {
        // Always false, so this fragment opts out of the swipe-back check made by the base class.
        return false;
    }

    @Override
    public void onSupportVisible() {
        // Paired with onSupportInvisible: for the COMMON tag, jumpToGame runs each time the page
        // becomes visible and close runs each time it stops being visible, so the two calls stay
        // balanced.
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
        // The first cases, which run without a login check, are the two header toggles and the
        // mall, volunteer, charity, scan, business and memoir-search rows. Every other id falls to
        // default.
        switch (view.getId()) {
            case R.id.rlFind:
                // A GONE list becomes VISIBLE with ic_expand. Any other state, VISIBLE or
                // INVISIBLE, becomes GONE with ic_fold.
                if (llFindChild.getVisibility() == View.GONE) {
                    ivFindArrow.setImageResource(R.drawable.ic_expand);
                    llFindChild.setVisibility(View.VISIBLE);
                } else {
                    ivFindArrow.setImageResource(R.drawable.ic_fold);
                    llFindChild.setVisibility(View.GONE);
                }
                break;
            case R.id.rlLife:
                // Same toggle for the life group. It does not depend on the find group's state.
                if (llLifeChild.getVisibility() == View.GONE) {
                    ivLifeArrow.setImageResource(R.drawable.ic_expand);
                    llLifeChild.setVisibility(View.VISIBLE);
                } else {
                    ivLifeArrow.setImageResource(R.drawable.ic_fold);
                    llLifeChild.setVisibility(View.GONE);
                }
                break;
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
                // Shows the camera explanation below the status bar height and requests CAMERA.
                // The scanner page is started only from the callback passed to request, not
                // directly here.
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
            case R.id.rvMemoir:
                ViewUtil.startPage(MemoirSearchFragment.newInstance());
                break;
            // Any id not matched above ends up here, so a new row gets the login check unless it
            // has its own case earlier. Example: tapping rvGame while logged out starts
            // LoginFragment and returns; when logged in, the inner switch opens GameFragment.
            default:
                // 登录拦截
                if (!CacheUtil.getLoginState()) {
                    // 未登录，则拉起登录界面
                    ViewUtil.startPage(LoginFragment.newInstance());
                    return;
                }

                // The inner switch has no default, so a clicked row that passes the login check
                // but has no case here does nothing.
                switch (view.getId()) {
                    case R.id.rvMyLife:
                        ViewUtil.startPage(MyLifeFragment.newInstance());
                        break;
                    case R.id.rvLifeMange:
                        ViewUtil.startPage(LifeManageFragment.newInstance());
                        break;
                    case R.id.rvMemoirsManage:
                        ViewUtil.startPage(MemoirListFragment.newInstance());
                        break;
                    case R.id.rvMyGoods:
                        ViewUtil.startPage(MyGoodsFragment.newInstance());
                        break;
                    case R.id.rvLinkWork:
                        ViewUtil.startPage(LinkWorkFragment.newInstance());
                        break;
                    case R.id.rvMyWill:
                        // If no user is cached, the tap does nothing and shows no message.
                        User user = CacheUtil.getUser();
                        if (user != null) {
                            // validated is checked for null before it is compared with 1, so a
                            // missing value does not throw on unboxing. Null, 0 or any value other
                            // than 1 shows the verification toast instead.
                            if (user.validated != null && user.validated == 1) {
                                // 已认证，可以继续打开
                                ViewUtil.startPage(MyWillFragment.newInstance());
                            } else {
                                ToastUtils.showShort("请先进行实名认证");
                            }
                        }
                        break;
                    case R.id.rvReminder:
                        ViewUtil.startPage(RemindListFragment.newInstance());
                        break;
                    case R.id.rvMemoCircle:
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
