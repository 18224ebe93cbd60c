/*
 * Hosts the market page. It loads the goods types, builds one MarketGoodsChildFragment per type in
 * a ViewPager tied to an XTabLayout, and tracks the current type, category and sort in fields.
 * Switching tabs takes the type from the tab's tag, clears the category and resets the sort to
 * that type's default; the filter icon opens a category dialog and the drop-down opens a sort
 * list. Each of these changes ends in notifyVpFragmentChanged, which pushes the three values only
 * to the page under the selected tab. This state is set only after the goods-type LiveData
 * delivers a non-empty list.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.enums.SortType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.market.dialog.BottomListDialog;
import com.gallabex.park.pages.market.dialog.GoodsCategoryFilterDialog;
import com.gallabex.park.pages.market.model.GoodsType;
import com.gallabex.park.pages.my.model.DictBean;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.HashMap;
import java.util.List;

/**
 * 供需市场的子级页面
 */

public class MarketChildFragment extends BaseAppFragment<CommonVM> implements IFragmentPager, View.OnClickListener {

    @BindView(R.id.vpContainer)
    ViewPager vpContainer;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.llDropDown)
    LinearLayout llDropDown;
    @BindView(R.id.tvDropDownLabel)
    TextView tvDropDownLabel;

    // 商品类型对应的默认排序
    private final HashMap<Integer, SortType> DEFAULT_GOODS_SORT = new HashMap<>();
    /**
     * Holds the value of the active SortType, or the id picked in the sort list, rather than the
     * enum itself.
     */
    private Integer sortType;
    private BottomListDialog bottomListDialog;

    private final List<IFragmentPager> fragmentPagerList = Lists.newArrayList();

    /**
     * goodsType is the id tagged on the selected tab. goodsCategory stays null until a category is
     * picked and is reset to null on every tab change.
     */
    Integer goodsType, goodsCategory;

    public static MarketChildFragment newInstance() {
        return new MarketChildFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_child;
    }

    public View getTabView(String tabName) {
        // Inflated without a parent; the tab layout attaches it once it becomes the tab's custom
        // view.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_item, null);
        TextView tvTab = tabView.findViewById(R.id.tvTab);
        tvTab.setText(tabName);
        return tabView;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Only types 2 and 3 have their own default sort; any other id falls back to
        // SortType.DEFAULT in getSortTypeEnum.
        DEFAULT_GOODS_SORT.put(2, SortType.BY_ASC);
        DEFAULT_GOODS_SORT.put(3, SortType.BY_DESC);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        llDropDown.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        getViewModel().getTradeMarketGoodsTypeLD().observe(this, simpleTradeInfos -> {
            dismissTipDialog();
            // A null or empty result leaves the pager untouched, so goodsType stays null and the
            // drop-down does nothing, because bottomListDialog is still null.
            if (simpleTradeInfos == null || simpleTradeInfos.isEmpty()) {
                return;
            }
            // Clearing first keeps list positions equal to tab positions if the types are
            // delivered again, which notifyVpFragmentChanged depends on.
            fragmentPagerList.clear();
            for (int i = 0; i < simpleTradeInfos.size(); i++) {
                GoodsType goodsType = simpleTradeInfos.get(i);
                // Each page gets its type id, name, the type's default sort value and its index;
                // e.g. the page for type id 3 starts with SortType.BY_DESC's value.
                fragmentPagerList.add(MarketGoodsChildFragment.newInstance(goodsType.id, goodsType.typeName, getSortTypeEnum(goodsType.id).value, i));
            }

            vpContainer.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentPagerList));
            // A limit equal to the page count keeps every page alive while the user switches tabs.
            vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
            xTabLayout.setupWithViewPager(vpContainer);
            for (int i = 0; i < simpleTradeInfos.size(); i++) {
                GoodsType goodsType = simpleTradeInfos.get(i);
                XTabLayout.Tab tabAt = xTabLayout.getTabAt(i);
                if (tabAt == null) {
                    continue;
                }
                // The tag is the only link from a tab back to its goods type; onTabSelected reads
                // it back as an Integer.
                tabAt.setTag(goodsType.id);
                tabAt.setCustomView(getTabView(goodsType.typeName));
            }
            // Seeds the state for the first tab before the sort list is built, because
            // initSortBottomList reads goodsType for its label.
            goodsType = simpleTradeInfos.get(0).id;
            initSortBottomList();
            xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    setTabSelected(tab, true);
                    if (tab == null) {
                        return;
                    }
                    goodsType = (Integer) tab.getTag();
                    // The category picked under the previous type is dropped when the type
                    // changes.
                    goodsCategory = null;
                    updateSortTypeByGoodsType();
                    notifyVpFragmentChanged();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                    setTabSelected(tab, false);
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                    setTabSelected(tab, true);
                }
            });
            // Keeps the tab strip following swipes of the pager.
            vpContainer.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(xTabLayout));
            XTabLayout.Tab tab = xTabLayout.getTabAt(0);
            // Selected after the listener is added, so the first tab gets its highlighted style
            // through that listener.
            tab.select();
        });
        getViewModel().tradeMarketGoodsType();
    }

    public void updateSortTypeByGoodsType() {
        // Resets to the type's default and discards any sort picked from the list; e.g. switching
        // to type 2 shows SortType.BY_ASC's label.
        SortType sortType = getSortTypeEnum(goodsType);
        this.sortType = sortType.value;
        tvDropDownLabel.setText(sortType.label);
    }

    public SortType getSortTypeEnum(Integer goodsType) {
        SortType sortType = DEFAULT_GOODS_SORT.get(goodsType);
        // Never returns null: ids absent from the map, including null, map to SortType.DEFAULT.
        return (sortType == null ? SortType.DEFAULT : sortType);
    }

    public void initSortBottomList() {
        updateSortTypeByGoodsType();
        bottomListDialog = BottomListDialog.newInstance();
        List<DictBean> list = Lists.newArrayList();
        // One row per SortType, with its value as the row id, so a picked id can be stored
        // straight into sortType.
        for (SortType sortType : SortType.values()) {
            list.add(new DictBean(sortType.value, sortType.label));
        }
        bottomListDialog.setNewData(list);

        // A picked sort overrides the type's default until the next tab change.
        bottomListDialog.setOnSelectListener(dictBean -> {
            sortType = dictBean.id;
            tvDropDownLabel.setText(dictBean.name);
            notifyVpFragmentChanged();
        });
    }

    @Override
    public String getTitle() {
        return "市场";
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFilter:
                // The dialog receives the current type and category, the latter possibly null, so
                // it can load that type's categories and mark the current one.
                GoodsCategoryFilterDialog goodsCategoryFilterDialog = GoodsCategoryFilterDialog.newInstance(goodsType, goodsCategory);
                goodsCategoryFilterDialog.setOnSelectListener(goodsCategory -> {
                    this.goodsCategory = goodsCategory.id;
                    notifyVpFragmentChanged();
                });
                goodsCategoryFilterDialog.show(getChildFragmentManager());
                break;
            case R.id.llDropDown:
                if (bottomListDialog != null) {
                    bottomListDialog.show(getChildFragmentManager());
                }
                break;
        }
    }

    public void notifyVpFragmentChanged() {
        // Relies on the pager list and the tabs sharing one order; the cast holds because every
        // entry added in the observer is a MarketGoodsChildFragment. Only the page under the
        // selected tab is notified.
        MarketGoodsChildFragment fragmentPager = (MarketGoodsChildFragment) this.fragmentPagerList.get(xTabLayout.getSelectedTabPosition());
        fragmentPager.notifyChanged(goodsType, goodsCategory, sortType);
    }

    public void setTabSelected(XTabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        // Tabs without the custom view from getTabView are left unstyled.
        if (tabView == null) {
            return;
        }
        TextView tvTab = tabView.findViewById(R.id.tvTab);
        if (isSelected) {
            // The selected tab gets white 13 dip text on the pink rounded background; unselected
            // tabs go back to gray 12 dip text with no background.
            tvTab.setTextColor(ViewUtil.getRealColor(R.color.white));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tvTab.setBackgroundResource(R.drawable.shape_pink_rounded);
        } else {
            tvTab.setTextColor(ViewUtil.getRealColor(R.color.gray_C6CFD9));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvTab.setBackground(null);
        }
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }
}
