/*
 * Shows one user's profile for a given id and lets the viewer send that user a relation request.
 * newInstance stores the id in the arguments under "ID", and initData reads it back. loadData
 * registers both observers and then runs a unique-user search with the id as keyword; the result
 * fills in the nickname, id and avatar. A tap on tvAdd parses the same id as a long and sends the
 * request, and on success the page shows a toast and pops.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.my.model.RelationRequest;
import com.gallabex.park.pages.park.model.KeywordPageExt;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 功能：用户信息（添加人员）
 */
public class AddPersonFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Stays null if the fragment has no arguments. It serves both as the search keyword and, once
     * parsed, as the relation target.
     */
    private String userId;

    public static AddPersonFragment newInstance(String userId) {
        AddPersonFragment addPersonFragment = new AddPersonFragment();

        Bundle bundle = new Bundle();
        // This key has to match the one read back in initData.
        bundle.putString("ID", userId);
        addPersonFragment.setArguments(bundle);

        return addPersonFragment;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        if (getArguments() != null) {
            userId = getArguments().getString("ID");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("个人信息");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);

        // The dialog is dismissed before the null check, so a null result still closes it and
        // leaves the views as they were.
        getViewModel().getUserUniqueSearchLD().observe(this, userInfo -> {
            dismissTipDialog();

            if (userInfo == null) {
                return;
            }

            tvNickname.setText(userInfo.nickname);
            tvID.setText(userInfo.userId + "");

            GlideUtil.showAvatar(ivAvatar, userInfo.avatar);
        });

        // Any non-null value counts as success. No listener is notified before the page pops.
        getViewModel().getUserRelationApplyLD().observe(this, aBoolean -> {
            dismissTipDialog();

            if (aBoolean == null) {
                return;
            }

            ToastUtils.showShort("请求发送成功");

            pop();
        });

        // Runs on each loadData, after both observers are attached, with the argument id as
        // keyword.
        showTipDialogForLoading();
        KeywordPageExt keywordPageExt = new KeywordPageExt();
        keywordPageExt.keyword = userId;
        getViewModel().userUniqueSearch(keywordPageExt);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAdd) {
            showTipDialogForLoading();

            RelationRequest relationRequest = new RelationRequest();
            // The request uses the argument id, not the one returned by the search, and
            // Long.parseLong requires it to be a decimal number within long range.
            relationRequest.relationUserId = Long.parseLong(userId);
            getViewModel().userRelationApply(relationRequest);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_person;
    }
}
