/*
 * Collects details for a real-name verification request and submits them after uploading the
 * chosen photos. The details are a name, a birthday, a household and an origin region of up to
 * three levels, a certificate number and an email. Tapping either region row sets houseHolderType,
 * shows a loading tip and requests provinces; the result opens an address dialog that fetches
 * cities and districts on demand, keeping its receivers in fields until the matching LiveData
 * delivers. The final choice is written to the household or origin ids according to
 * houseHolderType. Submit validates in turn, uploads photos through photoChooseHelper and then
 * sends the request; a non-null reply closes the page.
 */
package com.gallabex.park.pages.my;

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
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.CityAreaRequest;
import com.gallabex.park.model.MyCity;
import com.gallabex.park.model.MyDistrict;
import com.gallabex.park.model.MyProvince;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.model.AuthRequest;
import com.gallabex.park.utils.LimitUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.jdaddressselector.AddressBottomDialog;
import com.gallabex.park.widget.jdaddressselector.AddressProvider;
import com.gallabex.park.widget.jdaddressselector.model.City;
import com.gallabex.park.widget.jdaddressselector.model.County;
import com.gallabex.park.widget.jdaddressselector.model.Province;

import java.util.List;

/**
 * 实名认证
 */
public class MyAuthFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tvHouseHold)
    TextView tvHouseHold;
    @BindView(R.id.rlHouseHold)
    RelativeLayout rlHouseHold;
    @BindView(R.id.tvOriginHouseHold)
    TextView tvOriginHouseHold;
    @BindView(R.id.rlOriginHouseHold)
    RelativeLayout rlOriginHouseHold;
    @BindView(R.id.etCertNo)
    EditText etCertNo;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.bgaPhotoLayoutCover)
    BGASortableNinePhotoLayout bgaPhotoLayoutCover;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_auth;
    }

    public static MyAuthFragment newInstance() {
        return new MyAuthFragment();
    }

    /**
     * Holds the photos shown in bgaPhotoLayoutCover; submit checks its count and uploads through
     * it, and onActivityResult passes results to it.
     */
    private PhotoChooseHelper photoChooseHelper;

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);

        photoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutCover, 2);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        topBar.setTitle("实名认证");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvSubmit.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlHouseHold.setOnClickListener(this);
        rlOriginHouseHold.setOnClickListener(this);

        LimitUtil.checkEmailInput(etEmail);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Every tap on a region row requests provinces again, so each result opens a new dialog.
        // The loading tip from onClick is dismissed either way; a null list shows an error toast
        // and no dialog.
        getViewModel().getQueryProvinceListLD().observe(this, provinceList -> {
            dismissTipDialog();
            if (provinceList == null) {
                ToastUtils.showShort("地区数据获取错误");
                return;
            }
            AddressBottomDialog.show(getActivity(), new AddressProvider() {
                @Override
                public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                    List<Province> list = Lists.newArrayList();
                    for (MyProvince myProvince : provinceList) {
                        list.add(new Province(myProvince.provinceId.intValue(), myProvince.provinceName));
                    }
                    provinceAddressReceiver = addressReceiver;
                    provinceAddressReceiver.send(list);
                }

                @Override
                public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
                    CityAreaRequest request = new CityAreaRequest();
                    request.provinceId = provinceId;
                    getViewModel().queryCityList(request);
                    cityAddressReceiver = addressReceiver;
                }

                @Override
                public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
                    CityAreaRequest request = new CityAreaRequest();
                    request.cityId = cityId;
                    getViewModel().queryDistrictList(request);
                    countyAddressReceiver = addressReceiver;
                }

            }, (province, city, county) -> {
                // 0 fills the household ids and text, 1 the origin ones, and any other value
                // ignores the choice. A missing level is stored as -1 and shown as empty text, so
                // picking only a province leaves city and county at -1.
                if (houseHolderType == 0) {
                    curProvince = province == null ? -1 : province.id;
                    curCity = city == null ? -1 : city.id;
                    curCounty = county == null ? -1 : county.id;
                    tvHouseHold.setText(String.format("%s%s%s", province == null ? "" : province.name, city == null ? "" : city.name, county == null ? "" : county.name));
                } else if (houseHolderType == 1) {
                    curOriginProvince = province == null ? -1 : province.id;
                    curOriginCity = city == null ? -1 : city.id;
                    curOriginCounty = county == null ? -1 : county.id;
                    tvOriginHouseHold.setText(String.format("%s%s%s", province == null ? "" : province.name, city == null ? "" : city.name, county == null ? "" : county.name));
                }
            });
        });
        // Relies on provideCitiesWith having stored cityAddressReceiver before this result
        // arrives; a null result sends nothing to the dialog.
        getViewModel().getQueryCityListLD().observe(this, myCityList -> {
            if (myCityList == null) {
                return;
            }
            List<City> list = Lists.newArrayList();
            for (MyCity myCity : myCityList) {
                list.add(new City(myCity.cityId.intValue(), myCity.provinceId.intValue(), myCity.cityName));
            }
            cityAddressReceiver.send(list);
        });
        // Same pattern for districts, delivered through the receiver stored by
        // provideCountiesWith.
        getViewModel().getQueryDistrictListLD().observe(this, districtList -> {
            if (districtList == null) {
                return;
            }
            List<County> list = Lists.newArrayList();
            for (MyDistrict myDistrict : districtList) {
                list.add(new County(myDistrict.districtId.intValue(), myDistrict.cityId.intValue(), myDistrict.districtName));
            }
            countyAddressReceiver.send(list);
        });
        // Any non-null reply counts as success: a toast is shown and the page is popped; null is
        // ignored.
        getViewModel().getUserCertificationLD().observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            ToastUtils.showShort("已提交认证, 管理员将尽快完成审核!");
            pop();
        });
    }

    /**
     * -1 until a region row is tapped, then 0 for household or 1 for origin; the dialog callback
     * reads it to choose which ids to fill.
     */
    private int houseHolderType = -1;

    /**
     * Selected region ids, -1 meaning none chosen. Submit requires both provinces and sends a
     * missing city or county as 0.
     */
    private int curProvince = -1;
    private int curOriginProvince = -1;
    private int curCity = -1;
    private int curOriginCity = -1;
    private int curCounty = -1;
    private int curOriginCounty = -1;

    /**
     * Receivers handed over by the address dialog, kept so later asynchronous results can reach
     * it; each is replaced by the next call of its provide method.
     */
    AddressProvider.AddressReceiver<Province> provinceAddressReceiver;
    AddressProvider.AddressReceiver<City> cityAddressReceiver;
    AddressProvider.AddressReceiver<County> countyAddressReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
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
        switch (v.getId()) {
            case R.id.rlBirthday: {
                // The picked date is shown as year-month-day text; submit reads it back from this
                // view and appends a midnight time.
                PickerHelper.showYearMonthDayPicker(getActivity(), (year, month, day) -> {
                    tvBirthday.setText(String.format("%s-%s-%s", year, month, day));
                });
                break;
            }
            case R.id.rlHouseHold: {
                houseHolderType = 0;
                showTipDialogForLoading();
                getViewModel().queryProvinceList(new CityAreaRequest());
                break;
            }
            case R.id.rlOriginHouseHold: {
                houseHolderType = 1;
                showTipDialogForLoading();
                getViewModel().queryProvinceList(new CityAreaRequest());
                break;
            }
            case R.id.tvSubmit: {
                String name = ViewUtil.getText(etName);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                String birthday = ViewUtil.getText(tvBirthday);
                // The placeholder text counts as no date chosen.
                if (TextUtils.isEmpty(birthday) || TextUtils.equals(birthday, "请选择")) {
                    ToastUtils.showShort("请选择出生日期");
                    return;
                }
                birthday = birthday + " 00:00:00";
                // Validation stops at the first failing field with its own toast, in the order
                // name, birthday, household, origin, certificate number, email, photo.
                if (curProvince < 0) {
                    ToastUtils.showShort("请选择户籍");
                    return;
                }
                if (curOriginProvince < 0) {
                    ToastUtils.showShort("请选择祖籍");
                    return;
                }
                String certNo = ViewUtil.getText(etCertNo);
                if (TextUtils.isEmpty(certNo)) {
                    ToastUtils.showShort("请输入证件号码");
                    return;
                }
                String email = ViewUtil.getText(etEmail);
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入电子邮箱");
                    return;
                }
                if (photoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传手持身份证照片");
                    return;
                }
                showTipDialogForLoading();
                // birthday was reassigned above, so the lambda needs this effectively final copy.
                String finalBirthday = birthday;
                // The request is built only inside the upload callback, so pictures holds the
                // upload result.
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), pictures -> {
                    AuthRequest request = new AuthRequest();
                    request.name = name;
                    request.birthDate = finalBirthday;
                    request.certificateType = 1;
                    request.certificateNo = certNo;
                    request.provinceId = curProvince;
                    // Math.max turns an unchosen -1 into 0: a household with only a province sends
                    // cityId 0 and districtId 0. Provinces need no clamp because validation
                    // already rejected -1.
                    request.cityId = Math.max(curCity, 0);
                    request.districtId = Math.max(curCounty, 0);
                    request.originProvinceId = curOriginProvince;
                    request.originCityId = Math.max(curOriginCity, 0);
                    request.originDistrictId = Math.max(curOriginCounty, 0);
                    request.email = email;
                    request.pictures = pictures;
                    getViewModel().userCertification(request);
                });

                break;
            }
        }
    }
}
