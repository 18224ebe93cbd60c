/*
 * Runs the park home page: a banner, a horizontal two-row list of hot memorials, shortcut icons,
 * and a tab pager with one child page per top cemetery. Each time the page becomes visible, it
 * asks CommonVM for the banner and the index data. Two LiveData observers set up in loadData push
 * the results into the banner, the hot list and, on the first response with cemeteries, the tabs.
 * Scrolling the app bar fades in the toolbar colour and toggles its title, and the shortcut taps
 * either open a page directly or send a logged-out user to login first.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.model.Cemetery;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.MallFragment;
import com.gallabex.park.pages.life.MemoirSearchFragment;
import com.gallabex.park.pages.my.InviteFragment;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.pages.my.MyInviteFragment;
import com.gallabex.park.pages.my.chain.WalletAddressListFragment;
import com.gallabex.park.pages.park.model.BannerItem;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.utils.XToastUtils;
import com.gallabex.park.widget.IconView;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ParkFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

  /**
   * Filled once, from the first index response that lists cemeteries; while it stays empty, the
   * observer rebuilds the pager on each response.
   */
  private List<IFragmentPager> fragmentPagerList;

  private TodayHotAdapter todayHotAdapter;

  private TabAdapter tabAdapter;

  private List<BannerItem> bannerItems;

  @BindView(R.id.statusView)
  View statusView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbarTitle)
  TextView toolbarTitle;

  @BindView(R.id.appBarLayout)
  AppBarLayout appBarLayout;

  @BindView(R.id.homeBanner)
  HomeBanner homeBanner;

  @BindView(R.id.rvTodayHot)
  RecyclerView rvTodayHot;

  @BindView(R.id.ivInvite)
  IconView ivInvite;

  @BindView(R.id.ivSpread)
  IconView ivSpread;

  @BindView(R.id.ivAddress)
  IconView ivAddress;

  @BindView(R.id.ivFavorite)
  IconView ivFavorite;

  @BindView(R.id.homeSearchView)
  View homeSearchView;

  @BindView(R.id.ivWork)
  ImageView ivWork;

  @BindView(R.id.ivMall)
  ImageView ivMall;

  @BindView(R.id.rlFamily)
  RelativeLayout rlFamily;

  @BindView(R.id.rlHeader)
  RelativeLayout rlHeader;

  @BindView(R.id.xTabLayout)
  XTabLayout xTabLayout;

  @BindView(R.id.vpContainer)
  ViewPager vpContainer;

  public static ParkFragment newInstance() {
    return new ParkFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_park;
  }

  @Override
  protected void initData(View view, Bundle savedInstanceState) {
    super.initData(view, savedInstanceState);
    // Created here because the index observer calls isEmpty on fragmentPagerList as soon as a
    // response arrives.
    fragmentPagerList = Lists.newArrayList();
    bannerItems = Lists.newArrayList();
  }

  @Override
  protected void initView(final View view, final Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);

    toolbarTitle.setText("公园");
    // The title starts hidden and only appears once the app bar has scrolled far enough.
    toolbarTitle.setVisibility(View.GONE);

    //初始热数据
    initTodayHotList();

    ivInvite.setOnClickListener(this);
    ivSpread.setOnClickListener(this);
    ivAddress.setOnClickListener(this);
    ivFavorite.setOnClickListener(this);
    homeSearchView.setOnClickListener(this);
    ivWork.setOnClickListener(this);
    ivMall.setOnClickListener(this);
    rlFamily.setOnClickListener(this);

    setupAppBarLayout();
  }

  private void setupAppBarLayout() {
    // Fades the toolbar in over the first 400px of scrolling and shows the title past 40%
    appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
      // verticalOffset is zero when the bar is fully expanded and grows negative while it
      // collapses, so its absolute value over APP_BAR_SCROLL_HEIGHT gives the progress, capped at
      // 1; with a height H, an offset of -H/2 gives 0.5, which shows the title.
      float scrollFraction = Math.min(1f, Math.abs(verticalOffset * 1f) / AppConstants.Number.APP_BAR_SCROLL_HEIGHT);
      // At exactly 0.4 neither branch runs, so the title keeps its last state; the visibility
      // checks skip setVisibility calls that would change nothing.
      if (scrollFraction > 0.4
          && toolbarTitle.getVisibility() == View.GONE) {
        toolbarTitle.setVisibility(View.VISIBLE);
      }
      if (scrollFraction < 0.4
          && toolbarTitle.getVisibility() == View.VISIBLE) {
        toolbarTitle.setVisibility(View.GONE);
      }
      // The status spacer and the toolbar get the same colour, so they change together as one
      // band.
      int baseColor = ViewUtil.getRealColor(R.color.red_FF696D);
      int alphaColor = ViewUtil.changeAlpha(baseColor, scrollFraction);
      statusView.setBackgroundColor(alphaColor);
      toolbar.setBackgroundColor(alphaColor);
    });
  }

  @Override
  protected void loadData(final Bundle savedInstanceState) {
    super.loadData(savedInstanceState);
    getViewModel().getQueryIndexInfoLD().observe(this, data -> {
      if (data == null) {
        return;
      }
      // An empty or missing hot list leaves the items already shown in place.
      if (data.hotMemorials != null && !data.hotMemorials.isEmpty()) {
        todayHotAdapter.setNewData(data.hotMemorials);
      }

      // Tabs are built once; later responses, which arrive every time the page becomes visible, do
      // not change them even if the cemetery list differs. If the first response has no
      // cemeteries, the pager gets an empty adapter and is built again on the next response.
      if (fragmentPagerList.isEmpty()) {
        if (data.topCemeterys != null && !data.topCemeterys.isEmpty()) {
          for (int i = 0; i < data.topCemeterys.size(); i++) {
            Cemetery cemetery = data.topCemeterys.get(i);
            // The loop index is passed as the child's position in the tab order.
            LegendChildFragment legendChildFragment = LegendChildFragment.newInstance(cemetery.cemeteryId, i, cemetery.name);
            fragmentPagerList.add(legendChildFragment);
          }
        }

        // With the limit equal to the tab count, every cemetery page stays in memory once created
        // instead of being rebuilt when swiped away.
        vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragmentPagerList);
        vpContainer.setAdapter(tabAdapter);
        xTabLayout.setupWithViewPager(vpContainer);
      }
    });
    getViewModel().getQueryIndexBannerLD().observe(this, data -> {
      // A null or empty banner list keeps the current banner.
      if (data == null || data.isEmpty()) {
        return;
      }
      homeBanner.updateData(data);
    });
  }

  private void initTodayHotList() {
    // Two spans on a horizontal grid give two rows that scroll sideways, filled column by column.
    rvTodayHot.setLayoutManager(new GridLayoutManager(getContext(), 2,
        LinearLayoutManager.HORIZONTAL, false));
    // Turned off so this list does not take part in the page's nested scrolling with the app bar.
    rvTodayHot.setNestedScrollingEnabled(false);
    rvTodayHot.setFocusable(false);
    todayHotAdapter = new TodayHotAdapter();
    todayHotAdapter.setOnItemClickListener(this);
    rvTodayHot.setAdapter(todayHotAdapter);
    // Adds a bounce at both horizontal ends of the hot list.
    OverScrollDecoratorHelper.setUpOverScroll(rvTodayHot,
        OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
  }

  @Override
  public void onClick(final View view) {
    // homeSearchView, ivMall, ivWork and rlFamily open without a login and return here.
    switch (view.getId()) {
      case R.id.homeSearchView:
        ViewUtil.startPage(SearchFragment.newInstance());
        return;
      case R.id.ivMall:
        ViewUtil.startPage(MallFragment.newInstance());
        return;
      case R.id.ivWork:
        ViewUtil.startPage(MemoirSearchFragment.newInstance());
        return;
      case R.id.rlFamily:
        ViewUtil.startPage(MemoirSearchFragment.newInstance(3));
        return;
    }

    // Only the four icons handled below reach this check; without a login, they open the login
    // page instead.
    if (!CacheUtil.getLoginState()) {
      ViewUtil.startPage(LoginFragment.newInstance());
      return;
    }

    switch (view.getId()) {
      case R.id.ivInvite://我的邀约
        ViewUtil.startPage(MyInviteFragment.newInstance());
        break;
      case R.id.ivSpread://我要邀约
        ViewUtil.startPage(InviteFragment.newInstance());
        break;
      case R.id.ivAddress:
        ViewUtil.startPage(WalletAddressListFragment.newInstance(0));
        break;
      case R.id.ivFavorite://关注
        ViewUtil.startPage(MyAttentionFragment.newInstance());
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    Memorial memorial = (Memorial) adapter.getItem(position);
    if (null == memorial) {
      return;
    }

    // A missing isPublic, or any value other than 1, counts as closed and only shows a toast.
    if (memorial.isPublic != null && memorial.isPublic.intValue() == 1) {
      // memorialId is unboxed here, so it must be present for a public memorial.
      ViewUtil.startPage(MemorialPageFragment.newInstance(memorial.memorialId.longValue()));
    } else {
      ToastUtils.showShort("此记忆馆暂未开放");
    }
  }

  @Override
  public boolean canSwipeBack() {
    // The swipe-back gesture is disabled for this page.
    return false;
  }

  @Override
  protected CommonVM createViewModel() {
    return createViewModel(CommonVM.class);
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // jumpToGame runs only under the COMMON version tag, and is paired with XToastUtils.close in
    // onSupportInvisible.
    if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
      XToastUtils.jumpToGame(getActivity());
    }
    // Both queries rerun each time the page becomes visible; their results arrive through the
    // observers set up in loadData.
    getViewModel().queryIndexBanner();
    getViewModel().queryIndexInfo();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The banner is started here and stopped in onStop, so it only runs while the fragment is
    // started.
    homeBanner.start();
  }

  @Override
  public void onStop() {
    homeBanner.stop();
    super.onStop();
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
      XToastUtils.close();
    }
  }
}
