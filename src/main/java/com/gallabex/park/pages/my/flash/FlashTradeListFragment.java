/*
 * Shows the flash-exchange orders as tabs, one FlashTradeChildFragment per FlashTradeType
 * constant, with an add button that opens FlashTradeFragment. When AppEnv.CURRENT_TAG is COMMON
 * the button is always shown. Otherwise its visibility follows the permission reply observed from
 * CommonVM, and that request is sent only after the observer and the tabs are set up.
 */
package com.gallabex.park.pages.my.flash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.enums.FlashTradeType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

/**
 * 闪兑-订单页面
 */
public class FlashTradeListFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

  /**
   * 状态栏占位布局
   */
  @BindView(R.id.statusView) View statusView;
  /**
   * 导航view
   */
  @BindView(R.id.topBar) TopBar topBar;
  @BindView(R.id.xTabLayout) XTabLayout xTabLayout;
  @BindView(R.id.vpContainer) ViewPager vpContainer;
  @BindView(R.id.tvAdd) TextView tvAdd;

  private List<IFragmentPager> fragmentPagerList;

  public static FlashTradeListFragment newInstance() {
    return new FlashTradeListFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_flash_trade_list;
  }

  @Override
  protected void initView(View currView, Bundle savedInstanceState) {
    super.initView(currView, savedInstanceState);
    topBar.setTitle("商城订单");
    topBar.showBlackBackIcon(getOnBackClickListener());

    fragmentPagerList = Lists.newArrayList();

    tvAdd.setOnClickListener(this);

  }

  @Override
  protected void loadData(Bundle savedInstanceState) {
    super.loadData(savedInstanceState);

    /*是否有权限发布闪兑*/
    if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.COMMON) {
      tvAdd.setVisibility(View.VISIBLE);
    } else {
      getViewModel().getFlashTradeAuthLD().observe(this, resInteger -> {
        if (resInteger == null) {
          return;
        }

        // A reply of 1 shows the button and any other non-null value hides it; a null reply leaves
        // the visibility as it was.
        tvAdd.setVisibility(resInteger == 1 ? View.VISIBLE : View.GONE);
      });
    }

    // Clearing first keeps the tab list from growing if loadData runs again for the same view.
    fragmentPagerList.clear();
    for (FlashTradeType flashTradeType : FlashTradeType.values()) {
      fragmentPagerList.add(FlashTradeChildFragment.newInstance(flashTradeType));
    }
    vpContainer.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentPagerList));
    // An offscreen limit equal to the tab count keeps every child page alive while the user
    // switches tabs.
    vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
    xTabLayout.setupWithViewPager(vpContainer);

    if (AppEnv.CURRENT_TAG != AppEnv.VersionTag.COMMON) {
      /*获取是否有权限发布的权限*/
      getViewModel().flashTradeAuth();
    }
  }

  @Override
  public void setImmersionBar() {
    immersionBarHelper.withStatusBarViewAndFont(statusView, true);
  }

  @Override
  protected CommonVM createViewModel() {
    return createViewModel(CommonVM.class);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvAdd:
        ViewUtil.startPage(FlashTradeFragment.newInstance());
        break;
    }
  }
}
