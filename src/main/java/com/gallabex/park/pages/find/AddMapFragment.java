/*
 * Form that collects up to four numeric counts and a set of photos, uploads the photos, then
 * submits a MapModel. initView sets up the photo helper, the submit click listener and the input
 * check on each count field. loadData subscribes to the submit result. onClick validates the form,
 * shows the loading dialog and starts the upload. The upload callback builds and sends the model,
 * and the result observer dismisses the dialog and closes the page on success. onActivityResult
 * passes photo picker results to the same helper.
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
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.MapModel;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

public class AddMapFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.etPlatformCount)
    EditText etPlatformCount;
    @BindView(R.id.etPiCount)
    EditText etPiCount;
    @BindView(R.id.etHuobiCount)
    EditText etHuobiCount;
    @BindView(R.id.etOtherCount)
    EditText etOtherCount;
    /**
     * Created in initView, and onActivityResult uses it without a null check, so it must be set
     * before any result arrives.
     */
    private PhotoChooseHelper photoChooseHelper;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_map;
    }

    public static AddMapFragment newInstance() {
        return new AddMapFragment();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("0成本memo映射");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // The helper manages the photo grid, capped at AppConstants.Number.MAX_PHOTO_COUNT.
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, AppConstants.Number.MAX_PHOTO_COUNT);
        tvOk.setOnClickListener(this);
        LimitUtil.checkDoubleInput(etPlatformCount);
        LimitUtil.checkDoubleInput(etHuobiCount);
        LimitUtil.checkDoubleInput(etPiCount);
        LimitUtil.checkDoubleInput(etOtherCount);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // A null result only dismisses the dialog and leaves the form open for another try; a
        // non-null result shows a success toast and pops the page.
        getViewModel().getMapAddLD().observe(this, model -> {
            dismissTipDialog();
            if (null == model) {
                return;
            }
            ToastUtils.showShort("映射提交成功!");
            pop();
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOk) {

            String huobiCount = ViewUtil.getText(etHuobiCount);
            String platformCount = ViewUtil.getText(etPlatformCount);
            String piCount = ViewUtil.getText(etPiCount);
            String otherCount = ViewUtil.getText(etOtherCount);

            // At least one count is required; for example, a platform count of 5 with the other
            // three fields blank passes this check.
            if (TextUtils.isEmpty(huobiCount)
                    && TextUtils.isEmpty(platformCount)
                    && TextUtils.isEmpty(piCount)
                    && TextUtils.isEmpty(otherCount)
            ) {
                ToastUtils.showShort("请输入映射数量");
                return;
            }

            // After the counts, at least one photo must be chosen, or a toast is shown and nothing
            // is sent.
            if (photoChooseHelper.getItemCount() <= 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }

            showTipDialogForLoading();
            // The fields are read again inside the callback, so the model holds the text as it
            // stands when the upload finishes, together with the uploaded image references it
            // receives.
            photoChooseHelper.uploadSelectedPhoto(getViewModel(), applyImages -> {
                MapModel model = new MapModel();
                model.huobiCount = ViewUtil.getText(etHuobiCount);
                model.platformCount = ViewUtil.getText(etPlatformCount);
                model.piCount = ViewUtil.getText(etPiCount);
                model.otherCount = ViewUtil.getText(etOtherCount);
                model.applyImages = applyImages;
                getViewModel().mapAdd(model);
            });

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed to the photo helper after the base handling.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }


}
