/*
 * Lets the user set a memorial's location from three inputs: coordinates and a region from a map
 * page, a typed street address, and at least one photo. initData reads the memorial id and any
 * existing MemorialAddress from the arguments and seeds the coordinates; initView fills the form
 * from that address. tvOK checks the three inputs and uploads the chosen photos. With a memorial
 * id it then saves the address on the server; with no id it writes the text and photo URLs into
 * the local address and returns it at once. In both cases the listener, if set, receives an
 * address before the page pops.
 */
package com.gallabex.park.pages.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 我的墓园-地点
 */
public class LifeAddressFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @BindView(R.id.bgaPhotoLayoutCover)
    BGASortableNinePhotoLayout bgaPhotoLayoutCover;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * -1 means no memorial exists yet, which makes tvOK return the address locally instead of
     * saving it.
     */
    private long memorialId = -1;

    /**
     * Kept as strings; an empty or null value blocks tvOK until the map page supplies a location.
     */
    private String latitude;
    private String longitude;
    /**
     * Never null after initData; it supplies the id sent with an edit and is the object returned
     * on the local path.
     */
    private MemorialAddress memorialAddress;
    private OnSelectAddressListener onSelectAddressListener;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static LifeAddressFragment newInstance(long memorialId, MemorialAddress memorialAddress) {
        LifeAddressFragment fragment = new LifeAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        bundle.putSerializable("ADDRESS_ID", memorialAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Owns the photo grid state and the upload. It is created in initData, so the grid view must
     * already be bound when initData runs.
     */
    private PhotoChooseHelper photoChooseHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_address;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        photoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutCover, AppConstants.Number.ADDRESS_PHOTO_COUNT);
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1L);
            memorialAddress = (MemorialAddress) getArguments().getSerializable("ADDRESS_ID");
        }
        // Without an address argument an empty one is created, so the reads below and in initView
        // need no null checks; its coordinates may still be null.
        if (memorialAddress == null) {
            memorialAddress = new MemorialAddress();
        }
        longitude = memorialAddress.longitude;
        latitude = memorialAddress.latitude;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("墓园地点");
        topBar.showBlackBackIcon(getOnBackClickListener());

        rlAddress.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        etAddress.setText(memorialAddress.address);
        if (memorialAddress.pictures != null) {
            photoChooseHelper.setData(Lists.newArrayList(memorialAddress.pictures));
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Only the server path reaches this observer; it passes the saved address from the reply,
        // not the local one, to the listener.
        getViewModel().getMemorialAddressEditLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }
            ToastUtils.showShort("保存成功");

            if (onSelectAddressListener != null) {
                onSelectAddressListener.onSelectAddress(result);
            }

            pop();
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAddress:
                // Both location permissions are requested with an explanatory notice; the map page
                // opens only from the grant callback.
                PermissionHelper.with(getActivity())
                        .setNotification("位置权限使用说明", "应用需要申请位置权限，将帮助您获取当前的地理位置，以便您能够通过地图快速选择位置和地址。", ImmersionBarHelper.getStatusBarHeight(this))
                        .request(this::startLngLatFragment, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                break;
            case R.id.tvOK:
                // Checks run in this order: coordinates, typed address, photo count. Only the
                // first missing input is reported.
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                // The text is read before the upload starts, so edits made while uploading are not
                // saved.
                String text = ViewUtil.getText(etAddress);
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入具体地址");
                    return;
                }
                if (photoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传照片");
                    return;
                }
                showTipDialogForLoading();
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), picturesUrl -> {
                    // Any id of 0 or more goes to the server, for example 0 or 42; only the
                    // default -1 takes the local path.
                    if (memorialId > -1) {
                        MemorialAddress address = new MemorialAddress();
                        // A fresh object is sent with the existing address id; memorialAddress
                        // itself is not changed on this path.
                        address.id = memorialAddress.id;
                        address.address = text;
                        address.longitude = longitude;
                        address.latitude = latitude;
                        address.memorialId = memorialId;
                        address.pictures = picturesUrl;
                        getViewModel().memorialAddressEdit(address);
                    } else {
                        // The local path makes no request, so it closes the loading dialog itself.
                        memorialAddress.address = text;
                        memorialAddress.pictures = picturesUrl;
                        dismissTipDialog();
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddress(memorialAddress);
                        }
                        pop();
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the photo helper along with its request code.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    public void startLngLatFragment() {
        BaiduMapFragment lifeLngLatFragment = BaiduMapFragment.newInstance();
        lifeLngLatFragment.setOnSelectAddressListener(location -> {
            // Coordinates are stored as strings, both here and in memorialAddress, so a later
            // local return carries them.
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            // The region label joins province, city and district with no separator. The editable
            // field gets the street address plus the location description, which the user can
            // still change.
            tvAddress.setText(String.format("%s%s%s", location.getProvince(), location.getCity(), location.getDistrict()));
            etAddress.setText(String.format("%s%s", location.getAddrStr(), location.getLocationDescribe()));
            memorialAddress.latitude = latitude;
            memorialAddress.longitude = longitude;
        });
        ViewUtil.startPage(lifeLngLatFragment);
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnSelectAddressListener(OnSelectAddressListener onSelectAddressListener) {
        this.onSelectAddressListener = onSelectAddressListener;
    }

    public interface OnSelectAddressListener {
        void onSelectAddress(MemorialAddress memorialAddress);
    }
}
