/*
 * Shows the current user's invite page: an invite-code label, a count of successful invites and
 * three share actions. initData reads the cached user into user and userId, initView wires the
 * click listener and the code label, and loadData subscribes to two CommonVM LiveData streams
 * before asking for invite info. WeChat and Moments taps share a link built from SHARE_URL and
 * userId straight away. The QR tap goes through inviteShare, whose image paths arrive on the
 * second stream and open a photo preview.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.helper.ShareHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.widget.TopBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class InviteFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;

    @BindView(R.id.rlInviteCode)
    RelativeLayout rlInviteCode;

    @BindView(R.id.tvInviteNum)
    TextView tvInviteNum;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.llWechat)
    LinearLayout llWechat;

    @BindView(R.id.llWechatCircle)
    LinearLayout llWechatCircle;

    @BindView(R.id.llQrCode)
    LinearLayout llQrCode;

    private User user;

    /**
     * Built once when the class loads, so a later change to AppEnv.BASE_URL does not reach it; the
     * user id is appended per share, e.g. a userId of 42 gives BASE_URL + "invite?inviteId=42".
     */
    public static final String SHARE_URL = AppEnv.BASE_URL+"invite?inviteId=";

    /**
     * Stays -1 when no user is cached, in which case the shared link ends in inviteId=-1.
     */
    public Long userId=-1L;
    public static InviteFragment newInstance(){
        return new InviteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper
                .withStatusBarView(statusView)
        ;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // The cached user may be null, and both uses of user in this class check for that before
        // reading it.
        user=CacheUtil.getUser();
        if(user!=null){
            userId=user.userId;
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        topBar.setTitle("邀请好友");
        topBar.showTransparent();
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(getOnBackClickListener());

        llWechat.setOnClickListener(this);
        llWechatCircle.setOnClickListener(this);
        llQrCode.setOnClickListener(this);

        if(user!=null){
            tvInviteCode.setText(String.format("邀请码：%s", user.inviterCode));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Observers follow this fragment's lifecycle; the count is only written for non-null info,
        // so a failed query leaves the label as laid out.
        getViewModel().getQueryUserInviteInfoLD().observe(this, info -> {
            if(null == info) {
                return;
            }
            tvInviteNum.setText(String.format(Locale.CHINA,"已成功邀请 %d人", info.totalInvitorCount));
        });
        // Receives the result of the QR request started in onClick. The loading dialog is closed
        // first, so it also goes away when no paths come back.
        getViewModel().getInviteShareLD().observe(this, paths -> {
            dismissTipDialog();
            if(paths == null || paths.isEmpty()){
                return;
            }
            // The preview only opens once the permission callback runs; the notification text is
            // placed below the status bar using its height.
            PermissionHelper.with(this)
                    .setNotification(
                            "读写存储卡权限说明",
                            "应用需要读写存储卡权限，以便将生成的邀请分享图片保存到本地相册。",
                            ImmersionBarHelper.getStatusBarHeight(this))
                    .request(() -> {
                        // Images saved from the preview go into the DCIM folder under the app's
                        // external files directory.
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                                .saveImgDir(getActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM));
                        photoPreviewIntentBuilder.previewPhotos(paths) // 当前预览的图片路径集合
                                .currentPosition(0); // 当前预览图片的索引
                        startActivity(photoPreviewIntentBuilder.build());
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
        });
        // Only invite info is fetched up front; share images are requested later, on a QR tap.
        getViewModel().queryUserInviteInfo();
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llWechat:
                // Both WeChat targets send the same title, link and description; only the
                // SHARE_MEDIA target differs.
                ShareHelper.withMedia(getActivity(), SHARE_MEDIA.WEIXIN, "记忆公园：WEB3 元宇宙", SHARE_URL+userId,"领取NFT 空投 T恤");
                break;
            case R.id.llWechatCircle:
                ShareHelper.withMedia(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "记忆公园：WEB3 元宇宙", SHARE_URL+userId,"领取NFT 空投 T恤");
                break;
            case R.id.llQrCode:
                // The dialog stays up until the inviteShare observer in loadData dismisses it.
                showTipDialogForLoading();
                getViewModel().inviteShare();
                break;
        }
    }
}
