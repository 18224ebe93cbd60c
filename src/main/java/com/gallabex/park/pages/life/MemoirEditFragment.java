/*
 * Screen for creating a memoir or editing an existing one, chosen by the id passed to newInstance.
 * initData reads that id and builds the price-type choices, initView wires the widgets, and
 * loadData registers observers on the shared CommonVM. For a positive id it requests the detail
 * and fills the form from it; otherwise it only waits for the add result. Save checks the form,
 * uploads the chosen avatar through PhotoChooseHelper, and then sends one MemoirRequest to either
 * updateMemoir or addMemoir. The picker callbacks store the chosen memorial and price type in
 * fields that are read at save time.
 */
package com.gallabex.park.pages.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.PriceType;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.model.MemoirRequest;
import com.gallabex.park.pages.park.SearchResultFragment;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SolveEditTextScrollClash;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 作品的创建和编辑
 */
public class MemoirEditFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, TextWatcher {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTextCount)
    TextView tvTextCount;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlPriceType)
    RelativeLayout rlPriceType;
    @BindView(R.id.tvPriceType)
    TextView tvPriceType;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.bgaPhotoLayoutAvatar)
    BGASortableNinePhotoLayout bgaPhotoLayoutAvatar;
    @BindView(R.id.tvMemorial)
    TextView tvMemorial;
    @BindView(R.id.rlMemorial)
    RelativeLayout rlMemorial;
    @BindView(R.id.tvPublicTime)
    TextView tvPublicTime;
    @BindView(R.id.rlPublicTime)
    RelativeLayout rlPublicTime;
    /**
     * Cursor range captured in afterTextChanged to locate the character to remove when the
     * description goes over the limit.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Latest full description text from onTextChanged. afterTextChanged checks its length against
     * maxNum.
     */
    private CharSequence inputText;
    private PhotoChooseHelper photoChooseHelper;
    /**
     * Stays -1 unless the arguments carry an id. initView and the save path treat a positive value
     * as edit mode.
     */
    private int memoirId = -1;
    /**
     * Added to the current length for the counter. It is never changed here, so the counter shows
     * the plain length.
     */
    private int num = 0;
    private int maxNum = 500;
    /**
     * Null until a memorial is picked or loaded from the detail, and sent as it is on save.
     */
    private Long memorialId;
    /**
     * Null until chosen in the picker or loaded from the detail, and sent as it is on save.
     */
    private Long curPriceType;//定价方式
    /**
     * Picker entries, filled once in initData from PriceType.
     */
    private ArrayList<LabelValueModel> labelValueModels = Lists.newArrayList();

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stores the id under "MEMOIR_ID", the same key initData reads back with a default of -1.
     */
    public static MemoirEditFragment newInstance(int memoirId) {
        MemoirEditFragment fragment = new MemoirEditFragment();
        Bundle args = new Bundle();
        args.putInt("MEMOIR_ID", memoirId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        if (getArguments() != null) {
            // initView and loadData both branch on memoirId, so it must be set here first.
            memoirId = getArguments().getInt("MEMOIR_ID", -1);
        }
        // Each PriceType becomes one picker entry, keeping its value and label together so the
        // picker callback can store both.
        for (PriceType priceType : PriceType.values()) {
            labelValueModels.add(new LabelValueModel(priceType.value, priceType.label));
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle(memoirId > 0 ? "修改作品" : "新增作品");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvSave.setOnClickListener(this);
        etContent.setOnTouchListener(new SolveEditTextScrollClash(etContent));
        etContent.addTextChangedListener(this);
        // The helper owns the avatar photo. Save later refuses to continue while it holds no item.
        photoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutAvatar, 1, true);
        OverScrollDecoratorHelper.setUpOverScroll(svContainer);
        rlMemorial.setOnClickListener(this);
        rlPublicTime.setOnClickListener(this);
        rlPriceType.setOnClickListener(this);
        // Only a new memoir gets today's date as the default public time. In edit mode the field
        // waits for the detail observer.
        if (memoirId < 0) {
            tvPublicTime.setText(DateUtils.format(new Date(), "yyyy-MM-dd"));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the helper receive the photo the user picked or shot.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // In add mode only the add result is observed. A null result closes the loading dialog but
        // keeps the page open, so the user can save again.
        if (memoirId <= 0) {
            this.getViewModel()
                    .getAddMemoirLD()
                    .observe(this, memoir -> {
                        dismissTipDialog();
                        if (memoir == null) {
                            return;
                        }
                        ToastUtils.showShort("新增成功");
                        pop();
                    });

        } else {
            this.getViewModel()
                    .getDetailMemoirLD()
                    .observe(this, memoirDetail -> {
                        dismissTipDialog();
                        if (memoirDetail == null) {
                            return;
                        }
                        etName.setText(memoirDetail.memoirName);
                        etContent.setText(memoirDetail.description);
                        // Existing values are only overwritten when the detail carries them, so a
                        // missing price type or memorial leaves the field unset.
                        if (memoirDetail.priceType != null) {
                            curPriceType = memoirDetail.priceType;
                            tvPriceType.setText(PriceType.getLabel(curPriceType));
                        }
                        if (memoirDetail.memorialInfo != null && memoirDetail.memorialInfo.memorialId != null) {
                            tvMemorial.setText(memoirDetail.memorialInfo.name);
                            memorialId = memoirDetail.memorialInfo.memorialId;
                        }
                        if (!TextUtils.isEmpty(memoirDetail.publicTime)) {
                            // The server time is converted with the yyyy-MM-dd pattern before
                            // display. That is the same form that save later extends with "
                            // 00:00:00".
                            tvPublicTime.setText(DateUtils.parse(memoirDetail.publicTime, "yyyy-MM-dd"));
                        }
                        if (!TextUtils.isEmpty(memoirDetail.avatar)) {
                            // The single avatar is wrapped in a one-element list for the photo
                            // layout.
                            photoChooseHelper.setData(Lists.newArrayList(memoirDetail.avatar));
                        }
                    });
            this.getViewModel()
                    .getUpdateMemoirLD()
                    .observe(this, memoir -> {
                        dismissTipDialog();
                        if (memoir == null) {
                            return;
                        }
                        ToastUtils.showShort("修改成功");
                        pop();
                    });
            // The loading dialog shown here is dismissed by the detail observer, whether or not
            // data arrives.
            showTipDialogForLoading();
            MemoirRequest memoirRequest = new MemoirRequest();
            memoirRequest.memoirId = memoirId;
            getViewModel().detailMeoir(memoirRequest);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlMemorial://选择纪念馆
                SearchResultFragment fragment = SearchResultFragment.newInstance("", false);
                fragment.setOnSelectedListener(list -> {
                    // Only the first selected memorial is used. Its id and name replace any
                    // earlier choice.
                    SimpleMemorial memorial = list.get(0);
                    this.memorialId = memorial.memorialId;
                    tvMemorial.setText(memorial.name);
                });
                ViewUtil.startPage(fragment);
                break;
            case R.id.rlPriceType:
                PickerHelper.showSinglePicker(getActivity(), labelValueModels, (index, item) -> {
                    curPriceType = item.value;
                    tvPriceType.setText(item.label);
                });
                break;
            case R.id.rlPublicTime:
                // The picker starts from the shown date. The result is joined with "%s" and no
                // zero padding, so month 3 becomes "3", not "03".
                PickerHelper.showYearMonthDayPicker(getActivity(), ViewUtil.getText(tvPublicTime), 4000, 12, 31, (year, month, day) -> {
                    tvPublicTime.setText((String.format("%s-%s-%s", year, month, day)));
                });
                break;
            case R.id.tvSave:
                // Name and content are read before the upload, so the request uses the text as it
                // was when Save was tapped.
                String name = ViewUtil.getText(etName);
                String content = ViewUtil.getText(etContent);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入作品名称");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入作品简介");
                    return;
                }
                // The public-time field still showing its placeholder text means no date was
                // chosen.
                if (TextUtils.equals(ViewUtil.getText(tvPublicTime), "请选择")) {
                    ToastUtils.showShort("请选择公开时间");
                    return;
                }
                if (photoChooseHelper.getItemCount() <= 0) {
                    ToastUtils.showShort("请上传作品头像");
                    return;
                }
                showTipDialogForLoading();
                // The request is built only after the upload succeeds. files.get(0) is the
                // uploaded avatar, and type, tags and price are fixed values.
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), files -> {

                    MemoirRequest request = new MemoirRequest();
                    request.memoirType = 1;
                    request.memoirName = name;
                    request.description = content;
                    request.tags = null;
                    request.price = 0.0;
                    request.avatar = files.get(0);
                    request.memorialId = memorialId;
                    request.priceType = curPriceType;
                    // The shown date gets a midnight time appended, giving "yyyy-MM-dd 00:00:00"
                    // for a picked or loaded date.
                    request.publicTime = ViewUtil.getText(tvPublicTime) + " 00:00:00";
                    // A positive id sends an update for that memoir. Anything else creates a new
                    // one, and the matching observer from loadData handles the result.
                    if (memoirId > 0) {
                        request.memoirId = memoirId;
                        getViewModel().updateMemoir(request);
                    } else {
                        getViewModel().addMemoir(request);
                    }
                });
                break;
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kept so afterTextChanged can test the full length after the edit.
        inputText = s;//实时记录输入内容
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows length over limit, for example 120 characters gives "120/500".
        int i = num + s.length();
        tvTextCount.setText(i + "/" + maxNum);
        selectionStart = etContent.getSelectionStart();
        selectionEnd = etContent.getSelectionEnd();
        // When a character takes the text past maxNum, the span from just before the cursor to the
        // selection end is removed. For example, typing the 501st character at the end deletes
        // index 500 and puts the cursor back at 500. setText runs this watcher again, but the text
        // is then within the limit, so nothing more is deleted.
        if (inputText.length() > maxNum) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart - 1;
            etContent.setText(s);
            etContent.setSelection(tempSelection);//恢复光标位置
            ToastUtils.showShort("最多输入" + maxNum + "字");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_edit;
    }
}
