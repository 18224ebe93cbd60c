/*
 * Shows and edits the signed-in user's profile. loadData registers observers and requests the user
 * info, and the reply fills the phone, id, nickname, email and avatar views. Tapping the avatar
 * runs a photo picker and then a crop, each returning through onActivityResult, and the cropped
 * file path replaces userAvatar. Saving first uploads the userAvatar path through
 * PhotoChooseHelper, then sends the first upload result with the nickname and email to
 * updateUserInfo; that reply shows a toast and closes the page.
 */
package com.gallabex.park.pages.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class MyInfoFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Tells the picker's result apart from the crop result PhotoChooseHelper.RC_PHOTO_CORP in
     * onActivityResult; it is passed to openPhotoPicker so the picker reports back under it.
     */
    public static final int REQUEST_CODE_CHOOSE_AVATAR = 3001;   //选择图片

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.ivSave)
    TextView ivSave;
    @BindView(R.id.ivFakeImage)
    ImageView ivFakeImage;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.rlMyQrCode)
    RelativeLayout rlMyQrCode;

    /**
     * Holds either the avatar URL from the loaded profile or a local path from cropping. Save
     * refuses to run while it is empty, so a user without a stored avatar must pick one first.
     */
    public String userAvatar;

    /**
     * Stays null until the profile reply arrives; the QR code row checks it and shows an error
     * toast instead of opening.
     */
    private User userInfo;

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        topBar.setTitle("个人信息");
        topBar.showBlackBackIcon(getOnBackClickListener());
        ivSave.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        rlMyQrCode.setOnClickListener(this);

        LimitUtil.checkEmailInput(etEmail);
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);

        getViewModel().getQueryUserInfoLD().observe(this, user -> {
            if (user == null) return;
            // The avatar views and userAvatar change only when the reply has an avatar, so an
            // empty one leaves userAvatar as it was.
            if (!TextUtils.isEmpty(user.avatar)) {
                GlideUtil.showAvatar(ivAvatar, user.avatar);
                GlideUtil.showAvatar(ivFakeImage, user.avatar);
                userAvatar = user.avatar;
            }

            tvPhone.setText(user.cellphone);
            // Appending an empty string hands setText a String; an int passed alone would select
            // the resource-id overload.
            tvID.setText(user.userId + "");
            etNickname.setText(user.nickname);
            etEmail.setText(user.email);

            userInfo = user;
        });

        getViewModel().getUpdateUserInfoLD().observe(this, user -> {
            // The loading dialog from the save click closes before the null check, so it closes
            // even on a null reply, and only a non-null reply leaves the page.
            dismissTipDialog();
            if (user == null) return;

            ToastUtils.showShort("保存成功");
            pop();
        });

        getViewModel().queryUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_AVATAR) {
            ArrayList<String> photod = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // Only the first selected photo is cropped; openPhotoPicker was asked for 1 photo.
            if (photod != null && photod.size() > 0) {
                PhotoChooseHelper.performImageCorp(this, photod.get(0));
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == PhotoChooseHelper.RC_PHOTO_CORP) {
            // result of the image crop started by performImageCorp
            List<String> photoPath = PhotoChooseHelper.getImageCropData(data);
            String imagePath = photoPath.get(0);
            this.userAvatar = imagePath;

            // Only ivAvatar shows the crop; ivFakeImage keeps the avatar from the loaded profile.
            GlideUtil.showAvatar(ivAvatar, imagePath);
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAvatar: //修改头像
                PhotoChooseHelper.openPhotoPicker(this, 1, REQUEST_CODE_CHOOSE_AVATAR);
                break;

            case R.id.rlMyQrCode: //我的二维码
                if (userInfo == null) {
                    ToastUtils.showShort("个人信息获取异常");
                    return;
                }

                ViewUtil.startPage(MyQrCodeFragment.newInstance(userInfo));
                break;

            case R.id.ivSave: //保存
                if (TextUtils.isEmpty(userAvatar)) {
                    ToastUtils.showShort("请上传头像");
                    return;
                }

                // The nickname is read at tap time, before the upload. The email, by contrast, is
                // read inside the callback after the upload finishes.
                String nickName = ViewUtil.getText(etNickname);
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }

                showTipDialogForLoading();

                // Wraps the single avatar path in a list for the uploader, and the callback takes
                // result.get(0) as the avatar value for the update request.
                PhotoChooseHelper.uploadSelectedPhoto(getViewModel(), Lists.newArrayList(userAvatar), result -> {
                    User requestBean = new User();
                    requestBean.avatar = result.get(0);
                    requestBean.nickname = nickName;
                    requestBean.email = ViewUtil.getText(etEmail);

                    getViewModel().updateUserInfo(requestBean);
                });

                break;
        }
    }
}
