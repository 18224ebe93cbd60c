/*
 * Lets the user create or edit an external-link work made of a title, a URL, a chosen memorial and
 * a public date. A positive workId from the arguments puts the page in edit mode. In that mode
 * loadData requests the work's detail and its observer fills the form; otherwise the date defaults
 * to today. Tapping save checks the four inputs in order, then sends either an update or an add
 * request through the shared view model. The matching observer closes the page once a non-null
 * result arrives. memorialId is the one value kept outside the views, set either by the detail
 * response or by the memorial search page.
 */
package com.gallabex.park.pages.life.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.enums.WorkType;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.model.MemorialLinkWork;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.pages.park.SearchResultFragment;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.util.DateUtils;

import java.util.Date;

/**
 * 添加外链
 *
 */
public class EditLinkWorkFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    /**
     * Id of the work being edited. A positive value means edit mode, and the list page passes -1
     * to create a new work.
     */
    private Integer workId;

    /**
     * Memorial the work belongs to. It stays null until the user picks one or the detail response
     * supplies a positive id, and save refuses to proceed while it is null.
     */
    private Long memorialId;
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static EditLinkWorkFragment newInstance(Integer workId) {
        EditLinkWorkFragment editLinkWorkFragment = new EditLinkWorkFragment();
        Bundle bundle = new Bundle();
        // putInt takes a primitive, so a null workId would fail here when it is unboxed; callers
        // pass -1 for a new work.
        bundle.putInt("WORK_ID", workId);
        editLinkWorkFragment.setArguments(bundle);
        return editLinkWorkFragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so workId is non-null after this whenever
            // arguments exist.
            workId = getArguments().getInt("WORK_ID");
        }
    }

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etLink)
    EditText etLink;

    @BindView(R.id.tvMemorial)
    TextView tvMemorial;
    @BindView(R.id.rlMemorial)
    RelativeLayout rlMemorial;

    @BindView(R.id.tvPublicTime)
    TextView tvPublicTime;
    @BindView(R.id.rlPublicTime)
    RelativeLayout rlPublicTime;

    @BindView(R.id.tvSave)
    TextView tvSave;


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Example: workId 12 gives the edit title, while -1 gives the add title.
        topBar.setTitle((workId != null && workId > 0 ? "编辑" : "添加") + "外链作品");
        topBar.showBlackBackIcon(getOnBackClickListener());
        rlMemorial.setOnClickListener(this);
        rlPublicTime.setOnClickListener(this);
        // Only a new work gets today's date as the default; in edit mode the date comes from the
        // detail response instead.
        if (workId == null || workId < 0) {
            tvPublicTime.setText(DateUtils.format(new Date(), "yyyy-MM-dd"));
        }
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // All three observers hide the loading dialog first. A null value leaves the page open
        // with the user's input intact.
        getViewModel().getMemorialWorkLinkAddLD().observe(this, memorialWork -> {
            dismissTipDialog();
            if (memorialWork == null) {
                return;
            }
            ToastUtils.showShort("添加成功");
            pop();
        });
        getViewModel().getMemorialWorkLinkUpdateLD().observe(this, memorialWork -> {
            dismissTipDialog();
            if (memorialWork == null) {
                return;
            }
            ToastUtils.showShort("修改成功");
            pop();
        });
        // Fills the form in edit mode. Memorial name and public time are only overwritten when
        // present, so an empty value keeps the text already shown.
        getViewModel().getMemorialWorkLinkDetailLD().observe(this, memorialLinkWork -> {
            dismissTipDialog();
            if (memorialLinkWork == null) {
                return;
            }
            etTitle.setText(memorialLinkWork.title);
            etLink.setText(memorialLinkWork.relateUrl);
            if (memorialLinkWork.memorialId != null && memorialLinkWork.memorialId > 0) {
                memorialId = memorialLinkWork.memorialId;
            }
            if (!TextUtils.isEmpty(memorialLinkWork.memorialName)) {
                tvMemorial.setText(memorialLinkWork.memorialName);
            }
            if (!TextUtils.isEmpty(memorialLinkWork.publicTime)) {
                tvPublicTime.setText(memorialLinkWork.publicTime);
            }
        });
        // The detail request runs after the observers are registered, so its result is delivered
        // to the observer above.
        if (workId != null && workId > 0) {
            showTipDialogForLoading();
            MemorialWork memorialWork = new MemorialWork();
            memorialWork.workId = workId;
            getViewModel().memorialWorkLinkDetail(memorialWork);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlMemorial: {
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance("", false);
                searchResultFragment.setOnSelectedListener(memorials -> {
                    // Only the first selected memorial is used; the listener relies on the list
                    // holding at least one entry.
                    SimpleMemorial simpleMemorial = memorials.get(0);
                    memorialId = simpleMemorial.memorialId;
                    tvMemorial.setText(simpleMemorial.name);
                });
                ViewUtil.startPage(searchResultFragment);
            }
            break;
            case R.id.rlPublicTime: {
                // Opens the date picker starting from the shown text, capped at 4000-12-31. The
                // picked values are joined as year-month-day and replace the shown date.
                PickerHelper.showYearMonthDayPicker(getActivity(), ViewUtil.getText(tvPublicTime), 4000, 12, 31,
                        (year, month, day) -> {
                            tvPublicTime.setText(String.format("%s-%s-%s", year, month, day));
                        });
            }
            break;
            case R.id.tvSave: {
                String title = ViewUtil.getText(etTitle);
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                String link = ViewUtil.getText(etLink);
                if (TextUtils.isEmpty(link)) {
                    ToastUtils.showShort("请输入链接");
                    return;
                }
                if (memorialId == null) {
                    ToastUtils.showShort("请选择记忆馆");
                    return;
                }
                // If the date text still equals the literal 请选择, no date was chosen.
                if (TextUtils.equals(ViewUtil.getText(tvPublicTime), "请选择")) {
                    ToastUtils.showShort("请选择公开时间");
                    return;
                }

                showTipDialogForLoading();
                MemorialLinkWork work = new MemorialLinkWork();
                work.memorialId = memorialId;
                work.name = title;
                work.url = link;
                // A date shown as yyyy-MM-dd is sent as a full timestamp by appending 00:00:00 as
                // the time of day.
                work.publicTime = ViewUtil.getText(tvPublicTime) + " 00:00:00";
                work.type = WorkType.LINK.typeId;

                // Uses the same positive-id test as the title: an existing work is updated by its
                // id, and anything else is added as new.
                if (workId != null && workId > 0) {
                    work.id = workId;
                    getViewModel().memorialWorkLinkUpdate(work);
                } else {
                    getViewModel().memorialWorkLinkAdd(work);
                }
            }
            break;
        }

    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_link_work;
    }
}
