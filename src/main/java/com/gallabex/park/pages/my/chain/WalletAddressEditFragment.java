/*
 * Lets the user add a new wallet address or edit an existing one, choosing an address type from a
 * server-supplied list and typing the address. Arguments from newInstance set the mode and the
 * kind of address. loadData attaches LiveData observers on CommonVM and then requests the type
 * list; the existing record is fetched only once that list has arrived, so its type label can be
 * looked up. Saving checks both inputs and then sends an add or an edit request. Either success
 * shows a toast, runs the optional ActionListener and pops the page.
 */
package com.gallabex.park.pages.my.chain;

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
import com.gallabex.park.listener.ActionListener;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.WalletAddress;
import com.gallabex.park.pages.my.model.WalletType;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import java.util.ArrayList;

public class WalletAddressEditFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener{

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvSave)
    TextView tvSave;


    /**
     * Only a value above zero selects edit mode, so both the -1 passed for a new entry and 0 mean
     * add.
     */
    private Integer walletId;    // -1 add
    private int type;      //0 公链  其他 收货
    /**
     * Type id sent on save; filled from the loaded record or from the picker, and null until one
     * of them sets it.
     */
    private Long walletTypeId;
    /**
     * Picker choices, built from the server type list after filtering by type.
     */
    private ArrayList<LabelValueModel> typeList;

    /**
     * Optional callback run after a successful save, before the page pops; the list page uses it
     * to reload itself.
     */
    private ActionListener actionListener;
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Both values travel in the argument bundle, and initData reads them back under the same keys.
     */
    public static WalletAddressEditFragment newInstance(Integer id, int type) {
        WalletAddressEditFragment fragment = new WalletAddressEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initData(View v, Bundle savedInstanceState) {
        super.initData(v, savedInstanceState);
        if (getArguments() != null) {
            walletId = getArguments().getInt("ID");
            type = getArguments().getInt("TYPE");
        }
        typeList = Lists.newArrayList();
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // For example, walletId 12 with type 0 gives the edit title for a 公链 address, while
        // walletId -1 with type 3 gives the add title for a 收货 address.
        topBar.setTitle((walletId != null && walletId > 0 ? "编辑" : "添加") + (type == 0 ? "公链" : "收货") + "地址");
        topBar.showBlackBackIcon(getOnBackClickListener());

        rlType.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Type list handler: when type is 0 it keeps every id except 5, and otherwise it keeps
        // only id 5, the same split the list page applies to walletType.
        getViewModel().getWalletTypeListLD().observe(this, list -> {
            dismissTipDialog();
            if (list == null || list.isEmpty()) {
                return;
            }
            if (type == 0) {
                for (WalletType data : list) {
                    if (data.id.intValue() != 5) {
                        typeList.add(new LabelValueModel(data.id.intValue(), data.walletType));
                    }
                }
            } else {
                for (WalletType data : list) {
                    if (data.id.intValue() == 5) {
                        typeList.add(new LabelValueModel(data.id.intValue(), data.walletType));
                    }
                }
            }
            // The detail request is sent only after typeList is filled, so the detail handler
            // below can map the record's type id to a label.
            if (walletId != null && walletId > 0) {
                showTipDialogForLoading();
                WalletAddress query = new WalletAddress();
                query.walletId = walletId;
                getViewModel().walletAddressDetail(query);
            }
        });

        getViewModel().getWalletAddressDetailLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            // walletTypeId is taken from the record even when no entry in typeList matches; in
            // that case tvType keeps its current text.
            walletTypeId = data.walletType;
            for (LabelValueModel model : typeList) {
                if (model.value == data.walletType.longValue()) {
                    tvType.setText(model.label);
                    break;
                }
            }
            etAddress.setText(data.walletAddress);
        });

        // Add and edit results are handled the same way; a null result only closes the loading
        // dialog and leaves the page open.
        getViewModel().getWalletAddressAddLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("保存成功");
            if (actionListener != null) {
                actionListener.onComplete();
            }
            pop();
        });
        getViewModel().getWalletAddressEditLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("保存成功");
            if (actionListener != null) {
                actionListener.onComplete();
            }
            pop();
        });

        getViewModel().walletTypeList();

    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_address_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlType:
                // The picker does not open until the type list has loaded and kept at least one
                // entry.
                if (typeList == null || typeList.isEmpty()) {
                    return;
                }
                PickerHelper.showSinglePicker(getActivity(), typeList, (position, data) -> {
                    tvType.setText(data.label);
                    walletTypeId = data.value;
                });
                break;
            case R.id.tvSave:
                // A type counts as unchosen while tvType still shows this placeholder text,
                // because only the picker or the loaded record replace it.
                if (TextUtils.equals(ViewUtil.getText(tvType), "请选择")) {
                    ToastUtils.showShort("请选择地址类型");
                    return;
                }
                String addressStr = ViewUtil.getText(etAddress);
                if (TextUtils.isEmpty(addressStr)) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                showTipDialogForLoading();
                WalletAddress params = new WalletAddress();
                params.walletType = walletTypeId;
                params.walletAddress = addressStr;
                // walletId is attached only in edit mode; an add request goes out without it.
                if (walletId != null && walletId > 0) {
                    params.walletId = walletId;
                    getViewModel().walletAddressEdit(params);
                } else {
                    getViewModel().walletAddressAdd(params);
                }
                break;
        }
    }


}
