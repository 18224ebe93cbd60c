/*
 * Menu page listing the life-record, memoir, will, goods, link-work and reminder features as rows,
 * each opening its own page on tap. initView wires every row to the single onClick handler. That
 * handler first sends a logged-out user to the login page, then picks the destination by view id.
 * The page also reacts to the app's version tag: one tag hides the goods row, and the COMMON tag
 * opens a game popup while the page is visible and closes it when hidden.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.MyGoodsFragment;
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
 * 功能
 */
public class LifeFragment extends BaseAppFragment implements View.OnClickListener {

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
    @BindView(R.id.rvMyGoods)
    RowView rvMyGoods;
    @BindView(R.id.rvAI)
    RowView rvAI;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rvLinkWork)
    RowView rvLinkWork;
    @BindView(R.id.rvReminder)
    RowView rvReminder;

    public static LifeFragment newInstance() {
        return new LifeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // The goods row's label is set in code here rather than taken from the layout.
        topBar.setTitle("功能");
        topBar.showBlackBackIcon(getOnBackClickListener());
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
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);

        // For this version tag the goods row is hidden and its listener removed, so it can't be
        // tapped even if shown again later.
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {//隐藏数藏
            rvMyGoods.setVisibility(View.GONE);
            rvMyGoods.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // The login check runs before the id switch, so every bound row, including ones with no
        // case below, sends a logged-out user to the login page.
        if (!CacheUtil.getLoginState()) {
            ViewUtil.startPage(LoginFragment.newInstance());
            return;
        }
        // Rows bound in initView but with no case here, such as rvMyMemoirs, rvMyWish and rvAI, do
        // nothing once the user is logged in.
        switch (view.getId()) {
            case R.id.rvMyLife://我的生平
                ViewUtil.startPage(MyLifeFragment.newInstance());
                break;
            case R.id.rvLifeMange://生平管理
                ViewUtil.startPage(LifeManageFragment.newInstance());
                break;
            case R.id.rvMemoirsManage://回忆录管理
                ViewUtil.startPage(MemoirListFragment.newInstance());
                break;
            case R.id.rvMyWill:
                //我的遗书
                User user = CacheUtil.getUser();
                if (user != null) {
                    // validated is a boxed value, so it is null-checked before the comparison
                    // unboxes it; only the value 1 opens the will page, and null or any other
                    // value shows the verification toast.
                    if (user.validated != null && user.validated == 1) {
                        ViewUtil.startPage(MyWillFragment.newInstance());
                    } else {
                        ToastUtils.showShort("请先进行实名认证");
                    }
                }
                break;
            case R.id.rvMyGoods://我的NFT
                ViewUtil.startPage(MyGoodsFragment.newInstance());
                break;
            case R.id.rvLinkWork:
                ViewUtil.startPage(LinkWorkFragment.newInstance());
                break;
            case R.id.rvReminder:
                ViewUtil.startPage(RemindListFragment.newInstance());
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Paired with onSupportInvisible: for the COMMON tag the game popup opens each time this
        // page becomes visible and closes each time it is hidden.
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
    public boolean canSwipeBack() {
        // Swipe-back is turned off, so this page can be left only through the back icon or other
        // navigation.
        return false;
    }
}
