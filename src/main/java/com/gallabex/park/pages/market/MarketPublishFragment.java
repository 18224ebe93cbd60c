/*
 * Publishes a goods listing: the user picks a goods type, then a category, then one goods item,
 * enters a price and submits. Three LiveData observers on the shared CommonVM, registered in
 * loadData, drive the flow. The type response either auto-selects the first type and requests its
 * categories, during the initial load, or opens a picker. The category response auto-selects the
 * first category only during that initial load, and the publish response closes the screen. The
 * isFirstLoad flag carries state between the two lookups, and each choice clears the choices that
 * depend on it, so type, category and goods id stay consistent.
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
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.market.dialog.GoodsCategoryFilterDialog;
import com.gallabex.park.pages.market.dialog.GoodsListFilterDialog;
import com.gallabex.park.pages.market.model.GoodsCategory;
import com.gallabex.park.pages.market.model.GoodsType;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.pages.market.model.TradeRequest;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.event.BusUtil;

import java.util.ArrayList;

/**
 * Serves as its own click listener and as the select callback for both filter dialogs; the two
 * onSelect overloads are told apart by their parameter type.
 */
public class MarketPublishFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, GoodsListFilterDialog.OnSelectListener, GoodsCategoryFilterDialog.OnSelectListener {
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
    @BindView(R.id.rlGoodsId)
    RelativeLayout rlGoodsId;
    @BindView(R.id.tvGoodsId)
    TextView tvGoodsId;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.topBar)
    TopBar topBar;

    /**
     * Current selections; null means not chosen yet, and the click and submit checks rely on that
     * to stop steps taken out of order.
     */
    private Integer curGoodsType;
    private Integer curGoodsCategory;
    private Long curGoodsId;

    /**
     * True until a category is auto-selected or either lookup returns nothing; while true, the
     * type observer auto-selects instead of showing a picker.
     */
    private boolean isFirstLoad = true;

    /**
     * Picker options, rebuilt from the server list on each type response, leaving out type 3.
     */
    private final ArrayList<LabelValueModel> goodsTypeModels = Lists.newArrayList();

    public static MarketPublishFragment newInstance() {
        return new MarketPublishFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_publish;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("卖出");
        topBar.showBlackBackIcon(getOnBackClickListener());

        rlGoodsType.setOnClickListener(this);
        rlGoodsCategory.setOnClickListener(this);
        rlGoodsId.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        LimitUtil.checkDoubleInput(etPrice);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getTradeMarketGoodsTypeLD().observe(this, goodsTypes -> {
            dismissTipDialog();
            // A null result ends the initial phase, so a later tap on the type row shows a picker
            // instead of auto-selecting.
            if (goodsTypes == null) {
                isFirstLoad = false;
                return;
            }
            // Cleared first so that repeated taps on the type row do not pile up duplicate
            // entries.
            goodsTypeModels.clear();
            for (GoodsType goodsType : goodsTypes) {
                if (goodsType.id == 3) {
                    // 类型 3 不出现在卖出的类型列表中
                    continue;
                }
                goodsTypeModels.add(new LabelValueModel(goodsType.id.intValue(), goodsType.typeName));
            }
            // Initial load takes the first remaining type: with server types 1, 2, 3 the list is
            // [1, 2] and type 1 is chosen, then its categories are fetched. isFirstLoad stays true
            // here so that the category observer also auto-selects.
            if (isFirstLoad) {
                LabelValueModel model = goodsTypeModels.isEmpty() ? null : goodsTypeModels.get(0);
                // With no usable types isFirstLoad stays true, so the next type response is again
                // handled as the initial load.
                if (model == null) {
                    return;
                }
                curGoodsType = (int) model.value;
                tvGoodsType.setText(model.label);
                requestTradeMarketGoodsCategory();
                return;
            }

            // After the initial load every type response opens a picker. Choosing a type
            // invalidates the category and goods id that belonged to the old type, so both revert
            // to the prompt text.
            PickerHelper.showSinglePicker(getActivity(), goodsTypeModels, (index, model) -> {
                curGoodsType = (int) model.value;
                tvGoodsType.setText(model.label);
                curGoodsCategory = null;
                tvGoodsCategory.setText("请选择");
                curGoodsId = null;
                tvGoodsId.setText("请选择");
            });

        });
        getViewModel().getTradeMarketGoodsCategoryLD().observe(this, pageBean -> {
            dismissTipDialog();
            // A missing or empty category page also ends the initial phase and leaves the category
            // unselected.
            if (pageBean == null || pageBean.list == null || pageBean.list.isEmpty()) {
                isFirstLoad = false;
                return;
            }
            // Outside the initial load a category response changes nothing here; the user's
            // category choice arrives through onSelect(GoodsCategory) instead.
            if (!isFirstLoad) {
                return;
            }
            GoodsCategory goodsCategory = pageBean.list.get(0);
            if (goodsCategory == null) {
                return;
            }
            curGoodsCategory = goodsCategory.id;
            tvGoodsCategory.setText(goodsCategory.categoryName);
            // Cleared only once a category is set; from then on the type row opens a picker.
            isFirstLoad = false;

        });
        // A null publish result only hides the loading dialog and keeps the form for another try.
        // A non-null one shows a toast, posts TradePublishSuccessEvent for other listeners and
        // closes this screen.
        getViewModel().getTradePublishLD().observe(this, o -> {
            dismissTipDialog();
            if (o == null) {
                return;
            }
            ToastUtils.showShort("发布成功");
            BusUtil.post(new AppEvent.TradePublishSuccessEvent());
            pop();
        });
        // Starts the chain: the type response picks a type, which then drives the category
        // request.
        requestTradeMarketGoodsType();
    }

    public void requestTradeMarketGoodsType() {
        getViewModel().tradeMarketGoodsType();
    }

    /**
     * Filters by curGoodsType, so it must run after the type observer has set it.
     */
    public void requestTradeMarketGoodsCategory() {
        TradeRequest request = new TradeRequest();
        request.goodsType = curGoodsType;
        getViewModel().tradeMarketGoodsCategory(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlGoodsType:
                // The type observer dismisses this loading dialog when the response arrives.
                showTipDialogForLoading();
                requestTradeMarketGoodsType();
                break;
            case R.id.rlGoodsCategory:
                // The category depends on the type, and the goods item depends on both, so each
                // row checks the selections that come before it.
                if (curGoodsType == null) {
                    ToastUtils.showShort("请选择商品类型");
                    return;
                }
                // Passes the current category so the dialog can start from it; the choice comes
                // back through onSelect(GoodsCategory).
                GoodsCategoryFilterDialog goodsCategoryFilterDialog = GoodsCategoryFilterDialog.newInstance(curGoodsType, curGoodsCategory);
                goodsCategoryFilterDialog.setOnSelectListener(this);
                goodsCategoryFilterDialog.show(getChildFragmentManager());
                break;
            case R.id.rlGoodsId:
                if (curGoodsType == null) {
                    ToastUtils.showShort("请选择商品类型");
                    return;
                }
                if (curGoodsCategory == null) {
                    ToastUtils.showShort("请选择商品分类");
                    return;
                }
                GoodsListFilterDialog goodsListFilterDialog = GoodsListFilterDialog.newInstance(curGoodsType,curGoodsCategory,curGoodsId);
                goodsListFilterDialog.setOnSelectListener(this);
                goodsListFilterDialog.show(getChildFragmentManager());
                break;
            case R.id.tvOk:

                // The checks follow the order of the form, so the first missing step is the one
                // reported.
                if (curGoodsType == null) {
                    ToastUtils.showShort("请选择商品类型");
                    return;
                }
                if (curGoodsCategory == null) {
                    ToastUtils.showShort("请选择商品分类");
                    return;
                }
                if (curGoodsId == null) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }

                // The price is sent as the raw field text, not parsed.
                String price = ViewUtil.getText(etPrice);
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                // The publish observer dismisses this dialog.
                showTipDialogForLoading();
                TradeRequest request = new TradeRequest();
                request.goodsType = curGoodsType;
                request.goodsCategory = curGoodsCategory;
                request.goodsId = curGoodsId;
                request.price = price;
                request.pageNum = 1;
                request.pageSize = 100000;
                getViewModel().tradePublish(request);
                break;
        }
    }

    @Override
    public void onSelect(GoodsCategory item) {
        // A new category invalidates the chosen goods item, so the item is cleared and its row
        // shows the prompt again.
        curGoodsCategory = item.id;
        tvGoodsCategory.setText(item.categoryName);

        curGoodsId = null;
        tvGoodsId.setText("请选择");
    }

    @Override
    public void onSelect(TradeInfo item) {
        // Only the goods id is stored; the type and category stay as already picked.
        curGoodsId = item.goodsId;
        tvGoodsId.setText(item.goodsName);
    }
}
