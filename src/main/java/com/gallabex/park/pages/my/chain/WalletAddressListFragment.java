/*
 * Shows the user's wallet addresses of one kind, public-chain or receiving as the type comment
 * labels them, and offers add, edit, copy, authentication and removal. The whole list is fetched
 * through CommonVM, filtered here on walletType and handed to the paging base class as a single
 * page. Adding and item clicks open WalletAddressEditFragment with a refresh callback. Removal and
 * authentication ask for confirmation in a dialog before sending the request, and a successful
 * removal reloads the list.
 */
package com.gallabex.park.pages.my.chain;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.my.adapter.WalletAddressAdapter;
import com.gallabex.park.pages.my.model.WalletAddress;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.EmptyView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.framework.android.core.widget.refresh.AbstractEmptyView;

import java.util.List;

public class WalletAddressListFragment extends BasePageFragment<CommonVM, WalletAddress, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;


    private int type = 0;  //  0 : 公链地址   其他 : 收货地址

    public static WalletAddressListFragment newInstance(int type) {
        WalletAddressListFragment fragment = new WalletAddressListFragment();
        Bundle bundle = new Bundle();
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
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        type = getArguments().getInt("TYPE");
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        tvAdd.setOnClickListener(this);

        topBar.setTitle(type == 0 ? "公链地址" : "收货地址");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Entries with a null walletType are dropped in both modes. Type 0 keeps every other value
        // except 5, and any other type keeps only 5. For example, walletTypes 1, 5 and null give
        // [1] for type 0 and [5] otherwise.
        getViewModel().getWalletAddressListLD().observe(this, list -> {
            List<WalletAddress> showList = Lists.newArrayList();
            if (list != null && !list.isEmpty()) {
                if (type == 0) {
                    for (WalletAddress data : list) {
                        if (data.walletType != null && data.walletType != 5) {
                            showList.add(data);
                        }
                    }
                } else {
                    for (WalletAddress data : list) {
                        if (data.walletType != null && data.walletType == 5) {
                            showList.add(data);
                        }
                    }
                }
            }
            // A null or empty response still reaches fetchDataComplete, as an empty list, so the
            // refresh still completes.
            fetchDataComplete(ViewUtil.convertPageBean(showList));
        });

        // Only a true result reloads the list; false just closes the loading dialog.
        getViewModel().getWalletAddressRemoveLD().observe(this, isOk -> {
            dismissTipDialog();
            if (isOk == null) {
                return;
            }
            if (isOk) {
                ToastUtils.showShort("删除成功");
                refresh();
            }
        });

        // Any non-null authentication result is reported as submitted for review, and the list is
        // not reloaded.
        getViewModel().getWalletAddressAuthLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("操作成功，请等待审核");
        });

        // The first load runs after all observers are attached.
        refresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    protected BaseQuickAdapter<WalletAddress, BaseViewHolder> createAdapter() {
        WalletAddressAdapter adapter = new WalletAddressAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected AbstractEmptyView createEmptyView() {
        return new EmptyView(getActivity());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * index and pageSize are ignored: every call fetches the full list, which the observer above
     * turns into one page.
     */
    @Override
    public void onLoadData(int index, int pageSize) {
        getViewModel().walletAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_address_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                // -1 puts the edit page in add mode; the callback reloads this list after a
                // successful save.
                WalletAddressEditFragment fragment = WalletAddressEditFragment.newInstance(-1, type);
                fragment.setActionListener(() -> refresh());
                ViewUtil.startPage(fragment);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WalletAddress data = (WalletAddress) adapter.getItem(position);
        if (data == null) {
            return;
        }
        // The item's id becomes walletId; if it is above zero the edit page loads that record,
        // otherwise it opens in add mode.
        WalletAddressEditFragment fragment = WalletAddressEditFragment.newInstance(data.id, type);
        fragment.setActionListener(() -> refresh());
        ViewUtil.startPage(fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WalletAddress data = (WalletAddress) adapter.getItem(position);
        if (data == null) {
            return;
        }
        // Child ids come from the rows WalletAddressAdapter builds; a click on any id not listed
        // here does nothing.
        switch (view.getId()) {
            case R.id.tvCopy:
                if (copy(data.walletAddress)) {
                    ToastUtils.showShort("复制成功");
                } else {
                    ToastUtils.showShort("复制失败");
                }
                break;
            case R.id.tvAuth:
                // Authentication is sent only after the confirm action; the request carries just
                // the item's id, and its result reaches the observer set in loadData.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要认证吗?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            dialog.dismiss();
                            showTipDialogForLoading();
                            WalletAddress params = new WalletAddress();
                            params.walletId = data.id;
                            getViewModel().walletAddressAuth(params);
                        })
                        .show();
                break;
            case R.id.right:
                // Deletion also waits for confirmation; the message names the kind from type, and
                // a true result refreshes the list.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要删除该" + (type == 0 ? "公链" : "收货") + "地址吗?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            dialog.dismiss();
                            showTipDialogForLoading();
                            WalletAddress params = new WalletAddress();
                            params.walletId = data.id;
                            getViewModel().walletAddressRemove(params);
                        })
                        .show();
                break;
        }
    }

    /**
     * Puts str on the system clipboard as plain text; any exception, such as a null service,
     * returns false so the caller shows the failure toast.
     */
    private boolean copy(String str) {
        try {
            ClipboardManager cmb = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", str));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
