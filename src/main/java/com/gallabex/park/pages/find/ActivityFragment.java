/*
 * Builds a tabbed screen with one ActivityChildFragment per ActivityType value. initData creates
 * an empty page list. loadData fills it in enum order, passing each value's title and type along
 * with its position as the tab index. It then attaches a TabAdapter to the ViewPager and links the
 * XTabLayout to it. The loading dialog is shown and dismissed inside that same synchronous setup.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.enums.ActivityType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

public class ActivityFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;
    @BindView(R.id.statusView)
    View statusView;
    /**
     * The list is created in initData and filled only in loadData, which relies on that order.
     */
    private List<IFragmentPager> fragmentPagerList;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        fragmentPagerList = Lists.newArrayList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("公益活动");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        showTipDialogForLoading();
        // With three enum values the tabs get indexes 0, 1 and 2 in declaration order, and each
        // child's type comes from the value at that position.
        for (int i = 0; i < ActivityType.values().length; i++) {
            ActivityType type = ActivityType.values()[i];
            fragmentPagerList.add(ActivityChildFragment.newInstance(type.title, i, type.type));
        }
        // The offscreen limit equals the page count, so once created, no tab page is torn down
        // while switching tabs.
        vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
        vpContainer.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentPagerList));
        xTabLayout.setupWithViewPager(vpContainer);
        dismissTipDialog();
    }
}
