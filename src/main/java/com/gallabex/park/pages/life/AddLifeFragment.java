/*
 * Lets the user enter a record's name, title, dates, country, province/city/district, address,
 * cover photo, album photos and a public-from date, and submits them through CommonVM for both
 * creating and editing. newInstance stores the id and type in the arguments, initData reads them
 * back and builds the two photo helpers, initView wires the click handlers, and loadData registers
 * every LiveData observer and, in edit mode, requests the existing record to prefill the form. The
 * region picker is a relay: the provider callbacks park each AddressReceiver in a field and fire a
 * query, and the matching observer later sends the converted list to that parked receiver. On
 * confirm the inputs are validated in a fixed order, the cover and album photos are uploaded one
 * after the other, and only then is the edit request sent; its observer reports success, notifies
 * the listener and pops the page.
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
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.CityAreaRequest;
import com.gallabex.park.model.MyCity;
import com.gallabex.park.model.MyDistrict;
import com.gallabex.park.model.MyProvince;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.pages.park.model.MemorialAlbum;
import com.gallabex.park.pages.park.model.MemorialInfoRequest;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.IOSSwitch;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.jdaddressselector.AddressBottomDialog;
import com.gallabex.park.widget.jdaddressselector.AddressProvider;
import com.gallabex.park.widget.jdaddressselector.model.City;
import com.gallabex.park.widget.jdaddressselector.model.County;
import com.gallabex.park.widget.jdaddressselector.model.Province;
import com.yc.framework.android.core.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入基本信息，也用于修改
 */
