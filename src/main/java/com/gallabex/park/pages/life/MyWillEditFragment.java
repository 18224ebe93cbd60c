/*
 * Lets the user create a will, or edit one, with a title, text, photos, helpers and beneficiaries.
 * When willId is positive, the form is loaded from memorialMyWill and saving sends an update;
 * otherwise saving sends an add. Saving checks the form, collects user ids from both people lists
 * and uploads the chosen photos through PhotoChooseHelper. The WillRequest is built only in the
 * upload callback. The add and update observers close the loading dialog and pop the page when
 * they get a non-null result, and photo picker results come back through onActivityResult.
 */
package com.gallabex.park.pages.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.life.adapter.WillPeopleAdapter;
import com.gallabex.park.pages.life.model.WillRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SolveEditTextScrollClash;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

public class MyWillEditFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.etTitle)
    EditText etTitle;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.rvHelpers)
    RecyclerView rvHelpers;

    @BindView(R.id.rvProfitors)
    RecyclerView rvProfitors;

    @BindView(R.id.ivAddHelper)
    ImageView ivAddHelper;

    @BindView(R.id.ivAddProfitor)
    ImageView ivAddProfitor;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * -1 marks a new will. Only values above 0 switch to load-and-update, so a missing WILL_ID in
     * existing arguments, read as 0 by getInt, also means add.
     */
    private int willId = -1;

    private PhotoChooseHelper photoChooseHelper;
    private WillPeopleAdapter willHelpersAdapter;
    private WillPeopleAdapter willProfitorsAdapter;


    public static MyWillEditFragment newInstance(int willId) {
        MyWillEditFragment fragment = new MyWillEditFragment();
        Bundle args = new Bundle();
        args.putInt("WILL_ID", willId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            willId = getArguments().getInt("WILL_ID");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("我的遗嘱");
        topBar.showBlackBackIcon(getOnBackClickListener());
        etContent.setOnTouchListener(new SolveEditTextScrollClash(etContent));
        // The helper is tied to photosSnpl and capped at WILL_PHOTO_COUNT. loadData and
        // onActivityResult both depend on it having been created here in initView.
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.WILL_PHOTO_COUNT);

        tvSave.setOnClickListener(this);
        ivAddHelper.setOnClickListener(this);
        ivAddProfitor.setOnClickListener(this);

        //设置帮助人
        willHelpersAdapter = new WillPeopleAdapter();
        // Horizontal strip with nested scrolling turned off; the beneficiary list below uses the
        // same setup.
        rvHelpers.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), RecyclerView.HORIZONTAL, false));
        rvHelpers.setNestedScrollingEnabled(false);
        rvHelpers.setAdapter(willHelpersAdapter);

        //设置受益人
        willProfitorsAdapter = new WillPeopleAdapter();
        rvProfitors.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), RecyclerView.HORIZONTAL, false));
        rvProfitors.setNestedScrollingEnabled(false);
        rvProfitors.setAdapter(willProfitorsAdapter);
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Only an existing will registers the load and update observers and shows the loading
        // dialog. The add observer further down is registered in every case.
        if (willId > 0) {
            //获取数据
            getViewModel().getMemorialMyWillLD().observe(this, data -> {
                dismissTipDialog();
                if (data == null) {
                    return;
                }
                etTitle.setText(data.title);
                etContent.setText(data.content);

                // A null list in the response leaves that part of the form unchanged. Pictures are
                // copied into a new list before they go to the helper.
                if (data.pictures != null) {
                    photoChooseHelper.setData(Lists.newArrayList(data.pictures));
                }
                if (data.helpers != null) {
                    willHelpersAdapter.setNewData(data.helpers);
                }
                if (data.profitors != null) {
                    willProfitorsAdapter.setNewData(data.profitors);
                }
            });

            getViewModel().getMemorialWillUpdateLD().observe(this, data -> {
                dismissTipDialog();
                if (data == null) {
                    return;
                }
                ToastUtils.showShort("编辑成功");
                pop();
            });

            showTipDialogForLoading();
            getViewModel().memorialMyWill();
        }


        getViewModel().getMemorialWillAddLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null) {
                return;
            }
            ToastUtils.showShort("添加成功");
            pop();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, so the photo picker's results reach
        // the helper.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_will_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddHelper:
                //选择帮助人
                WillFriendFragment peopleFragment = WillFriendFragment.newInstance(Lists.newArrayList(willHelpersAdapter.getData()));
                peopleFragment.setOnSelectPeopleListener((data) -> {
                    willHelpersAdapter.setNewData(Lists.newArrayList(data));
                    willHelpersAdapter.notifyDataSetChanged();
                });
                ViewUtil.startPage(peopleFragment);
                break;
            case R.id.ivAddProfitor:
                //选择受益人
                WillFriendFragment peopleFragment1 = WillFriendFragment.newInstance(Lists.newArrayList(willProfitorsAdapter.getData()));
                peopleFragment1.setOnSelectPeopleListener((data) -> {
                    willProfitorsAdapter.setNewData(Lists.newArrayList(data));
                    willProfitorsAdapter.notifyDataSetChanged();
                });
                ViewUtil.startPage(peopleFragment1);
                break;
            case R.id.tvSave:
                // The title and text must be non-empty and at least one photo must be chosen; each
                // failed check shows a toast and stops the save.
                String title = ViewUtil.getText(etTitle);
                String content = ViewUtil.getText(etContent);
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入遗嘱内容");
                    return;
                }
                if (photoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传照片");
                    return;
                }
                // Only each person's userId is sent, in the adapter's row order. An empty list
                // sends no ids.
                List<Long> helpers = Lists.newArrayList();
                List<SimpleUserInfo> helpersData = willHelpersAdapter.getData();
                for (SimpleUserInfo simpleUserInfo : helpersData) {
                    helpers.add(simpleUserInfo.userId);
                }

                List<Long> profitors = Lists.newArrayList();
                List<SimpleUserInfo> profitorsData = willProfitorsAdapter.getData();
                for (SimpleUserInfo simpleUserInfo : profitorsData) {
                    profitors.add(simpleUserInfo.userId);
                }

                // The loading dialog stays open until the add or update observer closes it.
                showTipDialogForLoading();
                // The request is built in the upload callback so that pictures holds the upload
                // result. Title, content and the id lists are captured when Save is tapped, so
                // edits made during the upload are not sent.
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), (pictures) -> {
                    WillRequest request = new WillRequest();
                    request.title = title;
                    request.content = content;
                    request.pictures = pictures;
                    request.helpers = Lists.newArrayList(helpers);
                    request.profitors = Lists.newArrayList(profitors);
                    // The same willId check as in loadData picks update or add, so the observer
                    // registered for that call receives the result.
                    if (willId > 0) {
                        request.willId = willId;
                        getViewModel().memorialWillUpdate(request);
                    } else {
                        getViewModel().memorialWillAdd(request);
                    }
                });
                break;
        }
    }


}
