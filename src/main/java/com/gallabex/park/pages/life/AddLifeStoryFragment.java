/*
 * Shows a form for adding or editing one life story chapter of a memorial, with a title, body text
 * and one cover picture. The ids passed to newInstance pick the mode: a negative chapter id means
 * add; any other value makes loadData fetch the chapter and fill the form. Saving checks both
 * texts, shows a loading dialog, uploads the selected photo through PhotoChooseHelper, then sends
 * an add or modify request through the shared CommonVM. The observers registered in loadData close
 * the dialog and, on a non-null result, show a toast, notify the OnCompletedListener and pop the
 * fragment.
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
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.model.LifeStoryRequest;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.SolveEditTextScrollClash;
import com.gallabex.park.widget.TopBar;

public class AddLifeStoryFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    /**
     * Lets the opener refresh its data after a successful add or modify; it is called just before
     * the fragment pops itself.
     */
    public interface OnCompletedListener {
        void onCompleted();
    }

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.etChapterName)
    EditText etChapterName;
    @BindView(R.id.etChapterContent)
    EditText etChapterContent;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.bgaPhotoLayoutCover)
    BGASortableNinePhotoLayout bgaPhotoLayoutCover;
    @BindView(R.id.statusView)
    View statusView;

    private PhotoChooseHelper photoChooseHelper;

    private OnCompletedListener onCompletedListener;

    public void setOnCompletedListener(OnCompletedListener listener) {
        onCompletedListener = listener;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stays -1 when no arguments are given; it is sent only with save requests, never with the
     * detail request.
     */
    private long memorialId = -1;

    /**
     * Mode switch: any negative value means add mode, so a chapter id of 0 is treated as edit
     * mode.
     */
    private long lifeStoryChapterId = -1;

    /**
     * Both ids go into the argument bundle so they survive re-creation of the fragment; pass -1 as
     * chapterId to open in add mode.
     */
    public static AddLifeStoryFragment newInstance(long memId, long chapterId) {
        AddLifeStoryFragment fragment = new AddLifeStoryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memId);
        bundle.putLong("LIFE_STORY_CHAPTER_ID", chapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_life_story;
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        super.initData(contentView, savedInstanceState);
        // Without arguments both ids keep their -1 default, which gives add mode.
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
            lifeStoryChapterId = getArguments().getLong("LIFE_STORY_CHAPTER_ID", -1);
        }
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // Uses the same < 0 test as loadData and onClick, so the title always matches the request
        // that will be sent.
        topBar.setTitle(lifeStoryChapterId < 0 ? "新增生平章节" : "修改生平章节");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvSave.setOnClickListener(this);
        etChapterContent.setOnTouchListener(new SolveEditTextScrollClash(etChapterContent));
        // The helper drives the nine-photo layout; onActivityResult forwards picker results to it,
        // and onClick later sends only the first uploaded URL.
        photoChooseHelper = new PhotoChooseHelper(this, bgaPhotoLayoutCover, 1);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Observers are registered per mode: add mode needs only the add result, while edit mode
        // watches the detail and modify results and requests the detail at once.
        if (lifeStoryChapterId < 0) {
            getViewModel().getMemorialLifeStoryChapterAddLD().observe(this, state -> {
                dismissTipDialog();
                // A null result only closes the dialog and leaves the form open with its input
                // intact.
                if (state == null) {
                    return;
                }
                ToastUtils.showShort("添加成功");
                if(onCompletedListener != null) {
                    onCompletedListener.onCompleted();
                }
                pop();
            });
        } else {
            getViewModel().getMemorialLifeStoryChapterDetailLD().observe(this, state -> {
                dismissTipDialog();
                if(state == null) {
                    return;
                }
                etChapterName.setText(state.title);
                etChapterContent.setText(state.detail);
                // The cover is preloaded only when the stored picture is non-empty, as a one-item
                // list.
                if(!TextUtils.isEmpty(state.picture)) {
                    photoChooseHelper.setData(Lists.newArrayList(state.picture));
                }
            });

            getViewModel().getMemorialLifeStoryChapterModifyLD().observe(this, state -> {
                dismissTipDialog();
                if (state == null) {
                    return;
                }
                ToastUtils.showShort("修改成功");
                if(onCompletedListener != null) {
                    onCompletedListener.onCompleted();
                }
                pop();
            });

            // The detail request carries only the chapter id; its answer reaches the detail
            // observer registered above.
            LifeStoryRequest request = new LifeStoryRequest();
            request.lifeStoryChapterId = lifeStoryChapterId;
            getViewModel().memorialLifeStoryChapterDetail(request);
        }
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                String chapterName = ViewUtil.getText(etChapterName);
                String chapterContent = ViewUtil.getText(etChapterContent);

                // Title is checked before content; the first empty field shows a toast and nothing
                // is uploaded or sent.
                if (TextUtils.isEmpty(chapterName)) {
                    ToastUtils.showShort("请输入生平章节标题");
                    return;
                }
                if (TextUtils.isEmpty(chapterContent)) {
                    ToastUtils.showShort("请输入生平章节内容");
                    return;
                }
                // The dialog stays up until one of the result observers in loadData dismisses it.
                showTipDialogForLoading();

                photoChooseHelper.uploadSelectedPhoto(getViewModel(), urls -> {
                    LifeStoryRequest request = new LifeStoryRequest();
                    request.memorialId = memorialId;
                    request.title = chapterName;
                    request.content= chapterContent;

                    // With no photo selected the URL list may be null or empty, and then picture
                    // stays unset.
                    if(urls != null && urls.size() > 0) {
                        request.picture = urls.get(0);
                    }

                    if(lifeStoryChapterId < 0) {
                        getViewModel().memorialLifeStoryChapterAdd(request);
                    } else {
                        // Only the modify request carries the chapter id; add sends just
                        // memorialId, title, content and picture.
                        request.lifeStoryChapterId = lifeStoryChapterId;
                        getViewModel().memorialLifeStoryChapterModify(request);
                    }
                });
                break;
        }
    }
}
