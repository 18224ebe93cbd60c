/*
 * Shows a form for adding or editing a memorial reminder: event name, calendar type, date, time,
 * reminder channel, repeat count, a yearly flag, a remark and one background picture. initData
 * builds three fixed option lists of value and label pairs. Picker callbacks in onClick store the
 * chosen value in a public cur* field and show its label in the matching TextView. A positive id
 * from the arguments switches to edit mode, where loadData fetches the reminder and fills both the
 * cur* fields and the labels. OK validates the cur* fields, shows a loading dialog, uploads a
 * photo only if one is selected, then requestRemind calls add or modify on CommonVM, whose
 * observers close the dialog, notify the listener and pop.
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
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.dialog.DatePickerDialog;
import com.gallabex.park.pages.life.model.Remind;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.IOSSwitch;
import com.gallabex.park.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class AddRemindFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Called after a successful add or edit, right before the fragment pops itself.
     */
    public interface OnCompletedListener {
        void onCompleted();
    }
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rlEventName)
    RelativeLayout rlEventName;
    @BindView(R.id.etEventName)
    EditText etEventName;
    @BindView(R.id.rlDateType)
    RelativeLayout rlDateType;
    @BindView(R.id.tvDateType)
    TextView tvDateType;
    @BindView(R.id.rlRemindDate)
    RelativeLayout rlRemindDate;
    @BindView(R.id.tvRemindDate)
    TextView tvRemindDate;
    @BindView(R.id.rlRemindTime)
    RelativeLayout rlRemindTime;
    @BindView(R.id.tvRemindTime)
    TextView tvRemindTime;
    @BindView(R.id.rlRemindType)
    RelativeLayout rlRemindType;
    @BindView(R.id.tvRemindType)
    TextView tvRemindType;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.bgaSortableNinePhotoLayout)
    BGASortableNinePhotoLayout photosSnpl;
    @BindView(R.id.rlRepeatType)
    RelativeLayout rlRepeatType;
    @BindView(R.id.tvRepeatType)
    TextView tvRepeatType;
    @BindView(R.id.switchEveryYear)
    IOSSwitch switchEveryYear;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.statusView)
    View statusView;

    private PhotoChooseHelper photoChooseHelper;

    private OnCompletedListener onCompletedListener;

    public void setOnCompletedListener(OnCompletedListener listener) {
        onCompletedListener = listener;
    }

    /**
     * Defaults to -1; only values above 0 select edit mode, so 0 and negative ids both mean add.
     */
    public int id = -1;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Filled in initData; the values go into the cur* fields and the request, while the labels are
     * only displayed.
     */
    private ArrayList<LabelValueModel> dateTypeList;
    private ArrayList<LabelValueModel> remindTypeList;
    private ArrayList<LabelValueModel> repeatTypeList;

    /**
     * putInt unboxes remindId, so a null argument throws a NullPointerException here.
     */
    public static AddRemindFragment newInstance(Integer remindId) {
        AddRemindFragment fragment = new AddRemindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", remindId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_remind;
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("ID", -1);
        }
        dateTypeList = Lists.newArrayList();
        // Calendar type values: 1 for the Gregorian calendar and 2 for the lunar calendar.
        dateTypeList.add(new LabelValueModel(1L, "公历"));
        dateTypeList.add(new LabelValueModel(2L, "农历"));

        remindTypeList = Lists.newArrayList();
        // Channel values 1 to 3; validation in onClick only requires a value above 0.
        remindTypeList.add(new LabelValueModel(1L, "不提醒(免费)"));
        remindTypeList.add(new LabelValueModel(2L, "APP消息推送(免费)"));
        remindTypeList.add(new LabelValueModel(3L, "短信(收费0.1yuan-0.3yuan)"));

        repeatTypeList = Lists.newArrayList();
        repeatTypeList.add(new LabelValueModel(1L, "提醒1次"));
        repeatTypeList.add(new LabelValueModel(2L, "提醒3次"));
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        topBar.setTitle(id > 0 ? "编辑提醒" : "新增提醒");
        topBar.showBlackBackIcon(getOnBackClickListener());
        rlEventName.setOnClickListener(this);
        rlDateType.setOnClickListener(this);
        rlRemindDate.setOnClickListener(this);
        rlRemindTime.setOnClickListener(this);
        rlRemindType.setOnClickListener(this);
        rlRepeatType.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // The switch state is kept as 1 or 0 because the request sends yearRemind as an integer.
        switchEveryYear.setOnSwitchStateChangeListener(isOn -> curYearRemind = isOn ? 1 : 0);
        photoChooseHelper = new PhotoChooseHelper(this, photosSnpl, 1);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        if (id > 0) {
            // For each type, the value is stored first and the label is then found by comparing
            // option values with the returned long; if no option matches, the cur* field still
            // holds the server value while the label keeps its old text.
            getViewModel().getRemindDetailLD().observe(this, state -> {
                dismissTipDialog();
                if(state == null) {
                    return;
                }
                etEventName.setText(state.eventName);
                curDateType = state.dateType;
                for(LabelValueModel model : dateTypeList) {
                    if(model.value == state.dateType.longValue()) {
                        tvDateType.setText(model.label);
                    }
                }
                curRemindType = state.remindType;
                for(LabelValueModel model : remindTypeList) {
                    if(model.value == state.remindType.longValue()) {
                        tvRemindType.setText(model.label);
                    }
                }
                curRepeatType = state.repeatType;
                for(LabelValueModel model : repeatTypeList) {
                    if(model.value == state.repeatType.longValue()) {
                        tvRepeatType.setText(model.label);
                    }
                }

                // A null yearRemind or any value other than 1 becomes 0, and the switch is set to
                // match so a later toggle overwrites the same field.
                curYearRemind = (state.yearRemind != null && state.yearRemind == 1) ? 1 : 0;
                switchEveryYear.setOn(curYearRemind == 1);

                // Date and time go into the cur* fields as well as the views, because validation
                // and requestRemind read only the fields.
                curRemindDate = state.remindDate;
                tvRemindDate.setText(state.remindDate);

                curRemindTime = state.remindTime;
                tvRemindTime.setText(state.remindTime);
                etRemark.setText(state.remark);

                if(!TextUtils.isEmpty(state.background)) {
                    photoChooseHelper.setData(Lists.newArrayList(state.background));
                }
            });

            getViewModel().getRemindModifyLD().observe(this, state -> {
                dismissTipDialog();
                if (state == null) {
                    return;
                }
                ToastUtils.showShort("编辑成功");
                if(onCompletedListener != null) {
                    onCompletedListener.onCompleted();
                }
                pop();
            });
            // The dialog is closed by the detail observer registered above.
            showTipDialogForLoading();
            Remind remind = new Remind();
            // The detail lookup sets remindId, while requestRemind sets remind.id for a modify.
            remind.remindId = id;
            getViewModel().remindDetail(remind);
        }
        // The add observer is registered in both modes; edit mode observes modify as well.
        getViewModel().getRemindAddLD().observe(this, state -> {
            dismissTipDialog();
            if (state == null) {
                return;
            }
            ToastUtils.showShort("添加成功");
            if(onCompletedListener != null) {
                onCompletedListener.onCompleted();
            }
            pop();
        });
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Form state read by the OK validation and requestRemind; each field is null until picked or
     * loaded, except curYearRemind, which starts at 0 (off).
     */
    public Long curDateType;
    public String curRemindDate;
    public String curRemindTime;
    public Long curRemindType;
    public Long curRepeatType;
    public Integer curYearRemind = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlDateType:
                // show dialog
                if (dateTypeList != null && !dateTypeList.isEmpty()) {
                    // The index is ignored; only the item's value and label are kept.
                    PickerHelper.showSinglePicker(getActivity(), dateTypeList, (index, item) -> {
                        curDateType = item.value;
                        tvDateType.setText(item.label);
                    });
                }
                break;
            case R.id.rlRemindDate:
                // A new date picker is created on each click, and the chosen date string is stored
                // unchanged.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance();
                datePickerDialog.setOnSelectedListener(date -> {
                    curRemindDate = date;
                    tvRemindDate.setText(date);
                });
                datePickerDialog.show(getChildFragmentManager());

                break;
            case R.id.rlRemindTime:
                // show dialog
                Integer hour = null;
                Integer minute = null;
                if (curRemindTime != null) {
                    String[] split = curRemindTime.split(":");
                    hour = Integer.parseInt(split[0]);
                    minute = Integer.parseInt(split[1]);
                }

                PickerHelper.showTimePicker(getActivity(), hour, minute, (hour1, minute1) -> {
                    // The time is joined without zero padding: hour 9 and minute 5 give "9:5",
                    // which the split above parses back to 9 and 5.
                    String remindTime = hour1 + ":" + minute1;
                    curRemindTime = remindTime;
                    tvRemindTime.setText(remindTime);
                });
                break;
            case R.id.rlRemindType:
                if (remindTypeList != null && !remindTypeList.isEmpty()) {
                    PickerHelper.showSinglePicker(getActivity(), remindTypeList, (index, item) -> {
                        curRemindType = item.value;
                        tvRemindType.setText(item.label);
                    });
                }
                break;
            case R.id.rlRepeatType:
                if (repeatTypeList != null && !repeatTypeList.isEmpty()) {
                    PickerHelper.showSinglePicker(getActivity(), repeatTypeList, (index, item) -> {
                        curRepeatType = item.value;
                        tvRepeatType.setText(item.label);
                    });
                }
                break;
            case R.id.tvOk:
                // Checks run in a fixed order and the first failure toasts and returns: name,
                // date, time, calendar type, channel, repeat; the type checks reject null and any
                // value <= 0.
                String eventName = ViewUtil.getText(etEventName);
                if(TextUtils.isEmpty(eventName)) {
                    ToastUtils.showShort("请输入纪念时间名称");
                    return;
                }
                if(TextUtils.isEmpty(curRemindDate)) {
                    ToastUtils.showShort("请选择提醒日期");
                    return;
                }
                if(TextUtils.isEmpty(curRemindTime)) {
                    ToastUtils.showShort("请选择提醒时间");
                    return;
                }
                if(curDateType == null || curDateType <= 0) {
                    ToastUtils.showShort("请选择日历类型");
                    return;
                }

                if(curRemindType == null || curRemindType <= 0) {
                    ToastUtils.showShort("请选择提醒方式");
                    return;
                }

                if(curRepeatType == null || curRepeatType <= 0) {
                    ToastUtils.showShort("请选择提醒频率");
                    return;
                }
                showTipDialogForLoading();

                // Without a selected photo the upload is skipped and requestRemind gets a null
                // list, so background is sent as null.
                if (photoChooseHelper.getItemCount() > 0) {
                    photoChooseHelper.uploadSelectedPhoto(getViewModel(), urls -> requestRemind(eventName, urls));
                } else {
                    requestRemind(eventName, null);
                }
                break;
        }
    }

    /**
     * Builds the request from the cur* fields, keeps only the first uploaded URL as background and
     * reads the remark from its view at send time; an id above 0 sends a modify with that id,
     * otherwise an add.
     */
    public void requestRemind(String eventName, List<String> list) {
        Remind remind = new Remind();
        remind.eventName = eventName;
        remind.dateType = curDateType;
        remind.remindDate = curRemindDate;
        remind.remindTime = curRemindTime;
        remind.remindType = curRemindType;
        remind.repeatType = curRepeatType;
        remind.background = list != null && !list.isEmpty() ? list.get(0) : null;
        remind.yearRemind = curYearRemind;
        remind.remark = ViewUtil.getText(etRemark);

        if(id > 0) {
            remind.id = id;
            getViewModel().remindModify(remind);
        } else {
            getViewModel().remindAdd(remind);
        }
    }
}
