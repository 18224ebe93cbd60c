/*
 * Shows one memoir chapter (its title, selectable text, first picture and linked memorials) and
 * lets the reader move to the next or previous chapter, open the comments or open an editor.
 * newInstance writes the arguments and initData reads them back. initView wires the listeners and
 * the two memorial lists, and loadData subscribes to three LiveData streams of the CommonVM. Each
 * time the page becomes visible, onSupportVisible requests the chapter at the current position.
 * The memoirId and memoirChapterId fields act as that shared position: every request is built from
 * them, and next/previous results overwrite them through readChapter.
 */
package com.gallabex.park.pages.life;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.adapter.ChapterDetailMemorialAdapter;
import com.gallabex.park.pages.life.model.MemoirChapter;
import com.gallabex.park.pages.life.model.MemoirChapterRequest;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.pages.park.adapter.LegendAvatarAdapter;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.CustomPinchImageView;
import com.gallabex.park.widget.SquareImageView;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MemoirChapterDetailFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    /**
     * The edit flow in onClick calls this listener directly, so set it before the edit button can
     * be tapped, which is whenever readOnly is false.
     */
    public void setOnEditCompletedListener(OnEditCompletedListener onEditCompletedListener) {
        this.onEditCompletedListener = onEditCompletedListener;
    }



    /**
     * Callback fired when a chapter opened from this page for editing reports that editing is
     * complete.
     */
    public interface OnEditCompletedListener{
        void onEditCompleted();
    }

    @BindView(R.id.statusView)
    View statusView;
    /**
     * Uses the bound statusView as the status-bar placeholder for the immersion helper.
     */
    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }


    /**
     * Packs the arguments under the keys that initData reads back. memoirId and memoirChapterId
     * select the first chapter shown, readOnly picks the reader controls over the edit button, and
     * creatorId is passed only to the comment list.
     */
    public static MemoirChapterDetailFragment newInstance(String name, int memoirId, int memoirChapterId, boolean readOnly, long creatorId) {
        MemoirChapterDetailFragment fragment = new MemoirChapterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        bundle.putInt("MEMOIR_ID", memoirId);
        bundle.putInt("MEMOIR_CHAPTER_ID", memoirChapterId);
        bundle.putBoolean("READ_ONLY", readOnly);
        bundle.putLong("CREATOR_ID", creatorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPhoto)
    SquareImageView ivPhoto;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.llPre)
    LinearLayout llPre;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rvMemorial)
    RecyclerView rvMemorial;
    @BindView(R.id.rvMemorialThumbs)
    RecyclerView rvMemorialThumbs;

    /**
     * Adapter for the overlapping horizontal avatar strip that is shown while the memorial section
     * is collapsed.
     */
    private LegendAvatarAdapter legendAvatarAdapter;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivLargePhoto)
    CustomPinchImageView ivLargePhoto;
    @BindView(R.id.flLargePhoto)
    FrameLayout flLargePhoto;

    /**
     * If no arguments are present these defaults remain, and onSupportVisible then sends the -1
     * ids in its request.
     */
    private String name = "";
    private int memoirId = -1;
    private int memoirChapterId = -1;
    private boolean readOnly;
    private ChapterDetailMemorialAdapter chapterDetailMemorialAdapter;
    /**
     * First entry of the chapter's pictures, loaded into the full-screen viewer when ivPhoto is
     * tapped. It is left unchanged for a chapter without pictures, but ivPhoto is hidden in that
     * case.
     */
    private String curPhoto = "";
    private long creatorId = -1;//作者id

    @Override
    protected void initData(View view, Bundle bundle) {
        super.initData(view, bundle);
        // Each key falls back to the same default as its field, so a missing key leaves that field
        // at its initial value.
        if (getArguments() != null) {
            name = getArguments().getString("NAME", "");
            memoirId = getArguments().getInt("MEMOIR_ID", -1);
            memoirChapterId = getArguments().getInt("MEMOIR_CHAPTER_ID", -1);
            readOnly = getArguments().getBoolean("READ_ONLY", false);
            creatorId = getArguments().getLong("CREATOR_ID", -1);
        }
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        topBar.setTitle(name);
        topBar.showBlackBackIcon(getOnBackClickListener());
        OverScrollDecoratorHelper.setUpOverScroll(svContent);

        ivPhoto.setOnClickListener(this);
        llPre.setOnClickListener(this);
        llNext.setOnClickListener(this);
        llComment.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        rlHeader.setOnClickListener(this);

        // Read-only readers get the previous/next/comment bar and editors get only the edit
        // button, never both.
        tvEdit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        llControl.setVisibility(readOnly ? View.VISIBLE : View.GONE);


        ivLargePhoto.setOnClickListener(this);
        flLargePhoto.setOnClickListener(this);

        rvMemorial.setLayoutManager(new GridLayoutManager(getActivity(), AppConstants.Number.SPAN_COUNT));
        chapterDetailMemorialAdapter = new ChapterDetailMemorialAdapter();
        rvMemorial.setAdapter(chapterDetailMemorialAdapter);
        // Tapping a grid cell opens that memorial's page; a null item is ignored.
        chapterDetailMemorialAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            Memorial item = (Memorial) baseQuickAdapter.getItem(i);
            if (item == null)
                return;
            ViewUtil.startPage(MemorialPageFragment.newInstance(item.memorialId));
        });

        // Keeps the horizontal strip from nested-scrolling along with svContent and from taking
        // focus.
        rvMemorialThumbs.setNestedScrollingEnabled(false);
        rvMemorialThumbs.setHasFixedSize(true);
        rvMemorialThumbs.setFocusable(false);
        rvMemorialThumbs.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        legendAvatarAdapter = new LegendAvatarAdapter();
        rvMemorialThumbs.setAdapter(legendAvatarAdapter);
        rvMemorialThumbs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the last gets a right offset of minus 8dp, so it overlaps
                // the next one. With three memorials, positions 0 and 1 get -8dp and position 2
                // keeps 0.
                if (parent.getChildAdapterPosition(view) != legendAvatarAdapter.getData().size() - 1) {
                    outRect.right = -DisplayUtil.dp2px(8);
                }
            }
        });
        // Never intercepts, so touches pass through to the strip's items.
        rvMemorialThumbs.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }
        });

        // Applies the initial isExpand=true state: the full grid is shown and the avatar strip is
        // hidden.
        toggleMemorialVisible();
    }

    /**
     * True shows the full memorial grid and false shows the compact avatar strip; tapping rlHeader
     * flips it.
     */
    private boolean isExpand = true;
    private void toggleMemorialVisible() {
        if (isExpand) {//展开
            rvMemorialThumbs.setVisibility(View.GONE);
            rvMemorial.setVisibility(View.VISIBLE);
        } else {
            rvMemorialThumbs.setVisibility(View.VISIBLE);
            rvMemorial.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a chapter and jumps back to the top. Both memorial adapters are cleared and the
     * arrow hidden before refilling, so a chapter without memorials does not keep the previous
     * chapter's list. With a null or empty list, both views stay empty and the arrow stays gone.
     */
    public void updateChapterContent(MemoirChapter data) {
        svContent.scrollTo(0,0);
        tvTitle.setText(data.chapterName);
        tvContent.setText(data.content);
        tvContent.setTextIsSelectable(true);
        if (data.pictures != null && !data.pictures.isEmpty()) {
            this.curPhoto = data.pictures.get(0);
            GlideUtil.showImageFit(ivPhoto, this.curPhoto);
            ivPhoto.setVisibility(View.VISIBLE);
        } else
            ivPhoto.setVisibility(View.GONE);

        chapterDetailMemorialAdapter.setNewData(null);
        legendAvatarAdapter.setNewData(null);
        ivArrow.setVisibility(View.GONE);
        if (data.memorials != null && data.memorials.size() > 0) {
            chapterDetailMemorialAdapter.setNewData(data.memorials);
            legendAvatarAdapter.setNewData(data.memorials);
            ivArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles next/previous results. It shows the chapter, then moves the position to its memoirId
     * and id, so the following next/previous request and the reload in onSupportVisible start from
     * it.
     */
    public void readChapter(MemoirChapter data) {
        // Carries this page's read-only mode onto the loaded chapter model.
        if(readOnly)
            data.readOnly = true;
        updateChapterContent(data);
        memoirId = data.memoirId;
        memoirChapterId = data.id;
    }

    @Override
    protected void loadData(Bundle bundle) {
        super.loadData(bundle);
        // The initial read only renders and leaves the position unchanged. Each observer closes
        // the loading dialog first, even when the result is null.
        getViewModel().getReadMemoirChapterLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null)
                return;
            updateChapterContent(data);
        });
        getViewModel().getChapterReadNextLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null)
                return;
            readChapter(data);
        });
        getViewModel().getChapterReadPreLD().observe(this, data -> {
            dismissTipDialog();
            if (data == null)
                return;
            readChapter(data);
        });
    }

    /**
     * Runs each time the page becomes visible, including on return from the edit or comment pages.
     * It requests the chapter at the current position again, so the shown chapter is fetched
     * afresh.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showTipDialogForLoading();
        MemoirChapterRequest memoirChapterRequest = new MemoirChapterRequest();
        memoirChapterRequest.memoirId = memoirId;
        memoirChapterRequest.memoirChapterId = memoirChapterId;
        getViewModel().readMemoirChapter(memoirChapterRequest);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    private OnEditCompletedListener onEditCompletedListener;
    /**
     * Smoothly scrolls the content back to the top when run.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            svContent.smoothScrollTo(0,0);
        }
    };

    /**
     * Dispatches by view id every click listener set in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flLargePhoto:
            case R.id.ivLargePhoto:
                // Tapping the overlay or the enlarged image closes the full-screen viewer and
                // switches the status-bar font style to true, undoing the false that was set when
                // the viewer opened.
                immersionBarHelper.setStatusBarFontStyle(true);
                flLargePhoto.setVisibility(View.GONE);
                ivLargePhoto.setVisibility(View.GONE);
                break;
            case R.id.ivPhoto:
                // Opens the full-screen viewer with curPhoto. It is reachable only while ivPhoto
                // is visible, that is, when the chapter has a picture.
                immersionBarHelper.setStatusBarFontStyle(false);
                GlideUtil.showImageWithoutPlaceholder(ivLargePhoto, curPhoto);
                ivLargePhoto.setVisibility(View.VISIBLE);
                flLargePhoto.setVisibility(View.VISIBLE);
                break;
            case R.id.tvEdit:
                // Opens the editor for the chapter at the current position and forwards its
                // completion to this page's listener.
                MemoirChapterEditFragment chapterEditFragment = MemoirChapterEditFragment.newInstance(memoirId, memoirChapterId);
                chapterEditFragment.setOnEditCompletedListener(() -> onEditCompletedListener.onEditCompleted());
                ViewUtil.startPage(chapterEditFragment);
                break;
            //control
            case R.id.llNext:
                // Next and previous both send the current position. The results arrive in the
                // observers set in loadData, which pass them to readChapter.
                showTipDialogForLoading();
                MemoirChapterRequest memoirChapterRequest1 = new MemoirChapterRequest();
                memoirChapterRequest1.memoirId = memoirId;
                memoirChapterRequest1.memoirChapterId = memoirChapterId;
                getViewModel().chapterReadNext(memoirChapterRequest1);
                break;
            case R.id.llPre:
                showTipDialogForLoading();
                MemoirChapterRequest memoirChapterRequest2 = new MemoirChapterRequest();
                memoirChapterRequest2.memoirId = memoirId;
                memoirChapterRequest2.memoirChapterId = memoirChapterId;
                getViewModel().chapterReadPre(memoirChapterRequest2);
                break;
            case R.id.rlHeader:
                // Flips between the full grid and the avatar strip.
                isExpand = !isExpand;
                toggleMemorialVisible();
                break;
            case R.id.llComment:
                // creatorId from the arguments is passed through unchanged to the comment list.
                ViewUtil.startPage(MemoirCommentListFragment.newInstance(memoirId, creatorId));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memoir_chapter_detail;
    }
}
