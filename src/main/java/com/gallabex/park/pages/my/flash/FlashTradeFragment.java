/*
 * Publishes a flash-exchange order between memo and yuan. The user picks a trade type, enters both
 * amounts, sees the derived unit price and submits. initView attaches this fragment as text
 * watcher to the four amount inputs and as click handler to the buttons, and fills the picker
 * options from TradeTypeEnum. loadData observes the wallet and publish results on CommonVM, then
 * requests the wallet; its reply sets availableMoney and availableMemoCount for the limit checks.
 * The tradeType chosen in the picker decides which pair of inputs onClick validates and
 * afterTextChanged reads.
 */
package com.gallabex.park.pages.my.flash;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.TradeTypeEnum;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.TradeTypeModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.RechargeFragment;
import com.gallabex.park.pages.my.model.FlashTradeRequest;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.event.BusUtil;

import java.util.ArrayList;

/**
 * 闪兑-发布订单页面
 */
public class FlashTradeFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, TextWatcher {

  /**
   * 状态栏占位布局
   */
  @BindView(R.id.statusView) View statusView;
  /**
   * 导航view
   */
  @BindView(R.id.topBar) TopBar topBar;

  /**
   * Shortcut that copies the whole available memo amount into etMemo; tvYuanAll below copies the
   * available yuan into etRmbMemo.
   */
  @BindView(R.id.tvMemoAll) TextView tvMemoAll;
  @BindView(R.id.tvYuanAll) TextView tvYuanAll;
  /**
   * etMemo and etRMB are the memo and yuan inputs of the memo-to-yuan layout llMemoToRmb;
   * etRmbMemo and etMemoVal further down are the yuan and memo inputs of llRmbToMemo.
   */
  @BindView(R.id.etMemo) EditText etMemo;
  @BindView(R.id.tvMemoTotal) TextView tvMemoTotal;
  @BindView(R.id.tvYuanTotal) TextView tvYuanTotal;
  @BindView(R.id.tvToRecharge) TextView tvToRecharge;
  @BindView(R.id.tvPrice) TextView tvPrice;
  @BindView(R.id.etRMB) EditText etRMB;
  @BindView(R.id.tvTrade) TextView tvTrade;
  @BindView(R.id.rvFlashType) RowView rvFlashType;
  @BindView(R.id.ivPlaceholder) ImageView ivPlaceholder;

  @BindView(R.id.llMemoToRmb) LinearLayout llMemoToRmb;
  @BindView(R.id.etRmbMemo) EditText etRmbMemo;
  @BindView(R.id.etMemoVal) EditText etMemoVal;
  @BindView(R.id.llRmbToMemo) LinearLayout llRmbToMemo;
  @BindView(R.id.llPrice) LinearLayout llPrice;

  /**
   * 可用资金
   */
  private Double availableMoney;
  /**
   * 可用memo
   */
  private Double availableMemoCount;

  /**
   * 交易类型
   *
   * @see TradeTypeEnum
   */
  private Integer tradeType;

  /**
   * Picker options, one per TradeTypeEnum constant, filled once in initView; the rvFlashType click
   * does nothing while this list is empty.
   */
  private ArrayList<TradeTypeModel> tradeTypeModels = Lists.newArrayList();

  public static FlashTradeFragment newInstance() {
    return new FlashTradeFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_flash_trade;
  }

  @Override
  protected void initData(View currView, Bundle savedInstanceState) {
    super.initData(currView, savedInstanceState);

  }

  @Override
  protected void initView(View currView, Bundle savedInstanceState) {
    super.initView(currView, savedInstanceState);

    topBar.setTitle("订单");
    topBar.showBlackBackIcon(getOnBackClickListener());

    // Each amount input gets the decimal-input limit and this fragment as watcher, so typing in
    // any of them recomputes tvPrice through afterTextChanged.
    LimitUtil.checkDoubleInput(etMemo);
    LimitUtil.checkDoubleInput(etRMB);
    LimitUtil.checkDoubleInput(etRmbMemo);
    LimitUtil.checkDoubleInput(etMemoVal);

    etMemo.addTextChangedListener(this);
    etRMB.addTextChangedListener(this);
    etRmbMemo.addTextChangedListener(this);
    etMemoVal.addTextChangedListener(this);

    tvMemoAll.setOnClickListener(this);
    tvYuanAll.setOnClickListener(this);
    tvTrade.setOnClickListener(this);
    rvFlashType.setOnClickListener(this);
    tvToRecharge.setOnClickListener(this);
    tvToRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    /*初始化*/
    tvPrice.setText(ViewUtil.formatMoney(0.0, 4));

    for (TradeTypeEnum tte : TradeTypeEnum.values()) {
      tradeTypeModels.add(new TradeTypeModel(tte.value, tte.label));
    }

  }

