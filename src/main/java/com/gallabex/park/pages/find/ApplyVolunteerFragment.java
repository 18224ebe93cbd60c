/*
 * Collects a volunteer application, validates it field by field and sends it as a VolunteerRequest
 * through the shared CommonVM. Gender comes from a single-choice picker built from Gender values,
 * the birthday comes from a date picker, and the region comes from AddressBottomDialog. Province
 * data is loaded first; its observer opens the dialog. City and county lists are fetched on
 * demand, and the dialog's receivers are parked in fields until the matching LiveData observer
 * answers. The picked ids are kept in curGender, curProvince, curCity and curCounty until submit
 * reads them, and a non-null apply result closes the page.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.Gender;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.CityAreaRequest;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.model.MyCity;
import com.gallabex.park.model.MyDistrict;
import com.gallabex.park.model.MyProvince;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.VolunteerRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.jdaddressselector.AddressBottomDialog;
import com.gallabex.park.widget.jdaddressselector.AddressProvider;
import com.gallabex.park.widget.jdaddressselector.model.City;
import com.gallabex.park.widget.jdaddressselector.model.County;
import com.gallabex.park.widget.jdaddressselector.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请志愿者
 */
public class ApplyVolunteerFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvHouseHold)
    TextView tvHouseHold;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlGender)
    RelativeLayout rlGender;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rlHouseHold)
    RelativeLayout rlHouseHold;
    @BindView(R.id.statusView)
    View statusView;

    /**
     * Gender picker options, filled once in initData in enum order; the gender click returns early
     * while this is null or empty.
     */
    private ArrayList<LabelValueModel> labelValueModels;
    /**
     * -1 means no gender picked yet; submit only accepts a value above zero.
     */
    private long curGender = -1;
    /**
     * These three hold -1 until the address dialog's callback sets them; submit requires only the
     * province to be 0 or more, and city and county fall back to 0.
     */
    private int curProvince = -1;
    private int curCity = -1;
    private int curCounty = -1;
    
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static ApplyVolunteerFragment newInstance() {
        return new ApplyVolunteerFragment();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        // Each entry pairs a Gender's value with its label, so the picked item's value can go
        // straight into curGender.
        labelValueModels = Lists.newArrayList();
        for (Gender gender : Gender.values()) {
            labelValueModels.add(new LabelValueModel(gender.value, gender.label));
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        topBar.setTitle("申请");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvSubmit.setOnClickListener(this);
        rlGender.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlHouseHold.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Each non-null province list opens a new address dialog, and the loading dialog shown by
        // the region tap is closed first; a null list means the query failed and only a toast is
        // shown.
        getViewModel().getQueryProvinceListLD().observe(this, provinceList -> {
            dismissTipDialog();

            if (provinceList == null) {
                ToastUtils.showShort("地区数据获取错误");
                return;
            }

            AddressBottomDialog.show(getActivity(), new AddressProvider() {

                @Override
                public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                    // Provinces are answered at once from the list already loaded; intValue()
                    // narrows each id to the int the dialog model takes.
                    List<Province> provinces = Lists.newArrayList();
                    for (MyProvince myProvince : provinceList) {
                        Province province = new Province(myProvince.provinceId.intValue(), myProvince.provinceName);
                        provinces.add(province);
                    }
                    provinceAddressReceiver = addressReceiver;
                    provinceAddressReceiver.send(provinces);
                }

                @Override
                public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
                    CityAreaRequest cityAreaRequest = new CityAreaRequest();
                    cityAreaRequest.provinceId = provinceId;
                    // The query answers asynchronously through getQueryCityListLD, whose observer
                    // sends to cityAddressReceiver, so the receiver stored next must be in place
                    // before that result arrives.
                    getViewModel().queryCityList(cityAreaRequest);
                    cityAddressReceiver = addressReceiver;
                }

                @Override
                public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
                    CityAreaRequest cityAreaRequest = new CityAreaRequest();
                    cityAreaRequest.cityId = cityId;
                    // Works like the city step: the result comes back through
                    // getQueryDistrictListLD to countyAddressReceiver.
                    getViewModel().queryDistrictList(cityAreaRequest);
                    countyAddressReceiver = addressReceiver;
                }

            }, (province, city, county) -> {
                // Any level left unpicked is stored as -1; for example, province 11 with city 1101
                // and no county gives 11, 1101 and -1.
                if (province == null) {
                    curProvince = -1;
                } else {
                    curProvince = province.id;
                }

                if (city == null) {
                    curCity = -1;
                } else {
                    curCity = city.id;
                }

                if (county == null) {
                    curCounty = -1;
                } else {
                    curCounty = county.id;
                }

                // Names are joined with no separator, and a missing level contributes an empty
                // string.
                tvHouseHold.setText(String.format("%s%s%s", (province == null ? "" : province.name), (city == null ? "" : city.name), (county == null ? "" : county.name)));
            });
        });

        // Converts each MyCity into the dialog's City and hands the list to the receiver saved by
        // the latest provideCitiesWith; a null list is ignored, so the dialog gets no cities.
        getViewModel().getQueryCityListLD().observe(this, cityList -> {
            if (cityList == null) {
                return;
            }

            List<City> cities = Lists.newArrayList();
            for (MyCity myCity : cityList) {
                City city = new City(myCity.cityId.intValue(), myCity.provinceId.intValue(), myCity.cityName);
                cities.add(city);
            }

            cityAddressReceiver.send(cities);
        });

        // The county counterpart of the city observer, replying to the latest provideCountiesWith
        // receiver.
        getViewModel().getQueryDistrictListLD().observe(this, districtList -> {
            if (districtList == null) {
                return;
            }

            List<County> countyList = Lists.newArrayList();
            for (MyDistrict myDistrict : districtList) {
                County county = new County(myDistrict.districtId.intValue(), myDistrict.cityId.intValue(), myDistrict.districtName);
                countyList.add(county);
            }

            countyAddressReceiver.send(countyList);
        });

        // Closes the loading dialog shown at submit; a null result leaves the form open for
        // another try, and any other result toasts and pops this page.
        getViewModel().getApplyVolunteerLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) {
                return;
            }

            ToastUtils.showShort("申请成功");
            pop();
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Receivers handed over by the address dialog, kept so the LiveData observers can reply later;
     * each new request overwrites the previous one.
     */
    AddressProvider.AddressReceiver<Province> provinceAddressReceiver;
    AddressProvider.AddressReceiver<City> cityAddressReceiver;
    AddressProvider.AddressReceiver<County> countyAddressReceiver;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlGender:
                if (labelValueModels == null || labelValueModels.isEmpty()) {
                    return;
                }

                // Stores the picked value for the request and shows its label.
                PickerHelper.showSinglePicker(getActivity(), labelValueModels, (index, item) -> {
                    curGender = item.value;
                    tvGender.setText(item.label); 
                });

                break;
            case R.id.rlBirthday:
                // The three parts are joined with hyphens exactly as the picker supplies them;
                // submit later appends a time.
                PickerHelper.showYearMonthDayPicker(getActivity(), (y, m, d) -> tvBirthday.setText(String.format("%s-%s-%s", y, m, d)));
                break;
            case R.id.rlHouseHold:
                // The province observer dismisses this loading dialog.
                showTipDialogForLoading();
                // Sent with no ids set.
                getViewModel().queryProvinceList(new CityAreaRequest());
                break;
            case R.id.tvSubmit:
                // Checks run in form order, and each failure toasts and returns, so only the first
                // missing field is reported.
                String name = ViewUtil.getText(etName);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }

                if (curGender <= 0) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }

                String birthday = ViewUtil.getText(tvBirthday);
                // Also rejects the label while it still reads "请选择", so an untouched date row
                // counts as empty.
                if (TextUtils.isEmpty(birthday) || TextUtils.equals(birthday, "请选择")) {
                    ToastUtils.showShort("请选择出生日期");
                    return;
                }

                // For example, "1990-5-3" becomes "1990-5-3 00:00:00".
                birthday = birthday + " 00:00:00";

                // Only the province is required; city and county may stay unpicked.
                if (curProvince < 0) {
                    ToastUtils.showShort("请选择申请志愿者地区");
                    return;
                }

                String phone = ViewUtil.getText(etPhone);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入联系电话");
                    return;
                }

                String email = ViewUtil.getText(etEmail);
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入邮箱");
                    return;
                }

                String reason = ViewUtil.getText(etRemark);
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请输入申请原因");
                    return;
                }

                // The apply observer dismisses this loading dialog.
                showTipDialogForLoading();

                VolunteerRequest request = new VolunteerRequest();
                request.name = name;
                request.gender = curGender;
                request.birthDate = birthday;
                request.cellphone = phone;
                request.email = email;
                request.reason = reason;
                // Every request sends countryId 1 and level 0.
                request.countryId = 1;
                request.level = 0;
                request.provinceId = curProvince;
                // Math.max maps the -1 "none" marker to 0; city -1 is sent as 0, and city 1101 is
                // sent unchanged.
                request.cityId = Math.max(curCity, 0);
                request.districtId = Math.max(curCounty, 0);
                getViewModel().applyVolunteer(request);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_volunteer;
    }
}
