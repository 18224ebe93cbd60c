/*
 * Shows a tabbed market screen whose pages depend on a server category list. loadData registers an
 * observer, shows a loading dialog and asks the view model for goods categories. Each response
 * rebuilds the shared fragmentPagerList with one MallChildFragment per category, then five fixed
 * pages, and hands that list to the ViewPager and tab layout. Three entry views open publish and
 * flash-trade pages, sending a logged-out user to the login page instead.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.MallChildFragment;
import com.gallabex.park.pages.find.model.Category;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.pages.my.flash.FlashTradeListFragment;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

public class MarketFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }
    @BindView(R.id.topBar) TopBar topBar;
    @BindView(R.id.tvBuy) TextView tvBuy;
    @BindView(R.id.tvSell) TextView tvSell;
    @BindView(R.id.llMall) LinearLayout llMall;
    @BindView(R.id.xTabLayout) XTabLayout xTabLayout;
    @BindView(R.id.vpContainer) ViewPager vpContainer;
    @BindView(R.id.statusView) View statusView;

    /**
     * Pages in tab order; created in initData and rebuilt by every category response before
     * setupChildFragmentPager reads it.
     */
    private List<IFragmentPager> fragmentPagerList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    public void onClick(View v) {
        // Only these three views need a login; any other id skips the check and matches no case
        // below.
        if ((v.getId() == R.id.tvSell
                || v.getId() == R.id.tvBuy
                || v.getId() == R.id.llMall)) {
            // The early return means a logged-out user sees only the login page, never the
            // requested one.
            if (!CacheUtil.getLoginState()) {
                ViewUtil.startPage(LoginFragment.newInstance());
                return;
            }
        }
        switch (v.getId()){
            case R.id.tvBuy:
                ViewUtil.startPage(MarketPublishSellFragment.newInstance());
                break;
            case R.id.tvSell:
                ViewUtil.startPage(MarketPublishFragment.newInstance());
                break;
            case R.id.llMall:
                ViewUtil.startPage(FlashTradeListFragment.newInstance());
                break;
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Must exist before the loadData observer fires, since the observer clears and refills it.
        fragmentPagerList = Lists.newArrayList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("");
        tvBuy.setOnClickListener(this);
        tvSell.setOnClickListener(this);
        llMall.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Runs for every emission, so the tabs are rebuilt from scratch each time categories
        // arrive.
        getViewModel().getQueryGoodsCategoryLD().observe(this, rsp -> {
            dismissTipDialog();
            // Clearing first keeps a repeated response from appending a second set of pages.
            fragmentPagerList.clear();
            // A null or empty response still yields the five fixed pages; with 3 categories the
            // list holds 8 pages and the category pages get indices 0, 1 and 2.
            if(rsp != null && rsp.size() > 0){
                for (int i = 0 ;  i< rsp.size(); i++) {
                    Category category = rsp.get(i);
                    fragmentPagerList.add(MallChildFragment.newInstance(category.id,category.name,i));
                }
            }
            fragmentPagerList.add(MarketChildFragment.newInstance());
            fragmentPagerList.add(TipsChildFragment.newInstance());
            fragmentPagerList.add(MyLifeChildFragment.newInstance());
            fragmentPagerList.add(TradeHistoryChildFragment.newInstance());
            fragmentPagerList.add(MyTradeHistoryChildFragment.newInstance());
            setupChildFragmentPager();
        });
        // Closed by dismissTipDialog in the observer once the category response arrives.
        showTipDialogForLoading();
        getViewModel().queryGoodsCategory();
    }


    private void setupChildFragmentPager() {
        xTabLayout.setxTabDisplayNum(fragmentPagerList.size());
        vpContainer.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentPagerList));
        // A limit equal to the page count keeps every page alive once created; with 8 pages the
        // limit is 8.
        vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        xTabLayout.setupWithViewPager(vpContainer);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }
}
