/*
 * Shows a paged memo ranking of one of three kinds, chosen by the TYPE argument, and puts the
 * list's first entry in a header above the user's own rank. onLoadData records the page number and
 * sends the query that matches type. Its result arrives on one of three LiveData streams, all
 * handled by setMyRankWidget. That handler splits off the leader on page one and passes the
 * remaining rows to the paging base class. curPageNum is the state that links each request to its
 * result.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.RankType;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.MemoRankAdapter;
import com.gallabex.park.pages.my.model.MemoRank;
import com.gallabex.park.pages.my.model.MyRank;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.Locale;

/**
 * Memo排行榜
 */
public class MemoRankFragment extends BasePageFragment<CommonVM, MemoRank, BaseViewHolder> {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvTopName)
    TextView tvTopName;
    @BindView(R.id.tvTopMemo)
    TextView tvTopMemo;
    @BindView(R.id.tvRank)
    TextView tvRank;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memo_rank;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    /**
     * Page number of the last request sent by onLoadData; setMyRankWidget reads it to tell whether
     * a result belongs to page one.
     */
    private int curPageNum = 1;

    /**
     * The type travels in the arguments under the key TYPE, so it survives fragment re-creation.
     * It should be a RankType key; any other value sets no title and sends no query.
     */
    public static MemoRankFragment newInstance(int type) {
        MemoRankFragment fragment = new MemoRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type = RankType.ALL.key;

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", RankType.ALL.key);
        }
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        if (type == RankType.ALL.key) {
            topBar.setTitle("memo全网榜");
        } else if (type == RankType.RELATION.key) {
            topBar.setTitle("memo关系榜");
        } else if (type == RankType.AREA.key) {
            topBar.setTitle("memo地区榜");
        }
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // The three streams share one handler, and this fragment sends only the query that matches
        // type.
        getViewModel().getQueryAllMemoLD().observe(this, rank -> {
            setMyRankWidget(rank);
        });
        getViewModel().getQueryMemoRelationLD().observe(this, rank -> {
            setMyRankWidget(rank);
        });
        getViewModel().getQueryMemoAreaLD().observe(this, rank -> {
            setMyRankWidget(rank);
        });

        // Runs after the observers are registered, so the first page's result has a listener.
        refresh();
    }

    /**
     * Null results are ignored. On page one with a non-empty list, entry 0 goes to the header and
     * is removed, so a list of 10 reaches the adapter as 9 rows. Later pages pass through whole.
     * rank.rankList is changed in place.
     */
    private void setMyRankWidget(MyRank rank) {
        if (rank == null) {
            return;
        }
        if (rank.rankList != null && rank.rankList.size() > 0 && curPageNum == 1) {
            setTopRankWidget(rank.rankList.get(0));
            rank.rankList.remove(0);
        }
        fetchDataComplete(ViewUtil.convertPageBean(rank.rankList));
        tvRank.setText(String.format(Locale.CHINA, "我的排名：第%d名", rank.myRank));
    }

    private void setTopRankWidget(MemoRank rank) {
        GlideUtil.showAvatar(ivAvatar, rank.avatar);
        tvTopName.setText(hideNickname(rank.nickname));
        tvTopMemo.setText(ViewUtil.formatMoney(rank.memo));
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
    protected BaseQuickAdapter<MemoRank, BaseViewHolder> createAdapter() {
        return new MemoRankAdapter();
    }

    /**
     * curPageNum is set before the query so the result handler knows which page the response is
     * for.
     */
    @Override
    public void onLoadData(int pageNum, int pageSize) {
        PageExt pageExt = new PageExt();
        pageExt.pageNum = pageNum;
        pageExt.pageSize = pageSize;

        curPageNum = pageNum;

        if (type == RankType.ALL.key) {
            getViewModel().queryAllMemo(pageExt);
        } else if (type == RankType.RELATION.key) {
            getViewModel().queryMemoRelation(pageExt);
        } else if (type == RankType.AREA.key) {
            getViewModel().queryMemoArea(pageExt);
        }
    }

    /**
     * Null or empty names become "--". Otherwise the first word character (ASCII letter, digit or
     * underscore) is kept and the rest of the line becomes four asterisks, so "alice" gives
     * "a****". Characters before that first word character stay as they are, and a name with none
     * is returned unchanged.
     */
    public String hideNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return "--";
        }
        return nickname.replaceAll("([\\w]{1})(.*)", "$1****");
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

}
