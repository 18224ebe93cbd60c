/*
 * Shows a single life-story chapter. Memorial and chapter ids arrive as fragment arguments and are
 * read into fields. loadData subscribes to the view model's chapter-detail LiveData and then sends
 * the request. Each emitted chapter fills the title, content and optional picture. A loading
 * dialog opens before every request and closes on every emission, null included. The edit button
 * opens AddLifeStoryFragment for the same ids and, on completion, repeats the request, so the
 * screen refreshes through the same observer.
 */
package com.gallabex.park.pages.life.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.AddLifeStoryFragment;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class LifeStoryDetailFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * -1 marks an id that was not supplied; it stays -1 when arguments are missing and is then
     * sent as-is in requests.
     */
    private long memorialId = -1;
    private long lifeStoryChapterId = -1;

    /**
     * Ids travel in the argument bundle so they are restored with the fragment; initData reads
     * them back under the same two keys.
     */
    public static LifeStoryDetailFragment newInstance(long memorialId, long lifeStoryChapterId) {

        LifeStoryDetailFragment fragment = new LifeStoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        bundle.putLong("LIFE_STORY_CHAPTER_ID", lifeStoryChapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);

        // Without arguments both ids keep their -1 defaults, and getLong also falls back to -1 for
        // a missing key.
        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
            lifeStoryChapterId = getArguments().getLong("LIFE_STORY_CHAPTER_ID", -1);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("详情");

        topBar.showBlackBackIcon(getOnBackClickListener());
        tvEdit.setOnClickListener(this);

        OverScrollDecoratorHelper.setUpOverScroll(svContent);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The observer is tied to this fragment's lifecycle and registered before the first
        // request, so every response, including reloads after an edit, lands here.
        getViewModel().getMemorialLifeStoryChapterDetailLD().observe(this, lifeStoryChapter -> {
            dismissTipDialog();
            // A null chapter only closes the dialog and leaves whatever was shown before in place.
            if (lifeStoryChapter == null) {
                return;
            }

            tvTitle.setText(lifeStoryChapter.title);
            tvContent.setText(lifeStoryChapter.detail);
            // The picture is optional: a null or empty value hides the image view instead of
            // loading it.
            if (!TextUtils.isEmpty(lifeStoryChapter.picture)) {
                GlideUtil.showImage(ivPicture, lifeStoryChapter.picture);
                ivPicture.setVisibility(View.VISIBLE);
            } else {
                ivPicture.setVisibility(View.GONE);
            }
        });
        requestChapterDetail();
    }

    /**
     * Public so the edit page's completion callback can reload; the result comes back through the
     * LiveData observed in loadData, not as a return value.
     */
    public void requestChapterDetail() {
        showTipDialogForLoading();
        LifeStoryRequest request = new LifeStoryRequest();
        // Only lifeStoryChapterId is set; the other request fields keep their defaults.
        request.lifeStoryChapterId = lifeStoryChapterId;
        getViewModel().memorialLifeStoryChapterDetail(request);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvEdit) {
            AddLifeStoryFragment fragment = AddLifeStoryFragment.newInstance(memorialId, lifeStoryChapterId);
            // The method reference makes this page reload after the edit completes, reusing the
            // same loading-dialog flow.
            fragment.setOnCompletedListener(this::requestChapterDetail);
            ViewUtil.startPage(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_story_detail;
    }
}
