/*
 * Lists problem tickets in a pull-to-refresh list and leads to the detail and submit pages. The
 * class hands BasePageFragment the refresh layout, the list, the adapter and the loading method it
 * asks for. loadData hooks the CommonVM list LiveData to fetchDataComplete and then calls refresh
 * for the first load. Tapping a row opens SuggestionDetailFragment, and the add button opens
 * SuggestionFragment with a callback that refreshes this list after a successful submit.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.SuggestionAdapter;
import com.gallabex.park.pages.my.model.Suggestion;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

//问题工单列表
public class SuggestionListFragment extends BasePageFragment<CommonVM, Suggestion, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static SuggestionListFragment newInstance() {
        return new SuggestionListFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("问题工单列表");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is set before refresh is called; each reply dismisses the loading dialog
        // and is passed to fetchDataComplete.
        getViewModel().getSuggestionListLD().observe(this, page -> {
            dismissTipDialog();
            fetchDataComplete(page);
        });
        refresh();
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
    protected BaseQuickAdapter<Suggestion, BaseViewHolder> createAdapter() {
        SuggestionAdapter adapter = new SuggestionAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int currentPage, int pageSize) {
        // currentPage and pageSize are not passed on, so suggestionList is called the same way for
        // every page.
        getViewModel().suggestionList();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggestion_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored and opens nothing.
        Suggestion suggestion = (Suggestion) adapter.getItem(position);
        if (suggestion == null) return;
        // The row's id is what the detail page copies into its request as suggestionId.
        ViewUtil.startPage(SuggestionDetailFragment.newInstance(suggestion.id));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                SuggestionFragment fragment = SuggestionFragment.newInstance();
                // The new page calls this only after a successful submit, and refresh then reloads
                // this list.
                fragment.setOnPopActionListener(() -> refresh());
                ViewUtil.startPage(fragment);
                break;
        }
    }
}
