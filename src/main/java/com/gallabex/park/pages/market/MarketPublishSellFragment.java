/*
 * Publishes a buy order for goods of type 3. The type is fixed, and the user picks a category,
 * enters a count and a price, then submits through CommonVM.tradeBuyOrderPublish. The only
 * observer, on the buy-order result, hides the loading dialog; on a non-null result it shows a
 * toast, posts TradePublishSuccessEvent and closes the screen. Unlike the listing screen there is
 * no initial lookup: the category starts empty and is set only through the category dialog's
 * onSelect callback.
 */
package com.gallabex.park.pages.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.market.dialog.GoodsCategoryFilterDialog;
import com.gallabex.park.pages.market.model.GoodsCategory;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.event.BusUtil;

public class MarketPublishSellFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, GoodsCategoryFilterDialog.OnSelectListener {
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rlGoodsType)
    RelativeLayout rlGoodsType;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.rlGoodsCategory)
    RelativeLayout rlGoodsCategory;
    @BindView(R.id.tvGoodsCategory)
    TextView tvGoodsCategory;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.topBar)
    TopBar topBar;


    /**
     * Fixed at 3, the type that the listing screen leaves out of its picker, so every order from
     * this screen is for type 3.
     */
    private final Integer curGoodsType = 3;
    /**
     * Null until the category dialog reports a choice; submit will not proceed while it is null.
     */
    private Integer curGoodsCategory;

    public static MarketPublishSellFragment newInstance() {
        return new MarketPublishSellFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_publish_sell;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("买入");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // Only the category row and the submit button get click handlers here.
        rlGoodsCategory.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        LimitUtil.checkDoubleInput(etPrice);
        LimitUtil.checkIntegerInput(etNum);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // A null result hides the loading dialog and leaves the form in place.
        getViewModel().getTradeBuyOrderPublishLD().observe(this, o -> {
            dismissTipDialog();
            if (o == null) {
                return;
            }
            ToastUtils.showShort("发布买单成功");
            BusUtil.post(new AppEvent.TradePublishSuccessEvent());
            pop();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlGoodsCategory:
                if (curGoodsType == null) {
                    ToastUtils.showShort("请选择商品类型");
                    return;
                }
                // Passing the current category lets the dialog start from the previous choice; the
                // result comes back through onSelect.
                GoodsCategoryFilterDialog goodsCategoryFilterDialog = GoodsCategoryFilterDialog.newInstance(curGoodsType, curGoodsCategory);
                goodsCategoryFilterDialog.setOnSelectListener(this);
                goodsCategoryFilterDialog.show(getChildFragmentManager());
                break;
            case R.id.tvOk:

                if (curGoodsType == null) {
                    ToastUtils.showShort("请选择商品类型");
                    return;
                }
                if (curGoodsCategory == null) {
                    ToastUtils.showShort("请选择商品分类");
                    return;
                }

                // The count is checked before the price, so when both are empty the count prompt
                // is shown.
                String num = ViewUtil.getText(etNum);
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }

                String price = ViewUtil.getText(etPrice);
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                showTipDialogForLoading();
                TradeRequest request = new TradeRequest();
                request.goodsType = curGoodsType;
                request.goodsCategory = curGoodsCategory;
                // Parsed only after the emptiness check, so parseInt is never given an empty
                // string; the price stays text.
                request.goodsCount = Integer.parseInt(num);
                request.price = price;
                request.pageNum = 1;
                request.pageSize = 100000;
                getViewModel().tradeBuyOrderPublish(request);
                break;
        }
    }

    @Override
    public void onSelect(GoodsCategory item) {
        // No other field depends on the category here, so nothing is cleared after storing it.
        curGoodsCategory = item.id;
        tvGoodsCategory.setText(item.categoryName);
    }
}
