/*
 * Screen for finding one user by id or phone number and sending that user a relation request.
 * Submitting in the SearchView stores the keyword and asks CommonVM for a unique-user lookup, and
 * the observer set up in loadData shows either the single match in the list or the empty view.
 * Tapping tvAdd on a row sends a relation request for that row's user. On success the page shows a
 * toast, notifies the OnCompletedListener and pops itself. A loading dialog is shown before each
 * request, and the matching observer dismisses it.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.my.adapter.AddFriendAdapter;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

/**
 * 功能：添加亲友
 */
public class AddFriendFragment extends BaseAppFragment<CommonVM> implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Last submitted search text, which doSearch sends as the lookup keyword.
     */
    private String keyword;
    /**
     * Holds at most one user, the latest match, and is the list handed to the adapter.
     */
    private List<SimpleUserInfo> userInfoList;
    private AddFriendAdapter addFriendAdapter;

    /**
     * Optional: when it is null, a successful request just pops the page.
     */
    private OnCompletedListener onCompletedListener;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Read only inside the relation-apply observer, so it has to be set before a request succeeds
     * to be called.
     */
    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        // Created here so the search observer can clear and refill it without a null check.
        userInfoList = Lists.newArrayList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("添加亲友");
        topBar.showBlackBackIcon(getOnBackClickListener());

        searchView.setHint("请输入id或手机号");
        // Each submit hides the keyboard, remembers the keyword and starts a new lookup; the
        // keyword is not checked here.
        searchView.setOnSearchListener(key -> {
            hideSoftInput();
            keyword = key;
            doSearch();
        });

        rvList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        addFriendAdapter = new AddFriendAdapter();
        // Taps on a row's child views go to onItemChildClick.
        addFriendAdapter.setOnItemChildClickListener(this);
        rvList.setAdapter(addFriendAdapter);
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);

        // The dialog is dismissed before the null check, so it closes even when the result is
        // null; a null result leaves the current list and views unchanged.
        getViewModel().getUserUniqueSearchLD().observe(this, userInfo -> {
            dismissTipDialog();

            if (userInfo == null) {
                return;
            }

            // A non-null userId counts as a match, and the list is replaced by that one user; a
            // result without a userId hides the list and shows the empty view.
            if (userInfo.userId != null) {
                userInfoList.clear();
                userInfoList.add(userInfo);
                addFriendAdapter.setNewData(userInfoList);

                rvList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                addFriendAdapter.setNewData(null);
                rvList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        // A non-null value means the request went through. The listener runs before pop.
        getViewModel().getUserRelationApplyLD().observe(this, aBoolean -> {
            dismissTipDialog();

            if (aBoolean == null) {
                return;
            }

            ToastUtils.showShort("请求发送成功");

            if (onCompletedListener != null) {
                onCompletedListener.onCompleted();
            }

            pop();
        });
    }

    /**
     * Wraps the stored keyword in a KeywordPageExt. The reply arrives through the search observer
     * registered in loadData.
     */
    private void doSearch() {
        showTipDialogForLoading();

        KeywordPageExt keywordPageExt = new KeywordPageExt();
        keywordPageExt.keyword = keyword;
        getViewModel().userUniqueSearch(keywordPageExt);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which holds at most the single search result.
        SimpleUserInfo userInfo = (SimpleUserInfo) adapter.getItem(position);
        if (userInfo == null) {
            return;
        }

        // Only the tvAdd child starts a request, which targets the tapped user's userId.
        if (view.getId() == R.id.tvAdd) {
            showTipDialogForLoading();

            RelationRequest relationRequest = new RelationRequest();
            relationRequest.relationUserId = userInfo.userId;
            getViewModel().userRelationApply(relationRequest);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    /**
     * Called each time a relation request succeeds, just before the page pops.
     */
    public interface OnCompletedListener {

        void onCompleted();
    }
}
