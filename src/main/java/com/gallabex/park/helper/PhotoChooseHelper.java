/*
 * Connects a nine-photo grid to a photo picker, an optional square cropper, preview screens and
 * image upload. The constructor sets up the grid and registers this object as its delegate, so
 * grid taps open the picker or a preview. The hosting fragment must pass its activity results to
 * handleOnActivityResult, which adds the picked or cropped paths to the grid or replaces the grid
 * after a preview. When the form is submitted, uploadSelectedPhoto compresses and uploads only the
 * local paths. It then gives the listener one list with the already-remote URLs first, followed by
 * the new ones.
 */
package com.gallabex.park.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.custom.CustomBGAPhotoPreviewActivity;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.utils.RxScheduler;
import com.gallabex.park.utils.ViewUtil;
import com.yanzhenjie.durban.Durban;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 图片选择处理类
 */
public class PhotoChooseHelper implements BGASortableNinePhotoLayout.Delegate {

    /**
     * handleOnActivityResult tells results apart by these codes: the picker code (this one by
     * default), the crop code set in performImageCorp, and the preview code used by all three
     * preview launchers.
     */
    public static final int RC_CHOOSE_PHOTO = 400;
    public static final int RC_PHOTO_PREVIEW = 401;
    public static final int RC_PHOTO_CORP = 402;
    private Fragment fragment;
    private BGASortableNinePhotoLayout photosSnpl;
    /**
     * Only picker results whose request code equals this value are treated as new photos, so two
     * helpers in one fragment can each use their own code.
     */
    private int requestCodeChoosePhoto;
    /**
     * When true, a picked photo goes through performImageCorp first, and only the cropped file is
     * added to the grid.
     */
    private boolean sNeedCorp;

    /**
     * The shorter constructors default the request code to RC_CHOOSE_PHOTO and the crop flag to
     * false.
     */
    public PhotoChooseHelper(Fragment context, BGASortableNinePhotoLayout snpl, int maxItemCount) {
        this(context, snpl, maxItemCount, RC_CHOOSE_PHOTO, false);
    }

    public PhotoChooseHelper(Fragment context, BGASortableNinePhotoLayout snpl, int maxItemCount, boolean needCorp) {
        this(context, snpl, maxItemCount, RC_CHOOSE_PHOTO, needCorp);
    }

    public PhotoChooseHelper(Fragment context, BGASortableNinePhotoLayout snpl, int maxItemCount, int requestCodeChoosePhoto) {
        this(context, snpl, maxItemCount, requestCodeChoosePhoto, false);
    }

    public PhotoChooseHelper(Fragment context, BGASortableNinePhotoLayout snpl, int maxItemCount, int requestCodeChoosePhoto, boolean needCorp) {
        this.fragment = context;
        this.photosSnpl = snpl;
        this.requestCodeChoosePhoto = requestCodeChoosePhoto;
        this.sNeedCorp = needCorp;
        snpl.setMaxItemCount(maxItemCount);
        // The grid starts editable, with the add tile shown and drag sorting off; the public
        // setters below can change this later.
        setEditable(true);
        setPlusEnable(true);
        setSortable(false);
        // Registering as delegate sends add, delete, tap and reorder events from the grid to the
        // callbacks below.
        snpl.setDelegate(this);
        snpl.setNestedScrollingEnabled(false);
    }

    /*
     * 设置是否允许选择照片
     * */
    public void setEditable(boolean editable) {
        photosSnpl.setEditable(editable);
    }

    /*
     * 设置是否可以添加图片
     * */
    public void setPlusEnable(boolean enable) {
        photosSnpl.setPlusEnable(enable);
    }

    /*
     * 设置是否可以排序
     * */
    public void setSortable(boolean isSortable) {
        photosSnpl.setSortable(isSortable);
    }

    /*
     * 设置选择的照片
     * */
    public void setData(ArrayList<String> photoList) {
        // Replaces the grid contents instead of appending; entries may be local paths or http(s)
        // URLs, which the upload step later separates.
        photosSnpl.setData(photoList);
    }

