/*
 * Shows one goods category as a grid and drives buying from it. MallFragment creates one per
 * category with category id, title and tab index arguments, which initData copies into fields.
 * onLazyInitView calls refresh(), and onLoadData queries goods for categoryId. Tapping an item
 * requests its SKUs; a non-empty reply opens GoodsDialog, whose buy callback asks for confirmation
 * and creates an order, and whose more callback opens the related memoir page and rebuilds the
 * dialog on return. Three observers registered in initView receive the goods list, the SKU list
 * and the order result.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.GoodsPriceType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.find.adapter.GoodsAdapter;
import com.gallabex.park.pages.find.dialog.GoodsDialog;
import com.gallabex.park.pages.find.model.Category;
import com.gallabex.park.pages.find.model.GoodsSku;
import com.gallabex.park.pages.find.model.GoodsSpu;
import com.gallabex.park.pages.find.model.OrderCreate;
import com.gallabex.park.pages.life.MemoirDetailFragment;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

/**
 * 商城子页面
 */

public class MallChildFragment extends BasePageFragment<CommonVM, GoodsSpu, BaseViewHolder> implements IFragmentPager, GoodsDialog.OnBuyClickListener, BaseQuickAdapter.OnItemClickListener, GoodsDialog.OnMoreClickListener {


    @BindView(R.id.rvMall)
    RecyclerView rvMall;

    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;

    private String title = "";
    /**
     * Stays -1 until initData reads the arguments, and is also the default when INDEX is absent.
     */
    private int index = -1;

    /**
     * 分类ID
     */
    private int categoryId = -1;

