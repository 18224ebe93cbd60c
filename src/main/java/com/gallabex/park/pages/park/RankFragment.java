/*
 * Shows one ranking list, chosen by the RankStyle passed to newInstance, with the first entry of
 * the first page pulled out into a header card and the remaining entries paged into the
 * RecyclerView. The style read in initData drives three parallel branches: the header background
 * in initRankHeaderByStyle, the LiveData that loadData observes, and the query that onLoadData
 * sends to the shared CommonVM. Each delivered page passes through getMemorialsData before
 * fetchDataComplete hands it to the paging base class. A tap on the header or on a list row ends
 * in goToMemorialPage, which opens a memorial only when its isPublic equals 1.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.RankStyle;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.park.adapter.SimpleMemorialAdapter;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

/**
 * 各个类型的排行列表页
 *
 */
public class RankFragment extends BasePageFragment<CommonVM, SimpleMemorial, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Header card views that setTopMemorial fills with the top-ranked memorial; the generated
     * RankFragment_ViewBinding assigns them by id.
     */
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.flAvatar)
    FrameLayout flAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvHotValue)
    TextView tvHotValue;
    @BindView(R.id.rlRankHeader)
    RelativeLayout rlRankHeader;
    /**
     * rvRank and srLayout are handed to the paging base class through getRecyclerView and
     * getSmartRefreshLayout.
     */
    @BindView(R.id.rvRank)
    RecyclerView rvRank;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    /**
     * Passed to the immersion bar helper in setImmersionBar.
     */
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;

    /**
     * Stays null when the fragment has no arguments; then none of the style branches in loadData,
     * onLoadData or initRankHeaderByStyle match.
     */
    private RankStyle style;//排序风格
    /**
     * Memorial shown in the header and opened by onClick; it stays null until a first page with at
     * least one item arrives.
     */
    private SimpleMemorial simpleMemorial;

    /**
     * Stores the enum as a Serializable under "style", the key initData reads back.
     */
    public static RankFragment newInstance(RankStyle style) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putSerializable("style",style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if(getArguments()!=null){
            // getSerializable returns Object, so the value is cast back to the enum.
            style = (RankStyle) getArguments().getSerializable("style");
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvRank;
    }

    @Override
    protected BaseQuickAdapter<SimpleMemorial, BaseViewHolder> createAdapter() {
        SimpleMemorialAdapter adapter = new SimpleMemorialAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Title text comes from the style's label; the bar is made transparent with white text and
        // back icon to sit over the header image.
        topBar.setTitle(style.label);
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);
        // Picks the header background for the current style.
        initRankHeaderByStyle();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Only the LiveData for the current style is observed; each observer strips the header
        // entry from the page before passing it on.
        if(style == RankStyle.WORLDWIDE){
            getViewModel().getQueryRankWorldwideLD().observe(this, data ->{
                // A null result skips the split and is still passed to fetchDataComplete.
                if(data!=null){
                    data.list = getMemorialsData(data.list);
                }
                fetchDataComplete(data);
            });
        }else if(style == RankStyle.CHINESE_FAMOUS){
            getViewModel().getQueryChineseFamousLD().observe(this, data ->{
                if(data!=null){
                    data.list = getMemorialsData(data.list);
                }
                fetchDataComplete(data);
            });
        }else if(style == RankStyle.STAR){
            getViewModel().getQueryRankStarLD().observe(this, data ->{
                if(data!=null){
                    data.list = getMemorialsData(data.list);
                }
                fetchDataComplete(data);
            });
        }
        // Called after the observer is registered, so a result can already be received when the
        // first page request completes.
        refresh();
    }

    /**
     * Splits the first page: index 0 goes to the header, and the rest is returned as the list.
     * Later pages are returned whole. For
     * example, [A, B, C] gives header A and list [B, C]. A null or empty origin returns an empty
     * list and leaves the header as it was.
     */
    private List<SimpleMemorial> getMemorialsData(List<SimpleMemorial> origin){
        List<SimpleMemorial> temp = Lists.newArrayList();
        // True while the page being delivered is the start page, so only that page gives up its
        // first item to the header; a later page keeps all its items.
        boolean firstPage = mPageHelper.getNextPageNo() == mPageHelper.getStartPageNo();
        if(origin!=null && origin.size()>0){
            for(int i=0;i<origin.size();i++){
                if(i == 0 && firstPage){
                    setTopMemorial(origin.get(i));
                }else{
                    temp.add(origin.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * Besides filling the header views, this stores the memorial for onClick and only now
     * registers the header click listener, so the header does nothing before a top memorial
     * exists.
     */
    private void setTopMemorial(SimpleMemorial top) {
        simpleMemorial = top;
        GlideUtil.showAvatar(ivAvatar,top.avatar);
        tvName.setText(top.name);
        tvPosition.setText(top.mainTag);
        tvHotValue.setText(ViewUtil.formatHotValue(top.hot));
        rlRankHeader.setOnClickListener(this);
    }

    /**
     * A null style matches no branch and leaves the layout's default background.
     */
    private void initRankHeaderByStyle(){
        if(style == RankStyle.WORLDWIDE){
            ivHeaderBg.setImageResource(R.drawable.ic_red_bg);
        }else if(style == RankStyle.STAR){
            ivHeaderBg.setImageResource(R.drawable.ic_blue_bg);
        }else if(style == RankStyle.CHINESE_FAMOUS){
            ivHeaderBg.setImageResource(R.drawable.ic_purple_bg);
        }
    }
    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void onLoadData(int currentPageNum, int pageSize) {
        // A new PageExt is built for every request from the page number and size supplied by the
        // paging base class.
        PageExt pageExt = new PageExt();
        pageExt.pageNum = currentPageNum;
        pageExt.pageSize = pageSize;
        // Mirrors the branch in loadData: the request is sent here and its result arrives through
        // the LiveData observed there.
        if(style == RankStyle.WORLDWIDE){
            getViewModel().queryRankWorldwide(pageExt);
        }else if(style == RankStyle.CHINESE_FAMOUS){
            getViewModel().queryChineseFamous(pageExt);
        }else if(style == RankStyle.STAR){
            getViewModel().queryRankStar(pageExt);
        }
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold the list without the header entry, so a row tap never opens the top memorial;
        // a null item is ignored.
        SimpleMemorial memorial = (SimpleMemorial) adapter.getItem(position);
        if(memorial == null){
            return;
        }
        goToMemorialPage(memorial);
    }

    /**
     * Registered only on rlRankHeader, so any click here means the header card.
     */
    @Override
    public void onClick(View view) {
        goToMemorialPage(simpleMemorial);
    }

    private void goToMemorialPage(SimpleMemorial memorial){
        if(memorial == null){
            return;
        }
        //去纪念馆
        if(memorial.isPublic !=null && memorial.isPublic == 1){
            MemorialPageFragment fragment = MemorialPageFragment.newInstance(memorial.memorialId);
            ViewUtil.startPage(fragment);
        }else{
            ToastUtils.showShort("此记忆馆暂未开放");
        }
    }
}