  @Override
  protected void loadData(Bundle savedInstanceState) {
    super.loadData(savedInstanceState);

    // Both observers are registered before queryWalletDeposit is called at the end, so its reply
    // reaches this handler; a null reply leaves both balances null.
    getViewModel().getQueryWalletDepositLD().observe(this, resUserDeposit -> {
      dismissTipDialog();

      if (resUserDeposit == null) {
        return;
      }
      availableMoney = resUserDeposit.availableMoney;
      // The memo balance used for display, for the All shortcut and for the limit check is 1000
      // below the reported count; for example 1500 reported becomes 500, and 800 becomes -200,
      // which onClick's Math.max then treats as a limit of 0.
      availableMemoCount = resUserDeposit.availableMemoCount - 1000;

      tvYuanTotal.setText(String.format("当前可用 %s yuan",
        ViewUtil.formatMoney(availableMoney, true)));

      tvMemoTotal.setText(String.format("当前可用 %s memo",
        ViewUtil.formatMoney(availableMemoCount, true)));
    });

    // On a non-null publish result, the success event is posted on the bus and this page is popped
    // off the stack.
    getViewModel().getFlashTradePublishLD().observe(this, resFlashTradePublish -> {
      dismissTipDialog();

      if (resFlashTradePublish == null) {
        return;
      }

      ToastUtils.showShort("提交成功");
      BusUtil.post(new AppEvent.FlashTradePublishSuccessEvent());
      pop();
    });

    getViewModel().queryWalletDeposit();
  }

  @Override
  protected CommonVM createViewModel() {
    return createViewModel(CommonVM.class);
  }

