/*
 * Search start page: shows locally cached search history as chips and a server-fed hot-search
 * list, and opens SearchResultFragment for a typed keyword, a tapped history chip or a tapped hot
 * word. While the page is open, the history lives in the history adapter's data; initView loads it
 * from CacheUtil as one string joined with SPLIT_SIGN, and saveHistoryToLocal writes it back the
 * same way on a background thread, after each added keyword and on back press. Hot words arrive
 * through a CommonVM LiveData observed in loadData, with a loading dialog shown until a result
 * comes.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.park.adapter.SearchHistoryAdapter;
import com.gallabex.park.pages.park.adapter.SearchHotAdapter;
import com.gallabex.park.pages.park.model.SearchHistory;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopSearchView;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户搜索。搜索纪念馆
 */
public class SearchFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, TopSearchView.OnSearchListener {


    /**
     * Separator inside the single cached history string; handleLocalHistory splits on it and
     * saveHistoryToLocal joins with it.
     */
    public static final String SPLIT_SIGN = ";";

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.searchView)
    TopSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;

    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHotAdapter searchHotAdapter;

    /**
     * Static, so all instances share one thread; writes run one at a time in submission order and
     * the last submitted save is what stays stored.
     */
    private static final ExecutorService HISTORY_WRITER = Executors.newSingleThreadExecutor();

    public static SearchFragment newInstance(){
        return new SearchFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * 获取本地搜索历史记录
     */
    public List<String> handleLocalHistory(){
        List<String> history = Lists.newArrayList();
        String searchHistory = CacheUtil.getSearchHistory();
        // For example "a;;b" splits to ["a", "", "b"] and the empty piece is dropped, giving [a,
        // b]; an empty stored string yields an empty list.
        String[] historyArray = searchHistory.split(SPLIT_SIGN);
        if(historyArray.length>0){
            for(String his:historyArray){
                if(!TextUtils.isEmpty(his)){
                    history.add(his);
                }
            }
        }
        return history;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Back arrow on the toolbar with no content insets.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black);
        toolbar.setContentInsetsRelative(0, 0);
        toolbar.setNavigationOnClickListener(getOnBackClickListener());

        tvDel.setOnClickListener(this);
        searchView.setOnSearchListener(this);
        //历史记录
        searchHotAdapter = new SearchHotAdapter();
        searchHistoryAdapter = new SearchHistoryAdapter();

        //历史记录列表实际是流式布局，每行最多显示5个搜索词语
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(getActivity())
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.CENTER_VERTICAL)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set maximum views count in a particular row
                .setMaxViewsInRow(5)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    // Every position gets the same Gravity.CENTER.
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                //change row orientation
                .setOrientation(1)
                // row strategy for views in completed row
                .setRowStrategy(1)
                // whether strategy is applied to last row
                .withLastRow(true)
                .build();

        rvHistory.setLayoutManager(layoutManager);
        // A history tap only navigates; the keyword is already in the history, so nothing is added
        // or saved.
        searchHistoryAdapter.setOnItemClickListener(((adapter, view1, position) -> {
            String keyword = (String) adapter.getItem(position);
            if(keyword == null){
                return;
            }
            //去搜索结果页
            navigateToSearchResultFragment(keyword);
        }));
        rvHistory.setAdapter(searchHistoryAdapter);
        // Fills the chips from the cached history.
        searchHistoryAdapter.setNewData(handleLocalHistory());

        rvHot.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        rvHot.setAdapter(searchHotAdapter);
        // A hot-word tap both navigates and records the word in the history, which also triggers a
        // save.
        searchHotAdapter.setOnItemClickListener((adapter, view12, position) -> {
            SearchHistory searchHistory = (SearchHistory) adapter.getItem(position);
            if(searchHistory == null){
                return;
            }
            //去搜索结果页
            navigateToSearchResultFragment(searchHistory.word);
            addNewHistoryData(searchHistory.word);
        });
    }

    /**
     * 添加一条历史搜索
     */
    public void addNewHistoryData(String keyword){
        // Linear scan with the null-safe TextUtils.equals; a duplicate is neither added nor moved,
        // and a new keyword goes to the end. For example, with [a, b], adding "a" keeps [a, b] and
        // adding "c" gives [a, b, c]; the list is saved in both cases.
        boolean isDuplicate = false;
        for(String val : searchHistoryAdapter.getData()){
            if(TextUtils.equals(keyword,val)){
                isDuplicate = true;
                break;
            }
        }
        if(!isDuplicate){
            searchHistoryAdapter.addData(keyword);
        }
        //保存到本地
        saveHistoryToLocal();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // The dialog is dismissed on every result, including null; a null result leaves the hot
        // list as it was.
        getViewModel().getHotSearchLD().observe(this,dataList->{
            dismissTipDialog();
            if(dataList == null){
                return;
            }
            searchHotAdapter.setNewData(dataList);
        });
        // Dialog is shown before the request, and the observer above dismisses it.
        showTipDialogForLoading();
        getViewModel().hotSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onClick(View v) {
        // An empty history only shows a toast; otherwise setNewData(null) clears the chips, and
        // the cleared state reaches storage at the next save, such as on back press.
        if(v.getId() == R.id.tvDel){
            if(searchHistoryAdapter.getData().size()<=0){
                ToastUtils.showShort("暂无搜索记录");
            }else{
               searchHistoryAdapter.setNewData(null);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Saves the history before the base class handles the back press.
        saveHistoryToLocal();
        return super.onBackPressedSupport();
    }

    /**
     * Joins with SPLIT_SIGN only between entries: [a, b, c] becomes "a;b;c" and an empty list
     * becomes "". The string is built on the calling thread and only the write runs on
     * HISTORY_WRITER, so later adapter changes do not affect a write already queued.
     */
    public void saveHistoryToLocal(){
        List<String> history = searchHistoryAdapter.getData();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < history.size(); i++) {
            buffer.append(history.get(i));
            if (i != history.size() - 1) {
                buffer.append(SPLIT_SIGN);
            }
        }
        final String value = buffer.toString();
        HISTORY_WRITER.execute(()-> CacheUtil.updateSearchHistory(value));

    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Records the keyword, then opens the result page for it.
     */
    @Override
    public void onSearch(String keyword) {

        //添加搜索项
        addNewHistoryData(keyword);
        //去搜索结果页
        navigateToSearchResultFragment(keyword);

    }

    private void navigateToSearchResultFragment(String keyword){
        SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(keyword, false);
        //去搜索结果页
        ViewUtil.startPage(searchResultFragment);
    }
}