public class AddLifeFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    /**
     * -1 means create mode. Any value above -1 switches the title to edit mode and triggers the
     * detail load. On submit, values at or below -1 are sent as id 0. For example, newInstance(-1,
     * t) produces a request with id 0.
     */
    private long memorialId = -1;

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etTitle)
    EditText etTitle;

    @BindView(R.id.tvBirthday)
    TextView tvBirthday;

    @BindView(R.id.tvDeathDay)
    TextView tvDeathDay;

    @BindView(R.id.tvHouseHold)
    TextView tvHouseHold;

    @BindView(R.id.bgaPhotoLayoutCover)
    BGASortableNinePhotoLayout bgaPhotoLayoutCover;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.bgaPhotoLayoutAlbum)
    BGASortableNinePhotoLayout bgaPhotoLayoutAlbum;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private PhotoChooseHelper coverPhotoChooseHelper;
    private PhotoChooseHelper albumPhotoChooseHelper;

    private MemorialAddress memorialAddress;

    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;

    @BindView(R.id.switchAlbum)
    IOSSwitch switchAlbum;

    @BindView(R.id.rlHouseHold)
    RelativeLayout rlHouseHold;

    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;

    @BindView(R.id.rlCountry)
    RelativeLayout rlCountry;

    @BindView(R.id.rlDeathDay)
    RelativeLayout rlDeathDay;

    @BindView(R.id.tvCountry)
    TextView tvCountry;

    /**
     * The cover and album pickers each have their own request code, so onActivityResult can hand
     * every result to the helper that started it.
     */
    public static final int REQUEST_CODE_CHOOSE_COVER = 301;

    public static final int REQUEST_CODE_CHOOSE_ALBUM = 302;

    /**
     * Region selection state, where -1 means "not chosen". A negative curCountryId blocks opening
     * the province picker, and a negative curProvinceId blocks submit. Choosing a new country
     * resets the province, city and county values.
     */
    private int curCountryId = -1;
    private int curProvinceId = -1;
    private String curProvince;
    private int curCityId = -1;
    private String curCity;
    private int curCountyId = -1;
    private String curCounty;

    /**
     * Falls back to 1 when the argument is missing and is copied unchanged into the save request.
     */
    private int type = 1;

    @BindView(R.id.rlPublicFrom)
    RelativeLayout rlPublicFrom;

    @BindView(R.id.tvPublicFrom)
    TextView tvPublicFrom;

    /**
     * These receivers are captured from the address dialog when it asks for data. The city and
     * district observers use them later to deliver the asynchronous query results back to the
     * dialog.
     */
    AddressProvider.AddressReceiver<Province> provinceAddressReceiver;
    AddressProvider.AddressReceiver<City> cityAddressReceiver;
    AddressProvider.AddressReceiver<County> countyAddressReceiver;

    private String curCountry;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * The keys "MEMORIAL_ID" and "TYPE" must match the ones initData reads. An id of -1 opens the
     * page in create mode.
     */
    public static AddLifeFragment newInstance(long memorialId, int type) {
        AddLifeFragment addMemorialFragment = new AddLifeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        bundle.putInt("TYPE", type);
        addMemorialFragment.setArguments(bundle);
        return addMemorialFragment;
    }

    @Override
    protected void initData(View view, Bundle bundle) {
        super.initData(view, bundle);
        // The cover helper allows exactly one photo and the album allows up to ALBUM_PHOTO_COUNT.
        // Both helpers must exist before the detail observer calls setData and before any picker
        // result arrives.
        coverPhotoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutCover, 1, REQUEST_CODE_CHOOSE_COVER);
        albumPhotoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutAlbum, AppConstants.Number.ALBUM_PHOTO_COUNT, REQUEST_CODE_CHOOSE_ALBUM);
        if (getArguments() != null) {
            // These defaults mirror the field initialisers, so a missing argument leaves the page
            // in create mode with type 1.
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
            type = getArguments().getInt("TYPE", 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop result code falls through into the cover branch, so cropped images always go to
        // the cover helper. Any unrecognised request code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_COVER:
            // crop result, handled by the cover picker
            case PhotoChooseHelper.RC_PHOTO_CORP:
                coverPhotoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
                break;
            case REQUEST_CODE_CHOOSE_ALBUM:
                albumPhotoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        topBar.setTitle(memorialId > -1 ? "编辑元宇宙族谱/家谱" : "创建元宇宙族谱/家谱");
        topBar.showBlackBackIcon(getOnBackClickListener());
        rlAddress.setOnClickListener(this);
        rlHouseHold.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlDeathDay.setOnClickListener(this);
        rlCountry.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlPublicFrom.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);
        // Fires after queryProvinceList, which the household row's click starts. A null list means
        // the query failed: the user gets an error toast and no dialog opens. Otherwise a fresh
        // bottom dialog opens on every result.
        getViewModel().getQueryProvinceListLD().observe(this, list -> {
            dismissTipDialog();
            if (list == null) {
                ToastUtils.showShort("地区数据获取错误");
                return;
            }
            AddressBottomDialog.show(getActivity(), new AddressProvider() {
                        @Override
                        public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                            List<Province> provinceList = Lists.newArrayList();
                            for (MyProvince pro : list) {
                                provinceList.add(new Province(pro.provinceId.intValue(), pro.provinceName));
                            }
                            provinceAddressReceiver = addressReceiver;
                            provinceAddressReceiver.send(provinceList);
                        }

                        @Override
                        public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
                            showTipDialogForLoading();
                            CityAreaRequest cityAreaRequest = new CityAreaRequest();
                            cityAreaRequest.provinceId = provinceId;
                            getViewModel().queryCityList(cityAreaRequest);
                            cityAddressReceiver = addressReceiver;
                        }

                        @Override
                        public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
                            showTipDialogForLoading();
                            CityAreaRequest cityAreaRequest = new CityAreaRequest();
                            cityAreaRequest.cityId = cityId;
                            getViewModel().queryDistrictList(cityAreaRequest);
                            countyAddressReceiver = addressReceiver;
                        }
                    },
                    (province, city, county) -> {
                        StringBuilder sb = new StringBuilder();
                        if (province != null) {
                            curProvinceId = province.id;
                            curProvince = province.name;
                            sb.append(province.name);
                        }
                        if (city != null) {
                            curCityId = city.id;
                            curCity = city.name;
                            sb.append(city.name);
                        }
                        if (county != null) {
                            curCountyId = county.id;
                            curCounty = county.name;
                            sb.append(county.name);
                        }
                        tvHouseHold.setText(sb.toString());
                    });
        });

        // A null list only closes the loading dialog, so the dialog's pending receiver gets
        // nothing. A non-null list is converted and sent to the receiver stored by
        // provideCitiesWith.
        getViewModel().getQueryCityListLD().observe(this, list -> {
            dismissTipDialog();
            if (list == null) {
                return;
            }
            List<City> cityList = Lists.newArrayList();
            for (MyCity city : list) {
                cityList.add(new City(city.cityId.intValue(), city.provinceId.intValue(), city.cityName));
            }
            cityAddressReceiver.send(cityList);
        });

        // Works the same way as the city observer, delivering districts to the receiver stored by
        // provideCountiesWith.
        getViewModel().getQueryDistrictListLD().observe(this, list -> {
            dismissTipDialog();
            if (list == null) {
                return;
            }
            List<County> countyList = Lists.newArrayList();
            for (MyDistrict county : list) {
                countyList.add(new County(county.districtId.intValue(), county.cityId.intValue(), county.districtName));
            }
            countyAddressReceiver.send(countyList);
        });

        // A non-null item means the save succeeded. The completion listener runs before pop, while
        // this fragment is still attached.
        getViewModel().getMyMemorialEditLD().observe(this, item -> {
            dismissTipDialog();
            if (item == null) {
                return;
            }

            ToastUtils.showShort("保存成功");
            if (onCompletedListener != null) {
                onCompletedListener.onCompleted();
            }
            pop();
        });

        // Only edit mode loads existing data. The observer is registered before the request is
        // sent.
        if (memorialId > -1) {
            getViewModel().getMemorialDetailLD().observe(this, item -> {
                dismissTipDialog();
                if (item == null) {
                    return;
                }
                // Copies the stored region and country into the selection fields, so saving
                // without re-picking keeps the same values and the province picker can open
                // straight away.
                memorialAddress = item.address;
                curProvince = item.province;
                curProvinceId = item.provinceId;
                curCity = item.city;
                curCityId = item.cityId;
                curCounty = item.area;
                curCountyId = item.areaId;
                curCountryId = item.countryId;
                curCountry = item.country;
                etName.setText(item.name);
                etTitle.setText(item.memorialName);
                // Dates are shown as yyyy-MM-dd. The death date is skipped when it is empty or
                // contains the "请选择" placeholder, so the placeholder stays in the view.
                if (!TextUtils.isEmpty(item.bornDate)) {
                    tvBirthday.setText(DateUtils.parse(item.bornDate, "yyyy-MM-dd"));
                }
                if (!TextUtils.isEmpty(item.dieDate) && !item.dieDate.contains("请选择")) {
                    tvDeathDay.setText(DateUtils.parse(item.dieDate, "yyyy-MM-dd"));
                }
                tvCountry.setText(item.country);
                tvHouseHold.setText(String.format("%s%s%s", item.province, item.city, item.area));
                if (item.address != null) {
                    tvAddress.setText(item.address.address);
                }
                if (!TextUtils.isEmpty(item.publicTime)) {
                    tvPublicFrom.setText(DateUtils.parse(item.publicTime, "yyyy-MM-dd"));
                }
                // Only albumPublic == 1 turns the switch on; any other value leaves it off.
                switchAlbum.setOn(item.albumPublic == 1);
                if (!TextUtils.isEmpty(item.avatar)) {
                    // Existing image URLs are loaded into the helpers, so their item counts pass
                    // the upload checks without a new pick.
                    coverPhotoChooseHelper.setData(Lists.newArrayList(item.avatar));
                }
                if (item.albums != null && item.albums.size() > 0) {
                    ArrayList<String> albumList = Lists.newArrayList();
                    for (MemorialAlbum memorialAlbum : item.albums) {
                        albumList.add(memorialAlbum.imageUrl);
                    }
                    albumPhotoChooseHelper.setData(albumList);
                }
            });

            showTipDialogForLoading();
            MemorialRequest request = new MemorialRequest();
            request.memorialId = memorialId;
            getViewModel().memorialDetail(request);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAddress: {
                // The address page receives the current address. A null result from it leaves the
                // previous address and its text untouched.
                LifeAddressFragment addressFragment = LifeAddressFragment.newInstance(memorialId, memorialAddress);
                addressFragment.setOnSelectAddressListener(addr -> {
                    if (addr != null) {
                        this.memorialAddress = addr;
                        tvAddress.setText(addr.address);
                    }
                });
                ViewUtil.startPage(addressFragment);
                break;
            }
            case R.id.rlBirthday:
                // Text is built as year-month-day with %s, so the values are inserted as the
                // picker passes them and no padding is added here.
                PickerHelper.showYearMonthDayPicker(getActivity(), (year, month, day) -> tvBirthday.setText(String.format("%s-%s-%s", year, month, day)));
                break;
            case R.id.rlCountry:
                CountryFragment fragment = CountryFragment.newInstance();
                // A province, city or county belongs to a country, so changing the country clears
                // all three and restores the placeholder. Submit then fails until a region is
                // picked again.
                fragment.setOnCountrySelectedListener(country -> {
                    tvCountry.setText(country.name);
                    curCountryId = country.id;
                    curCountry = country.name;
                    tvHouseHold.setText("请选择");
                    curProvinceId = -1;
                    curProvince = null;
                    curCityId = -1;
                    curCity = null;
                    curCountyId = -1;
                    curCounty = null;
                });
                ViewUtil.startPage(fragment);
                break;
            case R.id.rlDeathDay:
                PickerHelper.showYearMonthDayPicker(getActivity(), (year, month, day) -> tvDeathDay.setText(String.format("%s-%s-%s", year, month, day)));
                break;
            case R.id.rlHouseHold:
                // Provinces are queried per country, so the picker cannot open until a country id
                // has been set.
                if (curCountryId < 0) {
                    ToastUtils.showShort("请先选择国家");
                    return;
                }
                showTipDialogForLoading();
                CityAreaRequest areaRequest = new CityAreaRequest();
                areaRequest.countryId = curCountryId;
                getViewModel().queryProvinceList(areaRequest);
                break;
            case R.id.rlPublicFrom:
                // The picker opens at the current tvPublicFrom text.
                PickerHelper.showYearMonthDayPicker(getActivity(), ViewUtil.getText(tvPublicFrom), 4000, 12, 31,
                        (year, month, day) -> tvPublicFrom.setText(String.format("%s-%s-%s", year, month, day)));
                break;
            // Checks run in order, and the first one that fails shows its toast and returns
            // without uploading anything.
            case R.id.tvConfirm:
                String name = ViewUtil.getText(etName);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入记忆谱姓名");
                    return;
                }
                String memorialName = ViewUtil.getText(etTitle);
                if (TextUtils.isEmpty(memorialName)) {
                    ToastUtils.showShort("请输入记忆谱标题");
                    return;
                }
                String bornDate = ViewUtil.getText(tvBirthday);
                if (TextUtils.isEmpty(bornDate) || TextUtils.equals(bornDate, "请选择")) {
                    ToastUtils.showShort("请选择出生日期");
                    return;
                }
                // Turns the date into a datetime, so "1950-1-2" becomes "1950-1-2 00:00:00". The
                // death date is optional and gets the suffix only when it holds a real date;
                // otherwise its text is sent as read.
                bornDate = bornDate + " 00:00:00";
                String dieDate = ViewUtil.getText(tvDeathDay);
                if (!TextUtils.isEmpty(dieDate) && !TextUtils.equals(dieDate, "请选择")) {
                    dieDate = dieDate + " 00:00:00";
                }
                if (curProvinceId < 0) {
                    ToastUtils.showShort("请选择省市区");
                    return;
                }
                if (coverPhotoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传首页照片");
                    return;
                }
                if (albumPhotoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传记忆谱相册图片");
                    return;
                }
                // Submit is refused while the public-from text is still the placeholder.
                if (TextUtils.equals(ViewUtil.getText(tvPublicFrom), "请选择")) {
                    ToastUtils.showShort("请选择公开时间");
                    return;
                }
                // These copies are effectively final so the nested upload callbacks can capture
                // them.
                String finalBornDate = bornDate;
                String finalDieDate = dieDate;
                String publicTime = ViewUtil.getText(tvPublicFrom) + " 00:00:00";
                showTipDialogForLoading();
                // The album upload starts only inside the cover upload's callback, and the request
                // is built only after both have finished. The avatar is the first URL the cover
                // upload returns.
                coverPhotoChooseHelper.uploadSelectedPhoto(getViewModel(), list -> {
                    albumPhotoChooseHelper.uploadSelectedPhoto(getViewModel(), albums -> {
                        MemorialInfoRequest memorialInfoRequest = new MemorialInfoRequest();
                        memorialInfoRequest.name = name;
                        memorialInfoRequest.avatar = list.get(0);
                        memorialInfoRequest.address = memorialAddress;
                        memorialInfoRequest.memorialName = memorialName;
                        memorialInfoRequest.bornDate = finalBornDate;
                        memorialInfoRequest.dieDate = finalDieDate;
                        memorialInfoRequest.provinceId = curProvinceId;
                        memorialInfoRequest.province = curProvince;
                        memorialInfoRequest.cityId = curCityId;
                        memorialInfoRequest.city = curCity;
                        memorialInfoRequest.areaId = curCountyId;
                        memorialInfoRequest.area = curCounty;
                        memorialInfoRequest.albumPublic = switchAlbum.isOn() ? 1 : 0;
                        // Converts the create-mode value to 0 for the server and keeps real ids
                        // unchanged.
                        memorialInfoRequest.id = memorialId <= -1 ? 0 : memorialId;
                        memorialInfoRequest.country = curCountry;
                        memorialInfoRequest.countryId = curCountryId;
                        memorialInfoRequest.type = type;
                        memorialInfoRequest.albums = albums;
                        memorialInfoRequest.publicFrom = publicTime;
                        getViewModel().myMemorialEdit(memorialInfoRequest);
                    });
                });
                break;
        }
    }

    /**
     * Called once after a successful save, just before the page pops.
     */
    public interface OnCompletedListener {
        void onCompleted();
    }

    /**
     * Optional. When it is null, a successful save only shows the toast and pops.
     */
    private OnCompletedListener onCompletedListener;

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_life;
    }
}
