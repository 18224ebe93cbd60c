/*
 * Shows the mall as tabs, one MallChildFragment page per goods category. loadData registers a
 * category observer, shows a loading dialog and requests the categories. A non-empty reply
 * rebuilds the pages, sets them on the ViewPager through TabAdapter and links the pager to the
 * XTabLayout; a null or empty reply only clears the dialog and keeps the current pages.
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
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.Category;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

/**
 * 商城
 */

public class MallFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;

    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    @BindView(R.id.statusView)
    View statusView;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    /**
     * Created empty in initData and cleared before each rebuild, so repeated category replies do
     * not pile up pages.
     */
    private List<IFragmentPager> fragmentPagerList;

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        fragmentPagerList = Lists.newArrayList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("商城");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(final Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getQueryGoodsCategoryLD().observe(this, categories -> {
            dismissTipDialog();
            if(null == categories || categories.size() <= 0){
                return;
            }
            fragmentPagerList.clear();
            // Pages are added in reverse of the reply's order while index counts up from 0: for
            // categories [A, B, C], i runs 2, 1, 0, giving C index 0, B index 1 and A index 2.
            for(int i = categories.size() - 1; i >= 0; i--){
                Category cate = categories.get(i);
                fragmentPagerList.add(MallChildFragment.newInstance(cate.id.intValue(), cate.name, categories.size() - 1 - i));
            }
            TabAdapter adapter = new TabAdapter(getChildFragmentManager(), fragmentPagerList);
            //viewPager绑定adapter
            vpContainer.setAdapter(adapter);
            // The limit equals the page count, so the pager keeps every category page alive once
            // created.
            vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
            //xTabLayout绑定viewPager
            xTabLayout.setupWithViewPager(vpContainer);
        });
        showTipDialogForLoading();
        getViewModel().queryGoodsCategory();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }


}
