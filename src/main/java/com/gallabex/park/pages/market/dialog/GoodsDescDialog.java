/*
 * Centered dialog showing one goods item's picture and description text, taken from a TradeInfo.
 * newInstance stores the TradeInfo in the arguments as a Serializable and initData reads it back.
 * initView fills the views from it, or closes the dialog with a toast when it is absent. The
 * window is 80% of the window width and 480 dp high, with a 0.6 dim behind it.
 */
package com.gallabex.park.pages.market.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseDialog;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;

/**
 * 商品描述
 */
public class GoodsDescDialog extends BaseDialog {
    @BindView(R.id.ivGoodsMainPic) ImageView ivGoodsMainPic;
    @BindView(R.id.tvGoodsDescription) TextView tvGoodsDescription;
    @BindView(R.id.tvEmpty) TextView tvEmpty;
    @BindView(R.id.svDesc) ScrollView svDesc;

    private TradeInfo tradeInfo;

    public static GoodsDescDialog newInstance(TradeInfo tradeInfo) {
        GoodsDescDialog goodsDescDialog = new GoodsDescDialog();
        Bundle data = new Bundle();
        data.putSerializable("TRADE_INFO", tradeInfo);
        goodsDescDialog.setArguments(data);
        return goodsDescDialog;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            tradeInfo = (TradeInfo) getArguments().getSerializable("TRADE_INFO");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The toast reports a data fetch error. Returning right away keeps the view code below
        // from reading a null tradeInfo.
        if (tradeInfo == null) {
            ToastUtils.showShort("数据获取错误");
            dismiss();
            return;
        }
        String goodsPicToShow = tradeInfo.goodsMainPic;
        // Falls back to the avatar when the main picture is null or empty.
        if (TextUtils.isEmpty(goodsPicToShow)) {
            goodsPicToShow = tradeInfo.goodsAvatar;
        }
        // 商品主图
        GlideUtil.showImage(ivGoodsMainPic, goodsPicToShow);
        // 商品描述
        String goodsDescription = tradeInfo.goodsDescription;
        // Exactly one of tvEmpty and the scrolling text is visible. In the empty case the text is
        // cleared so nothing earlier stays behind.
        if (TextUtils.isEmpty(goodsDescription)) {
            tvEmpty.setVisibility(View.VISIBLE);
            svDesc.setVisibility(View.GONE);
            tvGoodsDescription.setText("");
        } else {
            tvEmpty.setVisibility(View.GONE);
            svDesc.setVisibility(View.VISIBLE);
            tvGoodsDescription.setText(goodsDescription);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_desc;
    }

    @Override
    public int getDlgWidth() {
        // For example, a 1080 px wide window gives 864 px.
        return (int) (getWindowWidth() * 0.8f);
    }

    @Override
    public int getDlgHeight() {
        return DisplayUtil.dp2px(480.0f);
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
