/*
 * Bottom dialog that shows one goods item's SKUs as a horizontal row of tags, lets the user pick a
 * SKU and a quantity, and hands the choice to a buy callback. newInstance packs the name, SKU list
 * and relaId into arguments, initData reads them back, and initView wires the tag list and click
 * handlers and then shows the first SKU. The tag click handler and the plus and minus buttons
 * share curGoodsSku and curCount, and each time the price is shown it is the SKU's realPrice times
 * curCount.
 */
package com.gallabex.park.pages.find.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallabex.park.R;
import com.gallabex.park.enums.GoodsPriceType;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.find.adapter.GoodsSkuTagAdapter;
import com.gallabex.park.pages.find.model.GoodsSku;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SquareImageView;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品弹框
 */
public class GoodsDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * These views are found by id and assigned by GoodsDialog_ViewBinding, so they stay
     * package-private for that class to set them directly.
     */
    @BindView(R.id.ivGoods)
    SquareImageView ivGoods;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rvSku)
    RecyclerView rvSku;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.ivSub)
    ImageView ivSub;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    /**
     * Read from the arguments; null or 0 hides the more link, and the value is passed unchanged to
     * doMore.
     */
    private Integer relaId;
    private String name;
    /**
     * The tag click handler clears isSelected on these items, so this must be the same list the
     * adapter shows, as updateGoodsSkuList ensures.
     */
    private List<GoodsSku> goodsSkuList;
    private GoodsSkuTagAdapter goodsSkuTagAdapter;
    /**
     * SKU whose picture and price are shown and which is passed to doBuy.
     */
    private GoodsSku curGoodsSku;
    /**
     * Starts at 1; the minus button keeps it at 1 or more, and the plus button applies no upper
     * bound.
     */
    private int curCount = 1;

    private OnBuyClickListener onBuyClickListener;
    private OnMoreClickListener onMoreClickListener;

    /**
     * Arguments are read back in initData under the same keys NAME, GOODS_SKU and RELA_ID; the SKU
     * list is stored as a Serializable ArrayList.
     */
    public static GoodsDialog newInstance(String name, ArrayList<GoodsSku> goodsSkuList, Integer relaId) {
        GoodsDialog goodsDialog = new GoodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        bundle.putSerializable("GOODS_SKU", goodsSkuList);
        bundle.putInt("RELA_ID", relaId);
        goodsDialog.setArguments(bundle);
        return goodsDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
            // Raw cast back to the ArrayList stored by newInstance.
            goodsSkuList = (ArrayList) getArguments().getSerializable("GOODS_SKU");
            relaId = getArguments().getInt("RELA_ID");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        rvSku.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        goodsSkuTagAdapter = new GoodsSkuTagAdapter();
        rvSku.setAdapter(goodsSkuTagAdapter);
        goodsSkuTagAdapter.setOnItemClickListener(this);
        tvBuy.setOnClickListener(this);
        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvName.setText(name);
        tvMore.setOnClickListener(this);
        // ORs in the underline flag so the other paint flags are kept.
        tvMore.setPaintFlags(tvMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The more link is shown only for a positive relaId.
        tvMore.setVisibility(relaId == null || relaId <= 0 ? View.GONE : View.VISIBLE);
        // Runs after the adapter is created, so the tags get filled as well.
        updateGoodsSkuList(goodsSkuList);
    }

    /**
     * Marks the first SKU selected and shows its picture, price and unit, then gives the list to
     * the adapter if initView has created it. The list must hold at least one item because get(0)
     * is read without a check, and items after the first keep whatever isSelected value they
     * already had.
     */
    public void updateGoodsSkuList(List<GoodsSku> goodsList) {
        goodsSkuList = goodsList;
        goodsList.get(0).isSelected = true;
        curGoodsSku = goodsList.get(0);
        updateGoodsSkuWidget(curGoodsSku);
        if (goodsSkuTagAdapter != null) {
            goodsSkuTagAdapter.setNewData(goodsList);
        }
    }

    public void updateGoodsSkuWidget(GoodsSku goodsSku) {
        GlideUtil.showImage(ivGoods, goodsSku.skuPicture);
        // Uses the current quantity: for example, realPrice 12.5 with curCount 3 passes 37.5 to
        // formatMoney.
        tvPrice.setText(ViewUtil.formatMoney(goodsSku.realPrice * curCount));
        // With no priceType, the unit label keeps its previous text.
        if (goodsSku.priceType != null)
            tvUnit.setText(GoodsPriceType.getLabel(goodsSku.priceType));
    }

    /**
     * Full window width, 500dp tall, anchored at the bottom of the screen.
     */
    @Override
    public int getDlgWidth() {
        return getWindowWidth();
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(500);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Makes the tapped SKU the only selected one, shows it and redraws every tag. The quantity is
     * kept, so the price becomes the new SKU's realPrice times the current curCount.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsSku data = (GoodsSku) adapter.getItem(position);
        // A position with no item is ignored.
        if (null == data) return;
        for (GoodsSku sku : goodsSkuList) {
            sku.isSelected = false;
        }
        data.isSelected = true;
        curGoodsSku = data;
        updateGoodsSkuWidget(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMore:
                if (onMoreClickListener != null) onMoreClickListener.doMore(relaId);
                break;
            case R.id.tvBuy:
                // Buying needs a logged-in user; otherwise only a toast is shown and the dialog
                // stays open.
                if (!CacheUtil.getLoginState()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                // Without a buy listener nothing happens. With one, the dialog is dismissed before
                // the callback receives the name, the SKU and the quantity.
                if (onBuyClickListener != null) {
                    dismiss();
                    onBuyClickListener.doBuy(name, curGoodsSku, curCount);
                }
                break;
            case R.id.ivSub:
                // Decrements and then clamps, so from 1 the count goes to 0 and back to 1.
                --curCount;
                if (curCount <= 1) curCount = 1;
                tvCount.setText(String.valueOf(curCount));
                // Recomputed from the selected SKU, so a count of 2 at 12.5 shows 25.
                tvPrice.setText(ViewUtil.formatMoney(curGoodsSku.realPrice * curCount));
                break;
            case R.id.ivAdd:
                ++curCount;
                tvCount.setText(String.valueOf(curCount));
                tvPrice.setText(ViewUtil.formatMoney(curGoodsSku.realPrice * curCount));
                break;
        }
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Called with the goods name, the chosen SKU and the quantity after the dialog is dismissed.
     */
    public interface OnBuyClickListener {
        void doBuy(String name, GoodsSku goodsSku, int curCount);
    }

    /**
     * Called with relaId when the underlined more link is tapped.
     */
    public interface OnMoreClickListener {
        void doMore(Integer relaId);
    }

}