    public static MallChildFragment newInstance(int checkCategoryId, String name, int index) {
        MallChildFragment fragment = new MallChildFragment();
        Bundle arg = new Bundle();
        arg.putInt("CATEGORY_ID", checkCategoryId);
        arg.putString("TITLE", name);
        arg.putInt("INDEX", index);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Without arguments the defaults (-1 ids, empty title) remain.
        if(null != getArguments()){
            categoryId = getArguments().getInt("CATEGORY_ID", -1);
            title = getArguments().getString("TITLE", "");
            index = getArguments().getInt("INDEX", -1);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        getViewModel().getQueryGoodsListLD().observe(this, goodsSpuList -> {
            fetchDataComplete(ViewUtil.convertPageBean(goodsSpuList));
        });

        // goodsName and relaId used here were stored by showGoodsDialog just before the SKU
        // request, so the dialog shows the goods that was tapped; a null or empty SKU list shows a
        // toast instead.
        getViewModel().getQueryGoodsSkuLD().observe(this, goodsSkuList -> {
            dismissTipDialog();
            if(null != goodsSkuList && goodsSkuList.size() > 0){
                // Guava copies the SKU list into a new ArrayList before it reaches the dialog.
                goodsDialog = GoodsDialog.newInstance(goodsName, Lists.newArrayList(goodsSkuList), relaId);
                goodsDialog.setOnBuyClickListener(this);
                goodsDialog.setOnMoreClickListener(this);
                goodsDialog.show(getChildFragmentManager());
            } else {
                ToastUtils.showShort("该商品没有规格信息");
            }
        });

        // A null order result only clears the loading dialog; a non-null one is reported by toast.
        getViewModel().getCreateOrderLD().observe(this, orderInfo -> {
            dismissTipDialog();
            if(null == orderInfo){
                return;
            }
            ToastUtils.showShort("购买成功");
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A new GridLayoutManager with SPAN_COUNT columns is set on each call, before the list is
        // returned.
        rvMall.setLayoutManager(new GridLayoutManager(getContext(), AppConstants.Number.SPAN_COUNT));
        return rvMall;
    }

    @Override
    protected BaseQuickAdapter<GoodsSpu, BaseViewHolder> createAdapter() {
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemClickListener(this);
        return goodsAdapter;
    }

    @Override
    public void hideLoading(boolean isSuccess, boolean hasNextPage) {
        super.hideLoading(isSuccess, hasNextPage);
        // The empty view is hidden after every load, whatever isSuccess says.
        hideEmptyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first goods request starts here rather than in loadData.
        refresh();
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    /**
     * Holds the dialog last opened by the SKU observer, so doMore can dismiss it; replaced on each
     * non-empty SKU reply.
     */
    private GoodsDialog goodsDialog;

    /**
     * 商品名称
     */
    private String goodsName = "";

    /**
     * 相关联，留念ID
     */
    private Integer relaId;

    /**
     * 当前页面选中了的物品
     */
    private GoodsSpu currentItem;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered so the memoir page's back listener in doMore can reopen the dialog for the
        // same item.
        currentItem = (GoodsSpu) adapter.getItem(position);
        showGoodsDialog(currentItem);
    }

    /**
     * Does not open the dialog itself: it stores the name and relaId for the SKU observer and
     * requests SKUs for goods.id, and the dialog appears when getQueryGoodsSkuLD replies. Null
     * goods is ignored.
     */
    public void showGoodsDialog(GoodsSpu goods){
        if(null == goods){
            return;
        }
        goodsName = goods.name;
        relaId = goods.relaId;
        // The query object carries only goodsSpuId, set from the tapped item's id.
        GoodsSpu goodsSpu = new GoodsSpu();
        goodsSpu.goodsSpuId = goods.id;
        getViewModel().queryGoodsSku(goodsSpu);
    }

    /**
     * The message states the total, realPrice as a double times amount, followed by the price
     * type's label; a realPrice of 2.5 and amount 3 give formatMoney(7.5). Prices of type
     * GoodsPriceType.YUAN go through PaymentDialogBuilder, other types through a plain QMUI
     * message dialog, and both get the same title, message and two actions.
     */
    @Override
    public void doBuy(String name, GoodsSku goodsSku, int amount) {
        String label = "购买" + name + "[" + goodsSku.skuName + "]要消耗" + ViewUtil.formatMoney(goodsSku.realPrice.doubleValue() * amount) + GoodsPriceType.getLabel(goodsSku.priceType) + "，是否继续？";
        
        QMUIDialog.MessageDialogBuilder builder;
        if(goodsSku.priceType.longValue() == GoodsPriceType.YUAN.value){
            builder = new PaymentDialogBuilder(getActivity(), getViewModel());
        } else {
            builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        }

        builder.setTitle("提示")
                .setMessage(label)
                .setCancelable(false)
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    // Confirm shows the loading dialog and sends the order; the createOrder
                    // observer dismisses it.
                    dialog.dismiss();
                    showTipDialogForLoading();
                    OrderCreate orderCreate = new OrderCreate();
                    // The order carries the chosen amount, the SKU id and the SKU's own SPU id.
                    orderCreate.amount = amount;
                    orderCreate.goodsSkuId = goodsSku.id;
                    orderCreate.goodsSpuId = goodsSku.goodsSpuId;
                    getViewModel().createOrder(orderCreate);
                })
                .show();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        // pageIndex and pageSize are not passed on; the request carries only categoryId.
        Category category = new Category();
        category.categoryId = this.categoryId;
        getViewModel().queryGoodsList(category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_child;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void doMore(Integer relaId) {
        // A null or non-positive relaId means there is no related memoir, so nothing happens.
        if(null == relaId || 0 >= relaId){
            return;
        }
        // The dialog is closed and dropped before the memoir page opens.
        if(null != goodsDialog){
            goodsDialog.dismiss();
            goodsDialog = null;
        }
        MemoirDetailFragment ft = MemoirDetailFragment.newInstance(relaId, true);
        // On return the dialog is rebuilt through a fresh SKU query for currentItem rather than
        // reusing the old one.
        ft.setOnBackPressedListener(() -> {
            if(null != currentItem){
                showGoodsDialog(currentItem);
            }
        });
        ViewUtil.startPage(ft);
    }
}
