/*
 * Shows the user's wallet: a header with the total money and point amounts, and rows that open
 * recharge, transfer log, lock bill, flash trade, money log and three rank pages. initView
 * registers this fragment as the click listener for nine views, and onClick sends each one, by
 * view id, to a page through ViewUtil.startPage. The amounts come from CommonVM. loadData observes
 * the wallet deposit LiveData, and onSupportVisible asks the view model to query it again each
 * time the fragment becomes visible, so the header updates after returning from another page.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.RankType;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.flash.FlashTradeListFragment;
import com.gallabex.park.pages.my.lock.LockBillListFragment;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.RowView;
import com.gallabex.park.widget.TopBar;

public class MyWalletFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    /**
     * Shows deposit.totalMoney formatted by ViewUtil.formatMoney; it is only set inside the
     * deposit observer.
     */
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    /**
     * Shows deposit.totalMemoCount, formatted the same way as tvMoney.
     */
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.rlHeader)
    LinearLayout rlHeader;
    @BindView(R.id.rvPayPassword)
    RowView rvPayPassword;
    @BindView(R.id.rvTransfer)
    RowView rvTransfer;
    @BindView(R.id.rvWithDraw)
    RowView rvWithDraw;
    @BindView(R.id.rvAllRank)
    RowView rvAllRank;
    @BindView(R.id.rvRelationRank)
    RowView rvRelationRank;
    @BindView(R.id.rvAreaRank)
    RowView rvAreaRank;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llRecharge)
    LinearLayout llRecharge;
    @BindView(R.id.llWithDraw)
    LinearLayout llWithDraw;

    public static MyWalletFragment newInstance() {
        return new MyWalletFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarViewAndFont(statusView, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("我的钱包");
        // The bar is transparent over the header, so the title colour and back icon are both
        // switched to white.
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(getOnBackClickListener());
        // Only views registered here reach onClick; all nine switch cases below have a matching
        // registration.
        llRecharge.setOnClickListener(this);
        rvPayPassword.setOnClickListener(this);
        rvTransfer.setOnClickListener(this);
        rvWithDraw.setOnClickListener(this);
        rvAllRank.setOnClickListener(this);
        rvRelationRank.setOnClickListener(this);
        rvAreaRank.setOnClickListener(this);
        llWithDraw.setOnClickListener(this);
        llMoney.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer follows this fragment's lifecycle; a null deposit leaves the previous
        // amounts on screen.
        getViewModel().getQueryWalletDepositLD().observe(this, deposit->{
            if (deposit == null) {
                return;
            }
            tvMoney.setText(ViewUtil.formatMoney(deposit.totalMoney));
            tvPoint.setText(ViewUtil.formatMoney(deposit.totalMemoCount));
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, not only on first creation; results arrive through the
        // observer registered in loadData.
        getViewModel().queryWalletDeposit();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each navigating case builds a fresh fragment
        // through its newInstance.
        switch (v.getId()) {
            //充值
            case R.id.llRecharge:
                ViewUtil.startPage(RechargeFragment.newInstance());
                break;

            case R.id.llWithDraw:
                // The llWithDraw button opens the flash trade list, not a withdraw form.
                ViewUtil.startPage(FlashTradeListFragment.newInstance());
                break;
            //转账记录
            case R.id.rvTransfer:
                ViewUtil.startPage(TransferLogFragment.newInstance());
                break;
            case R.id.rvWithDraw:
                // The withdraw row only shows a short toast and opens no page.
                ToastUtils.showShort("功能开发中");
                break;
            case R.id.rvAllRank: {
                // The three rank rows open the same MemoRankFragment and differ only in the
                // RankType key passed: ALL, RELATION or AREA.
                ViewUtil.startPage(MemoRankFragment.newInstance(RankType.ALL.key));
            }
            break;

            case R.id.rvRelationRank: {
                ViewUtil.startPage(MemoRankFragment.newInstance(RankType.RELATION.key));
            }
            break;

            case R.id.rvAreaRank: {
                ViewUtil.startPage(MemoRankFragment.newInstance(RankType.AREA.key));
            }
            break;
            case R.id.rvPayPassword: {
               // The row bound as rvPayPassword opens the lock bill list.
               ViewUtil.startPage(LockBillListFragment.newInstance());
            }
            break;

            case R.id.llMoney: {
               // Tapping the money block opens the money log page.
               ViewUtil.startPage(RmbLogFragment.newInstance());
            }
            break;

            default:
                break;

        }
    }
}
