/*
 * Lists the relations of one memorial in pages, with a footer button to add a relation and row
 * buttons to accept or reject one. The memorial id comes from the fragment arguments and goes into
 * every page request built in onLoadData, and CommonVM replies through LiveData observed in
 * loadData. Accepting or rejecting runs through a confirmation dialog, a loading dialog and a
 * request, and a successful reply reloads the list with refresh; the add page's action listener
 * does the same. Tapping a row opens the related memorial only when it is public.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BasePageFragment;
import com.gallabex.park.pages.life.model.MemorialRelation;
import com.gallabex.park.pages.my.adapter.MyRelationAdapter;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRelationFragment extends BasePageFragment<CommonVM, MemorialRelation, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.statusView)
    View statusView;
    /**
     * Stays -1 when the fragment has no arguments or no MEMORIAL_ID entry, and -1 is then sent as
     * memorialId.
     */
    private long memorialId = -1;

    /**
     * 设置状态栏小部件
     */
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static MyRelationFragment newInstance(long memorialId) {
        final MyRelationFragment fragment = new MyRelationFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        fragment.setArguments(bundle);
        return fragment;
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
    protected BaseQuickAdapter<MemorialRelation, BaseViewHolder> createAdapter() {
        final MyRelationAdapter adapter = new MyRelationAdapter();
        // The footer is inflated against the RecyclerView's parent for its layout params without
        // being attached, then handed to the adapter. getRecyclerView is dereferenced here, so the
        // adapter must be created after the views are bound.
        View view = getLayoutInflater().inflate(R.layout.list_item_relation_footer, (ViewGroup) getRecyclerView().getParent(), false);
        view.findViewById(R.id.tvAdd).setOnClickListener(v -> {
            // memorialId is read when the button is tapped, so it holds the value set in initData.
            // The listener reloads the list when the add page reports back.
            AddRelationFragment page = AddRelationFragment.newInstance(memorialId);
            page.setActionListener(() -> refresh());
            ViewUtil.startPage(page);
        });
        adapter.addFooterView(view);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    /**
     * 初始化页面的数据
     *
     * @param rootView     The root view of this page.
     * @param savedState   Layout状态
     */
    @Override
    protected void initData(View rootView, Bundle savedState) {
        super.initData(rootView, savedState);
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
        }
    }

    /**
     * 初始化View
     *
     * @param rootView The root view of this page.
     * @param state    Layout状态
     */
    @Override
    protected void initView(View rootView, Bundle state) {
        super.initView(rootView, state);
        topBar.setTitle("关系列表");
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    /**
     * 加载数据
     *
     * @param state Layout状态
     */
    @Override
    protected void loadData(Bundle state) {
        super.loadData(state);
        // Page replies go straight to fetchDataComplete; unlike the accept and reject replies,
        // they close no dialog.
        getViewModel().getMemorialRelationListLD().observe(this, data -> fetchDataComplete(data));
        getViewModel().getMemorialRelationAgreeLD().observe(this, data -> {
            dismissTipDialog();
            // A null reply still closes the loading dialog but leaves the list as it is. A
            // non-null reply shows a toast and reloads the list.
            if (data == null) {
                return;
            }
            ToastUtils.showShort("接受成功");
            refresh();
        });
        getViewModel().getMemorialRealtionDisagreeLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("拒绝成功");
            refresh();
        });
        refresh();
    }

    @Override
    public void onLoadData(int page, int size) {
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        request.pageNum = page;
        request.pageSize = size;
        getViewModel().memorialRelationList(request);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MemorialRelation item = (MemorialRelation) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // isPublic is checked for null before it is compared with 1, since unboxing a null value
        // would throw. Both null and any value other than 1 show the not-open toast.
        if (item.isPublic != null && item.isPublic == 1) {
            ViewUtil.startPage(MemorialPageFragment.newInstance(item.relationMemorialId));
        } else {
            ToastUtils.showShort("此记忆馆暂未开放");
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * 获取页面布局
     *
     * @return 页面布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_relation;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MemorialRelation item = (MemorialRelation) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Both branches first ask for confirmation in a dialog that cannot be cancelled, so the
        // user must pick an action. Only the confirm action sends a request.
        switch (view.getId()) {
            case R.id.tvAccept:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认要接受吗？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            showTipDialogForLoading();
                            RelationRequest request = new RelationRequest();
                            // The request carries the id of the relation row that was tapped,
                            // captured when the dialog was built. The reply arrives in the
                            // getMemorialRelationAgreeLD observer.
                            request.relationId = item.id;
                            getViewModel().memorialRelationAgree(request);
                        })
                        .show();
                break;
            case R.id.tvReject:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认要拒绝吗？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            showTipDialogForLoading();
                            RelationRequest request = new RelationRequest();
                            request.relationId = item.id;
                            // This has the same shape as accept, but the reply comes through
                            // getMemorialRealtionDisagreeLD.
                            getViewModel().memorialRealtionDisagree(request);
                        })
                        .show();
                break;
        }
    }
}
