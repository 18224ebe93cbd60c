/*
 * Page for managing memorial entries: it hosts a child list fragment and runs a two-step paid add
 * flow. A tap on add shows a loading dialog and asks the view model whether adding is allowed. The
 * auth result opens a payment confirmation that quotes the returned price. Confirming starts the
 * create request, and its boolean result shows a toast and, on success, posts an
 * AddLifeSuccessEvent on the event bus.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.market.MyLifeChildFragment;
import com.gallabex.park.pages.my.recharge.PaymentDialogBuilder;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.event.BusUtil;

/**
 * 生平管理
 */
public class LifeManageFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    /**
     * Tag for the hosted child fragment; initView uses it to find a child that has been restored
     * instead of adding a duplicate.
     */
    public static final String LIFE_MANAGE_TAG = "LIFE_MANAGE_TAG";

    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.flLifeContainer)
    FrameLayout flLifeContainer;
    @BindView(R.id.statusView)
    View statusView;

    public Double price = 0d;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static LifeManageFragment newInstance() {
        return new LifeManageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_manage;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        topBar.setTitle("我管理的记忆馆/记忆谱");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);

        // Looks up the child by tag so an instance restored with the page is kept rather than a new
        // one being added.
        FragmentManager fragmentManager = getChildFragmentManager();
        MyLifeChildFragment fragment = (MyLifeChildFragment) fragmentManager.findFragmentByTag(LIFE_MANAGE_TAG);
        if (fragment == null) {
            fragment = MyLifeChildFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // at the cost of the transaction being lost if the state is then restored.
            fragmentManager.beginTransaction().add(R.id.flLifeContainer, fragment, LIFE_MANAGE_TAG).commitAllowingStateLoss();
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // A null result is treated as a failure, so the user sees the retry toast and no success
        // event is posted.
        getViewModel().getManagedMemorialEmptyMemorialLD().observe(this, aBoolean -> {
            dismissTipDialog();
            if (aBoolean != null && aBoolean) {
                ToastUtils.showShort("创建成功！");
                // Other screens can refresh their lists on this event.
                BusUtil.post(new AppEvent.AddLifeSuccessEvent());
            } else {
                ToastUtils.showShort("创建失败，请重试！");
            }
        });

        // Each auth result first clears the loading dialog shown by onClick; a null result ends
        // the flow with no dialog.
        getViewModel().getManagedMemorialHasAddAuthLD().observe(this, authResult -> {
            dismissTipDialog();
            if (authResult == null) return;
            // The dialog can't be cancelled, so the user must pick one of the two actions; the
            // price is formatted by ViewUtil.formatMoney before it is placed in the message.
            new PaymentDialogBuilder(getActivity(), getViewModel())
                    .setTitle("提示")
                    .setMessage("您需要支付" + ViewUtil.formatMoney(authResult.price) + "yuan才能添加记忆馆/记忆谱（赠送您memo积分），是否继续？")
                    .setCancelable(false)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        showTipDialogForLoading();
                        // The reply comes back through the empty-memorial LiveData observed above,
                        // which dismisses this second loading dialog.
                        getViewModel().managedMemorialEmptyMemorial();
                    })
                    .show();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd://添加生平
                // The loading dialog stays open until the auth observer in loadData dismisses it.
                showTipDialogForLoading();
                getViewModel().managedMemorialHasAddAuth();
                break;
        }
    }
}
