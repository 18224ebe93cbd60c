/*
 * Paged search tab listing memoirs filtered by a family-tree category and an optional keyword. On
 * lazy init it requests top-level categories; when they arrive the first is selected, its id
 * stored and the result list refreshed. Tapping another category moves the selection and refreshes
 * again. onLoadData builds each page request from the current categoryId and keyword, and the
 * results come back through the search LiveData to fetchDataComplete. The keyword is set from the
 * parent search screen and takes effect only on the next refresh.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.MemoirSearchAdapter;
import com.gallabex.park.pages.find.model.Category;
import com.gallabex.park.pages.find.model.MemoirCategory;
import com.gallabex.park.pages.life.adapter.MemoirFamilyAdapter;
import com.gallabex.park.pages.life.model.Memoir;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MemoirFamilySearchChildFragment extends BasePageFragment<CommonVM, Memoir, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, IFragmentPager, MemoirSearchFragment.MemoirSearchListener {
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * Zero until the categories arrive. Each page request sends the current value.
     */
    private int categoryId;
    /**
     * Null until keywordSearch is called, and sent as it is in every page request.
     */
    private String keyword;
    private MemoirFamilyAdapter familyAdapter;

    public static MemoirFamilySearchChildFragment newInstance() {
        return new MemoirFamilySearchChildFragment();
    }

    @Override
    public String getTitle() {
        return "族谱";
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<Memoir, BaseViewHolder> createAdapter() {
        // Result list adapter. Empty results show EmptyView, and taps open the memoir detail.
        MemoirSearchAdapter adapter = new MemoirSearchAdapter();
        adapter.setEmptyView(new EmptyView(getActivity()));
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        rvCategory.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        familyAdapter = new MemoirFamilyAdapter();
        familyAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MemoirCategory memoirCategory = (MemoirCategory) adapter.getItem(position);
            if (memoirCategory == null) {
                return;
            }
            // All flags are cleared before the tapped one is set, so exactly one category shows as
            // selected.
            for (MemoirCategory ca : (List<MemoirCategory>) adapter.getData()) {
                ca.isSelected = false;
            }
            memoirCategory.isSelected = true;
            adapter.notifyDataSetChanged();
            this.categoryId = memoirCategory.id;
            this.refresh();
        });
        rvCategory.setAdapter(familyAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvCategory, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        getViewModel()
                .getMemoirCategoryLD()
                .observe(this, memoirCategories -> {
                    dismissTipDialog();
                    // A null or empty category list changes nothing, so no search is started.
                    if (memoirCategories == null || memoirCategories.size() <= 0) {
                        return;
                    }
                    List<MemoirCategory> temp = Lists.newArrayList();
                    for (int i = 0; i < memoirCategories.size(); i++) {
                        MemoirCategory category = memoirCategories.get(i);
                        // The first category becomes the selected one and supplies the id for the
                        // first search.
                        if (i == 0) {
                            category.isSelected = true;
                            categoryId = memoirCategories.get(0).id;
                        } else {
                            category.isSelected = false;
                        }
                        temp.add(category);
                    }
                    familyAdapter.setNewData(temp);
                    this.refresh();
                });
        // Search results feed the base paging through fetchDataComplete.
        getViewModel()
                .getMemoirSearchByFamilyTreeCategoryLD()
                .observe(this, this::fetchDataComplete);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Categories are requested only when the tab is first initialised. The observer then
        // starts the first search.
        requestCategory();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }


    public void requestCategory() {
        MemoirCategory category = new MemoirCategory();
        // Parent id 0 asks for the top level of the category tree.
        category.parentId = 0;
        getViewModel().memoirCategory(category);
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        Category category = new Category();
        category.pageNum = page;
        category.pageSize = pageSize;
        category.categoryId = categoryId;
        category.keyword = keyword;
        getViewModel().memoirSearchByFamilyTreeCategory(category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_family;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Memoir memoir = (Memoir) adapter.getItem(position);
        if (memoir == null) {
            return;
        }
        ViewUtil.startPage(MemoirDetailFragment.newInstance(memoir.id, true));
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        return 3;
    }

    @Override
    public void keywordSearch(String keyword) {
        // Only the keyword is stored. The list reloads when callRefresh is called.
        this.keyword = keyword;
    }

    @Override
    public void callRefresh() {
        this.refresh();
    }
}
