/*
 * Lets the user publish a post of text, photos or both. Tapping the confirm button checks the
 * input and shows a loading dialog. It then either sends the request at once, or first uploads the
 * chosen photos through PhotoChooseHelper and sends the returned image list. The view model's add
 * result, observed in loadData, closes the dialog and, when it is non-null, pops this page and
 * then notifies the listener set with setOnPopActionListener.
 */
package com.gallabex.park.pages.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.listener.ActionListener;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.MissAddRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

public class PublishCircleFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Created in initView with the photo layout and the maximum photo count; it tracks the
     * selected photos, receives picker results through onActivityResult and uploads them.
     */
    private PhotoChooseHelper photoChooseHelper;
    /**
     * Optional callback run after a successful publish and pop; when it is null, nobody is told.
     */
    private ActionListener onPopActionListener;

    public static PublishCircleFragment newInstance() {
        return new PublishCircleFragment();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_circle;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("发布");
        topBar.showBlackBackIcon(getOnBackClickListener());

        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.MAX_PHOTO_COUNT);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        getViewModel().getAddMissLD().observe(this, missDetail -> {
            dismissTipDialog();
            // A null result only dismisses the dialog, so the page stays open and the user can try
            // again.
            if (missDetail == null) return;
            ToastUtils.showShort("发布成功");
            pop();
            // Read into a local so the null check and the call see the same value.
            ActionListener listener = onPopActionListener;
            if (listener != null) listener.onComplete();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOk) {
            String content = ViewUtil.getText(etContent);
            // Rejects only when both are missing: empty text with two photos passes, and text with
            // no photos passes.
            if (TextUtils.isEmpty(content) && photoChooseHelper.getItemCount() <= 0) {
                ToastUtils.showShort("请输入内容或上传照片");
                return;
            }

            showTipDialogForLoading();

            // Without photos, the check above guarantees non-empty content, so the text is sent
            // directly with no images.
            if (photoChooseHelper.getItemCount() <= 0) {
                MissAddRequest request = new MissAddRequest();
                request.content = content;
                request.images = null;
                request.displayTime = null;
                getViewModel().addMiss(request);
                return;
            }

            photoChooseHelper.uploadSelectedPhoto(getViewModel(), images -> {
                MissAddRequest request = new MissAddRequest();
                // With photos the text is optional, and empty text is sent as null rather than as
                // an empty string.
                request.content = TextUtils.isEmpty(content) ? null: content;
                request.images = images;
                request.displayTime = null;
                getViewModel().addMiss(request);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results so the helper can add the chosen photos to the layout.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    public void setOnPopActionListener(ActionListener onPopActionListener) {
        this.onPopActionListener = onPopActionListener;
    }
}