  @Override
  public void setImmersionBar() {
    immersionBarHelper.withStatusBarView(statusView);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.tvMemoAll:
        etMemo.setText(String.format("%s",
          ViewUtil.formatMoney(availableMemoCount, true)));
        break;
      case R.id.tvYuanAll:
        etRmbMemo.setText(String.format("%s",
          ViewUtil.formatMoney(availableMoney, true)));
        break;
      case R.id.tvTrade:

        // Submission requires a chosen type, and the type decides which input pair is read, so the
        // inputs of the hidden layout are ignored.
        if (tradeType == null) {
          ToastUtils.showShort("请选择订单类型");
          return;
        }

        String memoStr = "";
        String rmbStr = "";

        if(tradeType == TradeTypeEnum.MEMO_TO_YUAN.value){

          memoStr = ViewUtil.getText(etMemo);
          if (TextUtils.isEmpty(memoStr)) {
            ToastUtils.showShort("请输入memo数量");
            return;
          }

          rmbStr = ViewUtil.getText(etRMB);
          if (TextUtils.isEmpty(rmbStr)) {
            ToastUtils.showShort("请输入要兑换的yuan数量");
            return;
          }

          // The limit is the same formatted text shown to the user, parsed back and never below 0;
          // with 500 available, entering 600 is rejected while 500 passes.
          String availableMemoStr = ViewUtil.formatMoney(availableMemoCount, true);
          if (Double.parseDouble(memoStr)
            > Math.max(Double.parseDouble(availableMemoStr), 0)) {
            ToastUtils.showShort("输入memo数量不能大于当前可用memo");
            return;
          }

        }else if(tradeType == TradeTypeEnum.YUAN_TO_MEMO.value){

          rmbStr = ViewUtil.getText(etRmbMemo);
          if (TextUtils.isEmpty(rmbStr)) {
            ToastUtils.showShort("请输入yuan数量");
            return;
          }

          memoStr = ViewUtil.getText(etMemoVal);
          if (TextUtils.isEmpty(memoStr)) {
            ToastUtils.showShort("请输入要兑换的memo数量");
            return;
          }

          String availableMoneyStr = ViewUtil.formatMoney(availableMoney, true);
          if (Double.parseDouble(rmbStr)
            > Math.max(Double.parseDouble(availableMoneyStr), 0)) {
            ToastUtils.showShort("输入yuan不能大于当前可用yuan");
            return;
          }

        }

        // Parsing happens inside the try block. If tradeType matched neither branch, both strings
        // stay empty and parseDouble throws, so the catch only closes the loading dialog and
        // nothing is sent.
        try {
          showTipDialogForLoading();
          final FlashTradeRequest request = new FlashTradeRequest();
          request.tradeMemoCount = Double.parseDouble(memoStr);
          request.targetRmbCount = Double.parseDouble(rmbStr);
          request.tradeType = tradeType;

          getViewModel().flashTradePublish(request);
        } catch (Exception e) {
          dismissTipDialog();
        }

        break;
      case R.id.rvFlashType:
        if (tradeTypeModels == null || tradeTypeModels.isEmpty()) {
          return;
        }

        // Choosing a type shows the matching input layout and hides the other, hides the
        // placeholder, shows the submit button and the price row, and clears all four inputs.
        PickerHelper.showSinglePicker(getActivity(), tradeTypeModels,
          (integer, model) -> {
          tradeType = model.value;
          rvFlashType.setLabel(model.label);
          if (tradeType != null) {

            ivPlaceholder.setVisibility(View.GONE);

            if(model.value == TradeTypeEnum.MEMO_TO_YUAN.value){

              //memo-rmb
              llMemoToRmb.setVisibility(View.VISIBLE);
              llRmbToMemo.setVisibility(View.GONE);

            }else if(model.value == TradeTypeEnum.YUAN_TO_MEMO.value){

              //rmb-memo
              llRmbToMemo.setVisibility(View.VISIBLE);
              llMemoToRmb.setVisibility(View.GONE);

            }

            //清空所有数据
            etMemo.setText("");
            // Each setText fires afterTextChanged with tradeType already set, so the price is
            // recomputed from the emptied fields; tvPrice is also reset directly afterwards.
            etRMB.setText("");
            etRmbMemo.setText("");
            etMemoVal.setText("");
            tvPrice.setText(ViewUtil.formatMoney(0.0, 4));

            tvTrade.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.VISIBLE);

          }
        });
        break;
      case R.id.tvToRecharge:
        ViewUtil.startPage(RechargeFragment.newInstance());
        break;
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Typing before a type is chosen only shows the hint toast, and no price is computed.
    if (tradeType == null) {
      ToastUtils.showShort("请选择订单类型");
      return;
    }

    double memoCount = 0.0;
    double yuanCount = 0.0;
    // Only the pair of inputs for the chosen type feeds the price, and an empty field counts as 0.
    if(tradeType == TradeTypeEnum.MEMO_TO_YUAN.value){
      //memo-yuan
      String memoStr = ViewUtil.getText(etMemo);
      if(!TextUtils.isEmpty(memoStr)){
        memoCount = Double.parseDouble(memoStr);
      }

      String rmbStr = ViewUtil.getText(etRMB);
      if(!TextUtils.isEmpty(rmbStr)){
        yuanCount = Double.parseDouble(rmbStr);
      }

    }else if(tradeType == TradeTypeEnum.YUAN_TO_MEMO.value){
      //yuan-memo
      String rmbStr = ViewUtil.getText(etRmbMemo);
      if(!TextUtils.isEmpty(rmbStr)){
        yuanCount = Double.parseDouble(rmbStr);
      }

      String memoStr = ViewUtil.getText(etMemoVal);
      if(!TextUtils.isEmpty(memoStr)){
        memoCount = Double.parseDouble(memoStr);
      }
    }

    // Unit price is yuan per memo and stays 0 when memo is 0, which avoids dividing by zero; for
    // example 50 yuan for 200 memo gives 0.25, formatted with the precision argument 4.
    double unitPrice = 0.0;
    if(memoCount != 0.0){
      unitPrice = yuanCount / memoCount;
    }
    tvPrice.setText(ViewUtil.formatMoney(unitPrice, 4));

  }
}
