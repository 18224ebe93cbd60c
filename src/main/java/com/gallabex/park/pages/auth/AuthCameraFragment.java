/*
 * Drives a real-name verification flow on one screen. The user enters a name and ID number, then
 * takes three photos in turn through a camera view, and each photo is uploaded before the flow
 * moves on. The camera view's mask type acts as the step state, while currentStepIndex and
 * stepBeanList track progress for the horizontal step list and hold each uploaded image URL.
 * Control loops through onClick, the picture callback onPictureTaken and stepToNext, which
 * switches the mask type, the camera and the visible panels. After the last photo, stepToNext
 * calls doSubmit, and the view model's certification LiveData then reveals the result views.
 */
package com.gallabex.park.pages.auth;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.AuthRequest;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.utils.BitmapUtil;
import com.gallabex.park.utils.IDCardValidator;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.RxScheduler;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class AuthCameraFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, CameraView.OnTakePictureCallback {

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.take_picture_container)
    OCRCameraLayout takePictureContainer;
    @BindView(R.id.camera_view)
    CameraView cameraView;

    @BindView(R.id.light_button)
    ImageView lightButton;
    @BindView(R.id.take_photo_button)
    ImageView takePhotoBtn;
    @BindView(R.id.close_button)
    ImageView closeButton;
    @BindView(R.id.rvStep)
    RecyclerView rvStep;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.rlResult)
    RelativeLayout rlResult;
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResultText)
    TextView tvResultText;
    @BindView(R.id.flCamera)
    FrameLayout flCamera;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCertNo)
    EditText etCertNo;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;

    /**
     * Name and ID number that passed the checks in onClick, kept so that doSubmit can send them
     * once the photos are uploaded.
     */
    private String name;
    private String certNo;

    /**
     * Step labels, one StepBean each; only the first three steps ever receive a photo URL, so
     * doSubmit expects one URL fewer than this count.
     */
    private static final String[] steps=new String[]{"身份证人像面","身份证国徽面","人脸照片","提交认证"};
    private final List<StepBean> stepBeanList= Lists.newArrayList();
    /**
     * Index of the latest step reached: -1 before the form is accepted, then raised by each
     * stepToNext and clamped at the last index. onStart, onStop and onPictureTaken all rely on it.
     */
    private int currentStepIndex=-1;

    public static AuthCameraFragment newInstance(){
        return new AuthCameraFragment();
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // Every step starts UNSELECTED with an empty url. doSubmit counts only non-empty urls, so
        // a step counts as captured only once its upload sets url.
        for (int index = 0; index < steps.length; index++) {
            StepBean bean=new StepBean();
            bean.stepIndex=index;
            bean.stepName=steps[index];
            bean.stepStatus=StepStatus.UNSELECTED;
            bean.url="";
            stepBeanList.add(bean);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("实名认证");
        topBar.showBlackBackIcon(getOnBackClickListener());
        LimitUtil.limitIdCardNumberInput(etCertNo);

        tvStart.setOnClickListener(this);

        rvStep.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(),RecyclerView.HORIZONTAL,false));
        rvStep.setAdapter(new StepItemAdapter(stepBeanList));
        rvStep.addItemDecoration(new StepItemDecoration(stepBeanList));

        takePhotoBtn.setOnClickListener(this);
        lightButton.setOnClickListener(this);
        closeButton.setOnClickListener(v->pop());
        // Mask type 0 marks the info-entry stage, which the first case of stepToNext leaves; the
        // camera is not started until the form passes its checks.
        takePictureContainer.setOrientation(0);
        cameraView.setOrientation(0);
        cameraView.setMaskType(0);

        tvBack.setOnClickListener(v->pop());

        rlInfo.setVisibility(View.VISIBLE);
    }


    private void openCamera() {
        // Passes 0 for the face step (mask 11) and 1 for both card steps.
        cameraView.start(cameraView.getMaskType() == 11 ? 0 : 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the preview only during the three capture steps, index 0 to 2; it stays off
        // before the form is accepted and after submission at index 3.
        if(currentStepIndex>-1 && currentStepIndex<stepBeanList.size()-1)
            openCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any index past -1 means the camera was started at some point, so it is stopped together
        // with the fragment.
        if(currentStepIndex>-1)
            cameraView.stop();
    }

    private void updateFlashMode() {
        // Only torch mode shows the lit icon; every other mode, including 0, shows the off icon.
        int currentFlashMode = cameraView.getCameraControl().getFlashMode();
        if (currentFlashMode == CameraControl.FLASH_MODE_TORCH) {
            lightButton.setImageResource(R.drawable.bd_ocr_light_on);
        } else {
            lightButton.setImageResource(R.drawable.bd_ocr_light_off);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Any emission ends the flow: it dismisses a pending dialog and shows the result icon,
        // text and back button. The emitted value itself is never inspected.
        getViewModel().getUserCertification2LD().observe(this,it->{
            dismissTipDialog();
            ivResult.setVisibility(View.VISIBLE);
            tvResultText.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }


    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.take_photo_button:
                // The dialog stays up through capture and upload; the subscriber in onPictureTaken
                // dismisses it on error or on completion.
                showTipDialogForLoading();
                cameraView.takePicture(this);

                break;
            case R.id.light_button:
                // Toggles between mode 0 and torch, then updates the icon to match.
                if (cameraView.getCameraControl().getFlashMode() == 0) {
                    cameraView.getCameraControl().setFlashMode(CameraControl.FLASH_MODE_TORCH);
                } else {
                    cameraView.getCameraControl().setFlashMode(0);
                }
                updateFlashMode();
                break;
            case R.id.tvStart:
                // These locals shadow the fields, which are set only after all three checks pass;
                // a failed check shows a toast and leaves the step unchanged.
                String name = ViewUtil.getText(etName);
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                String certNo = ViewUtil.getText(etCertNo);
                if(TextUtils.isEmpty(certNo)){
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }

                if(!new IDCardValidator().isValidatedAllIdCard(certNo)){
                    ToastUtils.showShort("身份证号不合法");
                    return;
                }

                hideSoftInput();
                this.name=name;
                this.certNo=certNo;

                // The mask type is still 0 here, so this moves the flow to the first card photo.
                stepToNext();

                break;
        }
    }

    // The mask type tracks the capture step: 0 info entry, 1 and 2 the ID card sides, 11 the face photo.
    private void stepToNext(){
        // Each case stops the current capture, sets the next mask type and restarts the camera.
        // The flash is reset to 0 on entering the first card step and the face step, and the light
        // button is hidden for the face photo.
        switch (cameraView.getMaskType()){
            case 0:
                cameraView.setMaskType(1);
                cameraView.getCameraControl().setFlashMode(0);
                lightButton.setVisibility(View.VISIBLE);
                updateFlashMode();
                openCamera();
                rlInfo.setVisibility(View.GONE);
                rvStep.setVisibility(View.VISIBLE);
                flCamera.setVisibility(View.VISIBLE);
                break;
            case 1:
                cameraView.stop();
                cameraView.setMaskType(2);
                openCamera();
                break;
            case 2:
                cameraView.stop();
                cameraView.setMaskType(11);
                cameraView.getCameraControl().setFlashMode(0);
                lightButton.setVisibility(View.INVISIBLE);
                updateFlashMode();
                openCamera();
                break;
            case 11:
                // After the face photo, the result area replaces the camera frame. doSubmit runs
                // before currentStepIndex is raised, so the index is still 2 at that point.
                cameraView.stop();
                flCamera.setVisibility(View.INVISIBLE);
                rlResult.setVisibility(View.VISIBLE);

                doSubmit();
                break;
        }

        // Trace: -1 becomes 0 after the form, 1 and 2 after the card photos, and 3 after the face
        // photo. The clamp keeps any later call at 3, the last valid index.
        currentStepIndex++;
        if(currentStepIndex>=stepBeanList.size())
            currentStepIndex=stepBeanList.size()-1;

        // Marks every step up to the current one, so at index 2 the first three steps show as
        // SELECTED.
        for (int index = 0; index <= currentStepIndex; index++) {
            stepBeanList.get(index).stepStatus=StepStatus.SELECTED;
        }

        StepItemAdapter adapter = (StepItemAdapter) rvStep.getAdapter();
        if(null!=adapter)
            adapter.notifyDataSetChanged();

    }


    public void doSubmit(){
        // Collects the uploaded URLs in step order. With four steps exactly three are required,
        // one per photo; otherwise the user is asked to start over and nothing is sent.
        List<String> list= Lists.newArrayList();
        for (StepBean bean : stepBeanList) {
            if(!TextUtils.isEmpty(bean.url))
                list.add(bean.url);
        }

        if(list.size()!=stepBeanList.size()-1){
            ToastUtils.showShort("认证图片采集异常，请重新认证！");
            return;
        }

        AuthRequest request=new AuthRequest();
        request.name=name;
        request.certificateNo=certNo;
        request.pictures=list;

        // The result arrives through the LiveData observed in loadData.
        getViewModel().userCertification2(request);
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // Writes the bitmap to a temporary JPEG in the app's external cache directory, uploads it,
        // and advances the flow using the returned value.
        String dir = AppContext.getApplication().getExternalCacheDir().getAbsolutePath();
        String fileName = BitmapUtil.getTempFileName(".jpg");
        Observable
                .just(new File(dir + File.separator + fileName))
                .map(it->{
                    // This runs inside the stream, so an IOException from opening or writing the
                    // file reaches the error handler below; the finally block closes the stream
                    // even when writing fails.
                    FileOutputStream fw = new FileOutputStream(it);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fw);
                        fw.flush();
                    } finally {
                        fw.close();
                    }
                    return it;
                })
                .flatMap(it->getViewModel().getService().uploadImage(it))
                .compose(RxScheduler.toUiThread())
                .subscribe(it->{
                    // The upload result becomes the url of the step being captured.
                    // currentStepIndex still points at that step because stepToNext raises the
                    // index only afterwards.
                    stepBeanList.get(currentStepIndex).url=it.getData();
                    stepToNext();
                },error->{
                    // On failure the step and mask type stay as they were, so the same photo can
                    // be taken again.
                    dismissTipDialog();
                    ToastUtils.showShort("图片上传失败");
                },this::dismissTipDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_camera;
    }

}
