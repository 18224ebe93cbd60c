/*
 * Lets the user pick friends and relatives from a paged list and passes the chosen ones back
 * through OnSelectPeopleListener. newInstance puts the users already chosen into the arguments,
 * and initData reads them into selectUserList. Each page from userRelationsList is appended to
 * friendList, with rows whose userId matches an already chosen user marked as checked. Tapping a
 * row toggles its isChecked flag; the add button gathers the checked rows, and the page closes
 * only after the listener has received them.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.life.adapter.WillFriendAdapter;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.ArrayList;

public class WillFriendFragment extends BasePageFragment<CommonVM, SimpleUserInfo, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * Rows from every page loaded so far; the whole list is passed to fetchDataComplete after each
     * page.
     */
    private ArrayList<SimpleUserInfo> friendList;
    /**
     * Users chosen before this page opened; it is only read, to pre-check matching rows.
     */
    private ArrayList<SimpleUserInfo> selectUserList;
    private OnSelectPeopleListener onSelectPeopleListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_will_friend;
    }

    public WillFriendFragment() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleUserInfo info = (SimpleUserInfo) adapter.getItem(position);
        if (info == null) return;
        // The flag is flipped on the item object itself, so the choice stays with the data when
        // rows are rebound, and only this row is redrawn.
        info.isChecked = !info.isChecked;
        adapter.notifyItemChanged(position);
    }


    /**
     * Receives only the checked users, and only when at least one is checked.
     */
    public interface OnSelectPeopleListener {
        void onSelected(ArrayList<SimpleUserInfo> list);
    }

    public void setOnSelectPeopleListener(OnSelectPeopleListener onSelectPeopleListener) {
        this.onSelectPeopleListener = onSelectPeopleListener;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static WillFriendFragment newInstance(ArrayList<SimpleUserInfo> list) {
        WillFriendFragment fragment = new WillFriendFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable, so the list and its SimpleUserInfo elements must be
        // Serializable to survive being saved in the Bundle.
        bundle.putSerializable("SELECT_USER", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        friendList = Lists.newArrayList();
        if (getArguments() != null) {
            selectUserList = (ArrayList<SimpleUserInfo>) getArguments().getSerializable("SELECT_USER");
        }
        // Falls back to an empty list when there were no arguments or no stored list, so the
        // matching loop in loadData always has a list to iterate.
        if (selectUserList == null) {
            selectUserList = Lists.newArrayList();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("我的亲友");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getUserRelationsListLD().observe(this, myFriends -> {
            if (myFriends != null) {
                // Each friend is compared by userId with every chosen user; for example, 20
                // friends and 3 chosen users take 60 comparisons, and Long.compare returning 0
                // marks that friend as checked.
                for (SimpleUserInfo friend : myFriends.myFriends) {
                    for (SimpleUserInfo select : selectUserList) {
                        int value = Long.compare(friend.userId, select.userId);
                        if (value == 0) {
                            friend.isChecked = true;
                        }
                    }
                    friendList.add(friend);
                }
            }
            // Runs even when the result is null, so the base class still finishes its loading
            // state with the current rows.
            fetchDataComplete(ViewUtil.convertPageBean(friendList));
        });
        refresh();
    }
    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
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
    protected BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> createAdapter() {
        WillFriendAdapter adapter = new WillFriendAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onLoadData(int pageNum, int pageSize) {
        // Page 1 is a refresh. Clearing here stops refreshed rows from being appended after the
        // old ones. The adapter shows this same list once a page has loaded, so it is told at once.
        if (pageNum == 1) {
            friendList.clear();
            getAdapter().notifyDataSetChanged();
        }
        // The request carries only the page number and page size from the base class.
        KeywordPageExt keyword = new KeywordPageExt();
        keyword.pageNum = pageNum;
        keyword.pageSize = pageSize;
        getViewModel().userRelationsList(keyword);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdd) {
            ArrayList<SimpleUserInfo> list = Lists.newArrayList();
            // Reads the adapter's data, which holds the same objects whose isChecked flags were
            // toggled in onItemClick.
            for (SimpleUserInfo info : mAdapter.getData()) {
                if (info.isChecked) {
                    list.add(info);
                }
            }
            // With nothing checked, a toast is shown and the page stays open.
            if (list.size() <= 0) {
                ToastUtils.showShort("请选择亲友");
                return;
            }
            // Without a listener, nothing is delivered and the page is not closed.
            if (onSelectPeopleListener != null) {
                onSelectPeopleListener.onSelected(list);
                pop();
            }

        }
    }
}
