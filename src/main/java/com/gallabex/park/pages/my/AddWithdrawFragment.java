/*
 * Lets a user request a withdrawal by choosing a withdrawal type, entering an amount and optional
 * account, name and phone, and submitting the form. initData builds the picker options from the
 * WithdrawType constants. loadData registers two observers on the CommonVM and requests the
 * withdrawal tips, which fill in the total amount and the maximum amount. onClick handles the type
 * picker and the submit button, and the apply observer closes the page once the server confirms.
 * The only state shared between these steps is the option list and the chosen applyType.
 */
package com.gallabex.park.pages.my;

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
import com.gallabex.park.enums.WithdrawType;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.WithdrawApply;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import java.util.ArrayList;

public class AddWithdrawFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener{

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rlApplyType)
    RelativeLayout rlApplyType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvApplyType)
    TextView tvApplyType;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.topBar)
    TopBar topBar;

    /**
     * Picker options, one per WithdrawType constant, each holding that constant's value and label;
     * stays null until initData runs, which the picker click checks for.
     */
    private ArrayList<LabelValueModel> labelValueModels;

    public static AddWithdrawFragment newInstance(){
        return new AddWithdrawFragment();
    }

    @Override
    protected void initData(View baseView,Bundle savedInstanceState) {
        super.initData(baseView,savedInstanceState);
        labelValueModels = Lists.newArrayList();
        // Iterates the enum in declaration order, so the picker lists the types in that same
        // order.
        for (WithdrawType model : WithdrawType.values()) {
            labelValueModels.add(new LabelValueModel(model.value, model.label));
        }
    }

    @Override
    protected void initView(View baseView,Bundle savedInstanceState) {
        super.initView(baseView,savedInstanceState);
        topBar.setTitle("申请提现");
        topBar.showBlackBackIcon(getOnBackClickListener());
        rlApplyType.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // LimitUtil applies its input rules to the amount and phone fields once, here, so the
        // limits hold for everything the user types afterwards.
        LimitUtil.checkDoubleInput(etMoney);
        LimitUtil.checkMobilePhoneInput(etPhone);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Dismisses the loading dialog shown below before the null check, so a failed or empty
        // tips result still clears it. Both amounts arrive as strings, are parsed to double and
        // formatted by ViewUtil, and fill in the amount label and the amount field's hint.
        getViewModel().getRmbWithdrawTipsLD().observe(this, rmbWithdrawTips -> {
            dismissTipDialog();
            if(rmbWithdrawTips==null){
                return;
            }
            tvMoney.setText("金额(总金额"+ ViewUtil.formatMoney(Double.parseDouble(rmbWithdrawTips.totalMoney))+")");
            etMoney.setHint("最大提现金额"+ViewUtil.formatMoney(Double.parseDouble(rmbWithdrawTips.canApplyCount)));
        });

        // Handles the submit result: a non-null result means success, so it toasts and pops back
        // to the previous page, while null only clears the dialog and leaves the form filled in
        // for another try.
        getViewModel().getRmbWithdrawApplyLD().observe(this, rmbWithdrawInfo -> {
            dismissTipDialog();
            if(rmbWithdrawInfo==null){
                return;
            }
            ToastUtils.showShort("提交成功");
            pop();
        });

        // The tips observer dismisses this dialog when the result arrives.
        showTipDialogForLoading();
        getViewModel().rmbWithdrawTips();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlApplyType:
                // Opens the picker only once options exist; the callback stores the chosen item's
                // value in applyType and shows its label, so picking again overwrites both.
                if(labelValueModels!=null && !labelValueModels.isEmpty()){
                    PickerHelper.showSinglePicker(getActivity(), labelValueModels, (position, item) -> {
                        applyType = item.value;
                        tvApplyType.setText(item.label);
                    });
                }
                break;
            case R.id.tvOk:
                String money = ViewUtil.getText(etMoney);
                String account = ViewUtil.getText(etAccount);
                String name = ViewUtil.getText(etName);
                String phone = ViewUtil.getText(etPhone);
                // Only the amount and the type are required; account, name and phone go out as
                // entered, even if empty. For example, "100" with no type chosen shows the type
                // prompt and sends nothing. TextUtils.isEmpty treats null and "" alike.
                if(TextUtils.isEmpty(money)){
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                if(applyType==null){
                    ToastUtils.showShort("请选择提现方式");
                    return;
                }
                // The apply observer dismisses this dialog when the result arrives.
                showTipDialogForLoading();
                WithdrawApply apply = new WithdrawApply();
                apply.account = account;
                apply.money = money;
                apply.name = name;
                apply.phone = phone;
                apply.accountType = applyType;
                apply.remark = phone;
                getViewModel().rmbWithdrawApply(apply);

                break;
        }
    }

    /**
     * Boxed so that null can mean no type chosen yet; only the picker callback sets it, and submit
     * refuses while it is null.
     */
    private Long applyType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_withdraw;
    }

    @Override
    public void setImmersionBar(){
        immersionBarHelper.withStatusBarView(statusView);
    }
}
