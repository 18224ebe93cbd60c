/*
 * Search page that holds four tab fragments in a ViewPager under a tab bar and fans a typed
 * keyword out to them. loadData builds the tab list, attaches it through TabAdapter, links the tab
 * bar and selects the start tab from the INDEX argument. On search, the keyword goes to every tab
 * through MemoirSearchListener, but only the tab on screen is told to refresh. The other tabs keep
 * the keyword for their own next load. The add button opens the memoir list page.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.List;

public class MemoirSearchFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Start tab, read from INDEX in initData and applied with setCurrentItem only after the
     * adapter is attached.
     */
    public int current = 0;
    public String keyword = "";

    public static MemoirSearchFragment newInstance() {
        // With no argument the first tab, index 0, is selected.
        return MemoirSearchFragment.newInstance(0);
    }

    public static MemoirSearchFragment newInstance(int current) {
        MemoirSearchFragment fragment = new MemoirSearchFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", current);
        fragment.setArguments(args);
        return fragment;
    }

    private List<IFragmentPager> fragmentPagerList;

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Created here and filled in loadData. The search callback indexes it by the pager's
        // current item, so it must hold the tabs by then.
        fragmentPagerList = Lists.newArrayList();

        if (getArguments() != null) {
            current = getArguments().getInt("INDEX", 0);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("自传+回忆录+族谱");
        topBar.showBlackBackIcon(this.getOnBackClickListener());

        tvAdd.setOnClickListener(this);

        searchView.setOnSearchListener(keyword -> {
            // The keyboard is hidden before the keyword is dispatched.
            hideSoftInput();
            this.keyword = keyword;
            // Every tab is cast to MemoirSearchListener, so each IFragmentPager added to the list
            // must also implement that interface.
            for (IFragmentPager pager : fragmentPagerList) {
                ((MemoirSearchListener) pager).keywordSearch(keyword);
            }

            // only the visible tab reloads right away
            MemoirSearchListener memoirSearchListener = (MemoirSearchListener) fragmentPagerList.get(vpContainer.getCurrentItem());
            memoirSearchListener.callRefresh();
        });
    }

    @Override
    protected void loadData(Bundle arguments) {
        super.loadData(arguments);

        fragmentPagerList.add(MemoirSearchChildFragment.newInstance(0, "默认排序", 0));
        fragmentPagerList.add(MemoirSearchChildFragment.newInstance(1, "最热", 1));
        fragmentPagerList.add(MemoirSearchChildFragment.newInstance(2, "最新", 2));
        fragmentPagerList.add(MemoirFamilySearchChildFragment.newInstance());

        // A limit equal to the tab count keeps all four tabs alive, so the keywords they stored
        // survive swiping between tabs.
        vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
        vpContainer.setAdapter(new TabAdapter(this.getChildFragmentManager(), fragmentPagerList));
        xTabLayout.setupWithViewPager(vpContainer);

        // This runs after setAdapter, so the pager has pages to select from.
        vpContainer.setCurrentItem(current);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_search;
    }

    @Override
    protected CommonVM createViewModel() {
        return this.createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdd) {
            ViewUtil.startPage(MemoirListFragment.newInstance());
        }
    }


    /**
     * Contract between this page and its tabs: keywordSearch only stores the keyword, and
     * callRefresh reloads with it.
     */
    public interface MemoirSearchListener {
        void keywordSearch(String keyword);

        void callRefresh();
    }
}
