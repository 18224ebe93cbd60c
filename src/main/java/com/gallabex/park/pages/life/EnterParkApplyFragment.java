/*
 * Submits a park-entry request that places one memorial in a chosen cemetery. Two pickers narrow
 * the choice, the price for the final pick is shown, and a submit button sends the request.
 * loadData registers four CommonVM observers before any request, then loads the top-level cemetery
 * list and the memorial's details. Picking in the first list loads the second; picking in the
 * second sets cemeteryId and fetches its price; tvApply sends memorialId with cemeteryId. The
 * level field tells the shared child-list observer which of the two lists a reply belongs to.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.Cemetery;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.park.model.CemeteryRequest;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

/**
 * 入园申请
 */
public class EnterParkApplyFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.rlChoose1)
    RelativeLayout rlChoose1;
    @BindView(R.id.rlChoose2)
    RelativeLayout rlChoose2;
    @BindView(R.id.tvChoose1)
    TextView tvChoose1;
    @BindView(R.id.tvChoose2)
    TextView tvChoose2;
    @BindView(R.id.tvMemo)
    TextView tvMemo;
    @BindView(R.id.ivRing)
    ImageView ivRing;

    /**
     * -1 when no argument was given; it is still sent in the detail, price and update requests.
     */
    private long memorialId = -1;
    /**
     * 0 while the top-level list is being loaded, otherwise the id of the parent chosen in the
     * first picker; see requestCemeteryChild.
     */
    private int level = 0;

    /**
     * Options for the first picker, replaced wholesale by each level-0 reply.
     */
    private ArrayList<Cemetery> cemeteryChildList1;
    /**
     * Options for the second picker, the children of the first choice; kept until the next
     * non-zero-level reply replaces them.
     */
    private ArrayList<Cemetery> cemeteryChildList2;

    /**
     * Null until a second-level entry is picked, and reset to null whenever the first choice
     * changes; while null, tvApply refuses to submit.
     */
    private Integer cemeteryId;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    public static EnterParkApplyFragment newInstance(long memorialId) {
        EnterParkApplyFragment fragment = new EnterParkApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_park_apply;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1L);
        }
        cemeteryChildList1 = Lists.newArrayList();
        cemeteryChildList2 = Lists.newArrayList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("入园申请");
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);

        tvApply.setOnClickListener(this);
        rlChoose1.setOnClickListener(this);
        rlChoose2.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // One LiveData serves both picker levels, so each reply is routed by the level set in
        // requestCemeteryChild; a null reply leaves both lists unchanged.
        getViewModel().getQueryCemeteryChildLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }
            if (level == 0) {
                cemeteryChildList1.clear();
                cemeteryChildList1.addAll(Lists.newArrayList(result));
            } else {
                cemeteryChildList2.clear();
                cemeteryChildList2.addAll(Lists.newArrayList(result));
            }
        });

        // This observer does not dismiss the loading dialog; the dialog shown by
        // requestCemeteryChild(0) is closed by the child-list reply.
        getViewModel().getMemorialDetailLD().observe(this, result -> {
            if (result == null) {
                ToastUtils.showShort("数据获取错误");
                return;
            }
            tvName.setText(result.memorialName);
            tvYear.setText("(" + ViewUtil.getYear(result.bornDate) + "-" + ViewUtil.getYear(result.dieDate) + ")");
            // Grade 5 and above shows the ring image; lower grades hide it.
            if (result.grade >= 5) {
                ivRing.setVisibility(View.VISIBLE);
            } else {
                ivRing.setVisibility(View.GONE);
            }
        });

        getViewModel().getMemorialUpgradePriceLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }
            tvMemo.setText(ViewUtil.formatMoney(result.price));
        });

        getViewModel().getMemorialUpdateLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }
            ToastUtils.showShort("入园申请成功");
            pop();
        });

        // Requests the top-level list before the detail; both replies reach the observers
        // registered above.
        requestCemeteryChild(0);

        MemorialRequest memorialRequest = new MemorialRequest();
        memorialRequest.memorialId = memorialId;
        getViewModel().memorialDetail(memorialRequest);
    }

    public void requestCemeteryChild(int cemeteryId) {
        // Math.max clamps to 0, so 0 or a negative id loads the first list and any positive id
        // loads the second: requestCemeteryChild(0) sets level 0, requestCemeteryChild(7) sets
        // level 7, and requestCemeteryChild(-3) sets level 0.
        level = Math.max(0, cemeteryId);

        showTipDialogForLoading();
        CemeteryRequest cemeteryRequest = new CemeteryRequest();
        cemeteryRequest.cemeteryId = cemeteryId;
        getViewModel().queryCemeteryChild(cemeteryRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlChoose1:
                // Nothing happens until the top-level reply has filled the list.
                if (cemeteryChildList1 == null || cemeteryChildList1.isEmpty()) {
                    return;
                }
                PickerHelper.showSinglePicker(getActivity(), cemeteryChildList1, (index, entity) -> {
                    tvChoose1.setText(entity.name);
                    // A new first choice invalidates the second: its label returns to the
                    // placeholder, cemeteryId is cleared, and the children of the new choice are
                    // requested.
                    tvChoose2.setText("请选择");
                    cemeteryId = null;
                    requestCemeteryChild(entity.cemeteryId);
                });
                break;
            case R.id.rlChoose2:
                // The first label still showing its placeholder text means no first-level choice
                // has been made yet.
                if (TextUtils.equals("请选择", ViewUtil.getText(tvChoose1))) {
                    ToastUtils.showShort("请选择行业园类型");
                    return;
                }
                if (cemeteryChildList2 == null || cemeteryChildList2.isEmpty()) {
                    return;
                }
                PickerHelper.showSinglePicker(getActivity(), cemeteryChildList2, (index, entity) -> {
                    tvChoose2.setText(entity.name);
                    // Only this picker sets cemeteryId, so submitting is possible only after a
                    // second-level choice.
                    cemeteryId = entity.cemeteryId;

                    showTipDialogForLoading();
                    CemeteryRequest cemeteryRequest = new CemeteryRequest();
                    cemeteryRequest.memorialId = memorialId;
                    cemeteryRequest.cemeteryId = entity.cemeteryId;
                    // The reply is shown in tvMemo by the price observer.
                    getViewModel().memorialUpgradePrice(cemeteryRequest);
                });
                break;
            case R.id.tvApply:
                if (cemeteryId == null) {
                    ToastUtils.showShort("请选择类型");
                    return;
                }
                showTipDialogForLoading();
                CemeteryRequest cemeteryRequest = new CemeteryRequest();
                cemeteryRequest.memorialId = memorialId;
                cemeteryRequest.cemeteryId = cemeteryId;
                // On success the update observer shows a toast and pops the page; on a null reply
                // it only closes the dialog.
                getViewModel().memorialUpdate(cemeteryRequest);
                break;
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }
}
