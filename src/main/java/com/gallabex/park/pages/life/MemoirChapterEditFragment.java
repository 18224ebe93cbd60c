/*
 * Creates or edits one chapter of a memoir, and the chapter id given to newInstance picks the
 * mode: zero or less means a new chapter, while a positive id loads the existing chapter into the
 * form. loadData registers LiveData observers on the shared CommonVM before it sends any request,
 * so the detail, add, update and config results fill the form or close the page. Saving checks
 * name, content and price type, then uploads the chosen photos through PhotoChooseHelper. After
 * that it sends one MemoirRequest to add or update, and on success it notifies
 * OnEditCompletedListener and pops the fragment. Linked memorials live in a chip-style adapter:
 * they are added from a search page and removed with their delete icon.
 */
package com.gallabex.park.pages.life;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.enums.PriceType;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.helper.PickerHelper;
import com.gallabex.park.model.AppConfig;
import com.gallabex.park.model.LabelValueModel;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.adapter.ChapterMemorialAdapter;
import com.gallabex.park.pages.life.model.MemoirRequest;
import com.gallabex.park.pages.park.SearchResultFragment;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.MoneyUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SolveEditTextScrollClash;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * The fragment handles its own clicks and watches text changes in the content field, which drive
 * the character counter.
 */
public class MemoirChapterEditFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, TextWatcher {
    @BindView(R.id.etChapterName)
    EditText etChapterName;
    @BindView(R.id.etChapterContent)
    EditText etChapterContent;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvTextCount)
    TextView tvTextCount;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.svContainer)
    ScrollView svContainer;
    @BindView(R.id.bgaPhotoLayout)
    BGASortableNinePhotoLayout bgaPhotoLayout;
    @BindView(R.id.rlPriceType)
    RelativeLayout rlPriceType;
    @BindView(R.id.tvPriceType)
    TextView tvPriceType;
    @BindView(R.id.rlMemorial)
    RelativeLayout rlMemorial;
    @BindView(R.id.rvMemorial)
    RecyclerView rvMemorial;
    private PhotoChooseHelper photoChooseHelper;
    /**
     * Selected price type value. It stays null until the user chooses one in the picker or the
     * chapter detail supplies one, and save is refused while it is null.
     */
    private Long curPriceType;
    private ChapterMemorialAdapter chapterMemorialAdapter;

    /**
     * Keeps -1 when no arguments are given.
     */
    private int memoirId = -1;
    /**
     * Every mode check in this class treats zero or less as add mode and a positive value as edit
     * mode.
     */
    private int memoirChapterId = -1;
    /**
     * afterTextChanged adds num to the content length to build the counter text, and maxNum is the
     * limit it enforces; with num at 0 and 120 characters typed, the counter reads 120/500.
     */
    private int num = 0;
    private int maxNum = 500;
    /**
     * Latest text from onTextChanged, which afterTextChanged reads to decide whether to trim.
     */
    private CharSequence inputText;
    private int selectionStart;
    private int selectionEnd;
    /**
     * Memo cost per bound memorial, shown in the confirmation dialog. It starts at "100" and is
     * replaced once the config response arrives.
     */
    private String memoAccount = "100";

    /**
     * Options for the price type picker, one per PriceType, filled in initData.
     */
    private ArrayList<LabelValueModel> labelValueModels = Lists.newArrayList();

    /**
     * Optional; when it is null, a successful save just pops the page.
     */
    private OnEditCompletedListener onEditCompletedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_chapter_edit;
    }

    public void setOnEditCompletedListener(OnEditCompletedListener onEditCompletedListener) {
        this.onEditCompletedListener = onEditCompletedListener;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stores both ids in the arguments under the keys that initData reads back. Pass a chapter id
     * of zero or less to create a new chapter.
     */
    public static MemoirChapterEditFragment newInstance(int memoirId, int memoirChapterId) {

        Bundle args = new Bundle();
        args.putInt("MEMOIR_ID", memoirId);
        args.putInt("MEMOIR_CHAPTER_ID", memoirChapterId);

        MemoirChapterEditFragment fragment = new MemoirChapterEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        // Without arguments both ids stay at -1, which leaves the screen in add mode.
        if (getArguments() != null) {
            memoirChapterId = getArguments().getInt("MEMOIR_CHAPTER_ID", -1);
            memoirId = getArguments().getInt("MEMOIR_ID", -1);
        }

        // Each PriceType becomes one option holding its value and label, in enum order.
        for (PriceType s : PriceType.values()) {
            labelValueModels.add(new LabelValueModel(s.value, s.label));
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // The title follows the same mode rule as loadData and save.
        topBar.setTitle(memoirChapterId <= 0 ? "新增章节" : "修改章节");
        topBar.showBlackBackIcon(getOnBackClickListener());

        tvSave.setOnClickListener(this);

        // The price field's text is later parsed with Double.valueOf on save.
        MoneyUtil.setMoneyFormat(etPrice);

        etChapterContent.setOnTouchListener(new SolveEditTextScrollClash(etChapterContent));
        etChapterContent.addTextChangedListener(this);

        OverScrollDecoratorHelper.setUpOverScroll(svContainer);

        // The helper holds the photos shown in bgaPhotoLayout. onActivityResult forwards picker
        // results to it, and save uploads through it.
        photoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayout, 1);

        rlPriceType.setOnClickListener(this);
        rlMemorial.setOnClickListener(this);

        // Lays memorials out in wrapping horizontal rows of at most five chips, each centered.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.CENTER_VERTICAL)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set maximum views count in a particular row
                .setMaxViewsInRow(5)
                //set gravity resolver where you can determine gravity for item in position.
                //This method have priority over previous method
                .setGravityResolver(position -> Gravity.CENTER)
                //a layoutOrientation of layout manager
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                // row strategy for views in completed row
                .setRowStrategy(1)
                // whether strategy is applied to last row
                .withLastRow(true)
                .build();
        rvMemorial.setLayoutManager(chipsLayoutManager);

        chapterMemorialAdapter = new ChapterMemorialAdapter();
        rvMemorial.setAdapter(chapterMemorialAdapter);
        // Removing the last chip hides the list; it shows again when memorials are loaded from the
        // detail or picked.
        chapterMemorialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivDelete) {
                adapter.remove(position);
                if (adapter.getData().size() <= 0) {
                    rvMemorial.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the photo helper each activity result so the photos it picked reach the layout.
        photoChooseHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Observers are registered before any request goes out. In add mode only the add result is
        // observed and nothing is fetched.
        if (memoirChapterId <= 0) {
            getViewModel().getAddMemoirChapterLD().observe(this, addMemoirChapter -> {
                dismissTipDialog();
                // A null result counts as failure: the dialog is dismissed and the page stays
                // open.
                if (addMemoirChapter == null) {
                    return;
                }
                ToastUtils.showShort("新增成功");

                if (onEditCompletedListener != null) {
                    onEditCompletedListener.onEditCompleted();
                }

                pop();
            });
        } else {
            // Fills the form from the fetched chapter. The loading dialog shown below is closed
            // here, whether or not the fetch succeeded.
            getViewModel().getDetailMemoirChapterLD().observe(this, detailMemoirChapter -> {
                dismissTipDialog();
                if (detailMemoirChapter == null) {
                    ToastUtils.showShort("数据获取失败");
                    return;
                }

                etChapterName.setText(detailMemoirChapter.chapterName);
                etChapterContent.setText(detailMemoirChapter.content);
                // When the chapter has no price type, curPriceType stays null and the user must
                // pick one before saving.
                if (detailMemoirChapter.priceType != null) {
                    curPriceType = detailMemoirChapter.priceType;
                    tvPriceType.setText(PriceType.getLabel(curPriceType));
                }
                etPrice.setText(String.valueOf(detailMemoirChapter.price));

                if (detailMemoirChapter.pictures != null) {
                    photoChooseHelper.setData(Lists.newArrayList(detailMemoirChapter.pictures));
                }

                // Full Memorial records are reduced to SimpleMemorial (id, avatar, name), which is
                // the shape the adapter holds and the shape save reads ids from.
                if (detailMemoirChapter.memorials != null && detailMemoirChapter.memorials.size() > 0) {
                    List<SimpleMemorial> temp = Lists.newArrayList();
                    for (Memorial memorial : detailMemoirChapter.memorials) {
                        SimpleMemorial tempMemorial = new SimpleMemorial();
                        tempMemorial.memorialId = memorial.memorialId;
                        tempMemorial.avatar = memorial.avatar;
                        tempMemorial.name = memorial.name;
                        temp.add(tempMemorial);
                    }
                    chapterMemorialAdapter.setNewData(temp);
                    rvMemorial.setVisibility(View.VISIBLE);
                }
            });

            getViewModel().getUpdateMemoirChapterLD().observe(this, updateMemoirChapter -> {
                dismissTipDialog();
                if (updateMemoirChapter == null) {
                    return;
                }
                ToastUtils.showShort("修改成功");

                if (onEditCompletedListener != null) {
                    onEditCompletedListener.onEditCompleted();
                }

                pop();
            });

            // The detail request goes out only after the three observers are in place.
            showTipDialogForLoading();
            MemoirRequest memoirRequest = new MemoirRequest();
            memoirRequest.memoirId = memoirId;
            memoirRequest.memoirChapterId = memoirChapterId;
            getViewModel().detailMemoirChapter(memoirRequest);
        }

        // The value of config 128 becomes the per-memorial cost text; until it arrives, the
        // default "100" is shown.
        getViewModel().getCommonConfigLD().observe(this, commonConfig -> {
            memoAccount = commonConfig.value;
        });

        AppConfig appConfig = new AppConfig();
        appConfig.configId = 128;
        getViewModel().commonConfig(appConfig);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlPriceType:
                // The picked option sets both the value sent on save and the label shown.
                PickerHelper.showSinglePicker(getActivity(), labelValueModels, (options1, item) -> {
                    curPriceType = item.value;
                    tvPriceType.setText(item.label);
                });
                break;
            case R.id.tvSave:
                String name = ViewUtil.getText(etChapterName);
                String content = ViewUtil.getText(etChapterContent);
                String price = ViewUtil.getText(etPrice);

                // Checks run in order, and the first failure shows a toast and stops. An empty
                // price is allowed.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入章节名称");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入章节内容");
                    return;
                }

                if (curPriceType == null) {
                    ToastUtils.showShort("请选择阅读收费类型");
                    return;
                }

                // The loading dialog stays up through the upload and the request, and the add or
                // update observer dismisses it.
                showTipDialogForLoading();

                // Photos are uploaded first; the request is built only in the callback, using the
                // pictures list that the upload returns.
                photoChooseHelper.uploadSelectedPhoto(getViewModel(), pictures -> {

                    // Sends the ids of the memorials currently shown as chips, in display order.
                    List<SimpleMemorial> allData = chapterMemorialAdapter.getData();
                    List<Long> memorialIds = Lists.newArrayList();
                    for (SimpleMemorial memorial : allData) {
                        memorialIds.add(memorial.memorialId);
                    }

                    MemoirRequest memoirRequest = new MemoirRequest();
                    memoirRequest.memoirId = memoirId;
                    memoirRequest.chapterName = name;
                    memoirRequest.content = content;
                    // An empty price is sent as 0; otherwise the text is parsed, so "9.90" becomes
                    // 9.9.
                    memoirRequest.price = TextUtils.isEmpty(price) ? 0D : Double.valueOf(price);
                    memoirRequest.priceType = curPriceType;
                    memoirRequest.pictures = pictures;
                    memoirRequest.memorialIds = memorialIds;

                    // A positive chapter id adds that id to the request and updates; otherwise the
                    // chapter is added.
                    if (memoirChapterId > 0) {
                        memoirRequest.memoirChapterId = memoirChapterId;
                        getViewModel().updateMemoirChapter(memoirRequest);
                    } else {
                        getViewModel().addMemoirChapter(memoirRequest);
                    }
                });
                break;

            case R.id.rlMemorial:
                // Asks the user to confirm the memo cost before opening the search. Cancel only
                // closes the dialog.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("每绑定1个记忆馆需要消耗" + memoAccount + "memo，是否继续？")
                        .setCancelable(false)
                        .addAction("取消", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();

                            SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(
                                    "", true);
                            searchResultFragment.setOnSelectedListener(result -> {
                                if (result != null && result.size() > 0) {
                                    // Each result is checked against a copy of the list taken
                                    // before any are added, so memorials already shown are
                                    // skipped. For example, with existing ids 3 and 5 and a result
                                    // of 5 and 7, only 7 is added.
                                    List<SimpleMemorial> curData = Lists.newArrayList(chapterMemorialAdapter.getData());

                                    for (SimpleMemorial memorial : result) {
                                        boolean alreadyExist = false;
                                        for (SimpleMemorial chapterMemorial : curData) {
                                            // Ids are compared with compareTo, so matching is by
                                            // value rather than by boxed object identity.
                                            if (chapterMemorial.memorialId.compareTo(memorial.memorialId) == 0) {
                                                alreadyExist = true;
                                                break;
                                            }
                                        }

                                        if (!alreadyExist) {
                                            chapterMemorialAdapter.addData(memorial);
                                        }
                                    }
                                }
                                // The list is shown whenever it holds anything after the
                                // selection, even if nothing new was added.
                                if (chapterMemorialAdapter.getData().size() > 0) {
                                    rvMemorial.setVisibility(View.VISIBLE);
                                }
                            });
                            ViewUtil.startPage(searchResultFragment);
                        })
                        .show();

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Records the current text for the length check in afterTextChanged.
        inputText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter updates on every change, for example 120 characters shows 120/500.
        int length = s.length();
        int totalNum = num + length;
        tvTextCount.setText(totalNum + "/" + maxNum);

        selectionStart = etChapterContent.getSelectionStart();
        selectionEnd = etChapterContent.getSelectionEnd();
        // Above maxNum, it deletes from one before the caret to the selection end, resets the text
        // and restores the caret. For example, typing a 501st character at the end removes
        // characters 500 to 501 and leaves the caret at 500.
        if (inputText.length() > maxNum) {
            int tempSelection = selectionStart - 1;
            s.delete(selectionStart - 1, selectionEnd);
            etChapterContent.setText(s);
            etChapterContent.setSelection(tempSelection);

            ToastUtils.showShort("最多输入500字");
        }
    }

    /**
     * Called after a successful add or update, just before the page pops.
     */
    public interface OnEditCompletedListener {
        void onEditCompleted();
    }
}