    /*
     *  图片选择结果处理
     * */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or cropper usually returns no intent, so this returns early before
        // any branch runs.
        if (data == null) {
            return;
        }
        // New picks are appended with addMoreData, so photos already in the grid are kept.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeChoosePhoto) {
            if (!sNeedCorp) {
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                photosSnpl.addMoreData(photos);
            } else {
                // Only the first selected photo is sent to the cropper; its result comes back
                // later under RC_PHOTO_CORP, with requestCodeChoosePhoto not involved.
                PhotoChooseHelper.performImageCorp(fragment, BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_PHOTO_CORP) {
            // Uses the fixed RC_PHOTO_CORP, not requestCodeChoosePhoto, because performImageCorp
            // always starts the cropper with that code.
            photosSnpl.addMoreData(PhotoChooseHelper.getImageCropData(data));
        } else if (requestCode == PhotoChooseHelper.RC_PHOTO_PREVIEW) {
            // This branch does not check resultCode; whatever selected list the preview intent
            // carries replaces the grid data.
            photosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Returns the list of output paths written by the cropper.
     */
    public static ArrayList<String> getImageCropData(Intent data) {
        return Durban.parseResult(data);
    }

    public static void performImageCorp(Fragment fragment, String photoPath) {
        // Cropped files go to the application's external cache directory, the same place the
        // upload step uses for compressed copies.
        String cachingFileDir = AppContext.getApplication().getExternalCacheDir().getAbsolutePath();
        // Crops to a 1:1 ratio capped at 150 by 150 pixels, so the result is a small square image.
        Durban.with(fragment)
                //set status bar color in activity.
                .statusBarColor(Color.BLACK)
                //set tool bar color in activity.
                .toolBarColor(ViewUtil.getRealColor(R.color.gray_303D43))
                //set navigation bar color in activity.
                .navigationBarColor(ViewUtil.getRealColor(R.color.gray_303D43))
                //image input paths.
                .inputImagePaths(photoPath).outputDirectory(cachingFileDir).aspectRatio(1f, 1f).maxWidthHeight(150, 150).requestCode(RC_PHOTO_CORP).start();
    }

    /*
     * 获取选择照片的实际数量
     * */
    public int getItemCount() {
        return photosSnpl.getItemCount();
    }

    /*
     * 获取选择的照片列表
     * */
    public ArrayList<String> getPhotoList() {
        // The list can mix local file paths and remote URLs, depending on what setData and the
        // picker added.
        return photosSnpl.getData();
    }

    /*
    * 上传选择的图片
    * */
    public void uploadSelectedPhoto(CommonVM commonVM, OnRequestListener requestListener) {
        // Uploads whatever the grid currently holds; see the static overload for how the result is
        // built.
        uploadSelectedPhoto(commonVM, photosSnpl.getData(), requestListener);
    }

    /*
     * 上传图片到服务器
     * */
    public static void uploadSelectedPhoto(CommonVM vm, List<String> filePathList, OnRequestListener requestListener) {
        // first holds local paths to upload, second holds entries that are already http(s) URLs
        // and are passed on as they are.
        Pair<List<String>, List<String>> needUploadPhotoList = getNeedUploadPhotoList(filePathList);
        // If nothing is local, the listener is called at once with the remote URLs, and no network
        // call is made.
        if (needUploadPhotoList.first.size() <= 0) {
            requestListener.doRequest(needUploadPhotoList.second);
            return;
        }
        // A copy-on-write list, because upload responses are added from a stream callback while
        // completion reads the size.
        List<String> photoUrlList = Lists.newCopyOnWriteArrayList();
        String cachingFileDir = AppContext.getApplication().getExternalCacheDir().getAbsolutePath();
        Observable
                .fromIterable(needUploadPhotoList.first)
                .map(s -> Luban.with(AppContext.getApplication()).ignoreBy(100).setTargetDir(cachingFileDir).get(s))
                .flatMap(file -> vm.getService().uploadImage(file))
                .compose(RxScheduler.toUiThread())
                .subscribe(httpResponse -> {
                            photoUrlList.add(httpResponse.getData());
                        }
                        , throwable -> {
                            // On any failure the stream ends with this toast only; the completion
                            // callback does not run, so the listener is not called.
                            ToastUtils.showShort("图片上传失败");
                        }
                        , () -> {
                            LogUtils.e("--------------1");
                            // The listener is called only if every local file produced a URL.
                            // Example: with 2 remote and 3 local entries and 3 responses, it gets
                            // 5 URLs, with the 2 remote ones first.
                            if (photoUrlList.size() == needUploadPhotoList.first.size()) {
                                LogUtils.e("--------------3");
                                List<String> photoUrls = Lists.newArrayList();
                                photoUrls.addAll(needUploadPhotoList.second);
                                photoUrls.addAll(photoUrlList);
                                requestListener.doRequest(photoUrls);
                            } else {
                                LogUtils.e("--------------4");
                            }
                        }
                );
    }

    private static Pair<List<String>, List<String>> getNeedUploadPhotoList(List<String> photoList) {
        List<String> needUploadList = Lists.newArrayList();
        List<String> uploadedPhotoList = Lists.newArrayList();
        for (String str : photoList) {
            if (!TextUtils.isEmpty(str)) {
                if (!str.startsWith("http://") && !str.startsWith("https://")) {
                    needUploadList.add(str);
                } else {
                    uploadedPhotoList.add(str);
                }
            }
        }
        return new Pair<>(needUploadList, uploadedPhotoList);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, ArrayList<String> mModels) {
        // The picker limit is the number of free slots; for example, with a maximum of 9 and 3
        // photos shown, at most 6 more can be chosen.
        openPhotoPicker(fragment, photosSnpl.getMaxItemCount() - photosSnpl.getItemCount(), requestCodeChoosePhoto);
    }

    public static void openPhotoPicker(Fragment fragment, int maxItemCount, int requestCodeChoosePhoto) {
        // The picker is launched only inside the permission callback, after the storage-management
        // and camera permissions are handled and the explanation text is shown.
        PermissionHelper.with(fragment).setNotification("相机和读写存储权限使用说明", "应用需要申请管理存储和相机权限，以便用户能够拍摄照片保存照片，选择本地已经拍摄好的照片上传至应用。", ImmersionBarHelper.getStatusBarHeight(fragment)).request(() -> {
            File takePhotoDir = new File(fragment.getContext().getExternalCacheDir(), "TakePhoto");
            fragment.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(fragment.getActivity()).cameraFileDir(takePhotoDir      // 拍照后照片的存放目录。如果不传递该参数的话就没有拍照功能
                    ).maxChooseCount(maxItemCount                        // 图片选择张数的最大值
            ).selectedPhotos(null).pauseOnScroll(true        // 滚动列表时是否暂停加载图片
            ).build(), requestCodeChoosePhoto);
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String s, ArrayList<String> models) {
        // Deletion only removes the grid item; nothing on the server is touched.
        photosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String s, ArrayList<String> models) {
        // Tapping a photo opens the read-only preview with RC_PHOTO_PREVIEW, so
        // handleOnActivityResult then replaces the grid with whatever selected list comes back.
        previewPhoto(fragment, models, position);
    }

    /*
    * 图片预览
    * */
    public static void openPhotoPreview(Fragment context, ArrayList<String> models, int position) {
        // Shows the photos as a selectable preview with all of them preselected and the limit
        // equal to the list size, so the returned selection can only shrink the set.
        context.startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(context.getActivity()).previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models)                    // 当前已选中的图片路径集合
                .maxChooseCount(models.size())             // 图片选择张数的最大值
                .currentPosition(position)                 // 当前预览图片的索引
                .isFromTakePhoto(false)                   // 是否是拍照过来的
                .build(), RC_PHOTO_PREVIEW);
    }

    /*
     * 图片预览
     * */
    public static void previewPhoto(Fragment context, ArrayList<String> models, int position) {
        // Plain preview without selection controls, starting at the tapped index.
        context.startActivityForResult(new BGAPhotoPreviewActivity.IntentBuilder(context.getActivity()).previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position).build(), RC_PHOTO_PREVIEW);
    }

    /*
     * 图片预览 图片全部显示
     * */
    public static void previewPhotoFit(Fragment context, ArrayList<String> models, int position) {
        // Same as previewPhoto but uses the custom preview activity; it shares RC_PHOTO_PREVIEW,
        // so its result goes through the same branch.
        context.startActivityForResult(new CustomBGAPhotoPreviewActivity.IntentBuilder(context.getActivity()).previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position).build(), RC_PHOTO_PREVIEW);
    }


    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Sorting is turned off in the constructor, so this only logs when sorting has been turned
        // on with setSortable.
        LogUtils.e("排序发生变化");
    }

    /**
     * Receives the final URL list from uploadSelectedPhoto, with the remote URLs first and the new
     * uploads after them.
     */
    public interface OnRequestListener {
        void doRequest(List<String> photoList);
    }
}
