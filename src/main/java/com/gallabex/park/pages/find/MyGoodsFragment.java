/*
 * Shows the user's owned goods as a paged grid of TradeInfo items, using page number paging, with
 * an empty view when there are none. Tapping an item's main picture opens either a memorial page
 * or a goods description dialog, depending on goodsTypeId. The add button opens
 * LifeManageFragment.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.PageExt;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.MyGoodsAdapter;
import com.gallabex.park.pages.life.LifeManageFragment;
import com.gallabex.park.pages.market.dialog.GoodsDescDialog;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

public class MyGoodsFragment extends BasePageFragment<CommonVM, TradeInfo, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * goodsTypeId value that routes a picture tap to the memorial page instead of the description
     * dialog.
     */
    private int MEMORIAL_GOODS_TYPE = 1;

    public static MyGoodsFragment newInstance() {
        return new MyGoodsFragment();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A new GridLayoutManager with SPAN_COUNT columns is attached each time this getter runs,
        // not just once.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), AppConstants.Number.SPAN_COUNT));
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<TradeInfo, BaseViewHolder> createAdapter() {
        MyGoodsAdapter adapter = new MyGoodsAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The title is set only for builds whose tag is not VIVO; VIVO builds keep whatever title
        // the TopBar already shows.
        if (AppEnv.CURRENT_TAG != AppEnv.VersionTag.VIVO) {
            topBar.setTitle("我的NFT");
        }
        topBar.showBlackBackIcon(getOnBackClickListener());
        ivAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Pages flow back through fetchDataComplete. refresh() starts the first load, which the
        // base class is expected to route to onLoadData.
        getViewModel().getTradeMarketMyGoodsLD().observe(this, this::fetchDataComplete);
        refresh();
    }


    @Override
    public void onLoadData(int pageNo, int pageSize) {
        // Unlike the cursor paging elsewhere, this request sends the page number and page size
        // directly.
        PageExt request = new PageExt();
        request.pageNum = pageNo;
        request.pageSize = pageSize;
        getViewModel().tradeMarketMyGoods(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_goods;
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TradeInfo goods = (TradeInfo) adapter.getItem(position);
        if (goods == null) {
            return;
        }
        if (view.getId() == R.id.ivGoodsMainPic) {
            // Type 1 opens the memorial page for goodsId; any other type shows the description
            // dialog for the item.
            if (goods.goodsTypeId == MEMORIAL_GOODS_TYPE) {
                ViewUtil.startPage(MemorialPageFragment.newInstance(goods.goodsId));
            } else {
                // The dialog is shown on the child fragment manager, so it belongs to this
                // fragment.
                GoodsDescDialog.newInstance(goods).show(getChildFragmentManager());
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAdd) {
            ViewUtil.startPage(LifeManageFragment.newInstance());
        }
    }
}
