/*
 * Shows one memorial's profile screen, identified by the id passed in through the fragment
 * arguments. initData reads the id, initView wires the toolbar buttons and header, and loadData
 * registers LiveData observers on CommonVM before firing the detail request. When the detail
 * arrives, setMemorialInfo fills the header, album strip, tag cloud and a six-page tab pager.
 * Follow, report, QR-code and address results come back through the same view model; each observer
 * closes the loading tip and, for follow and unfollow, updates the follow button and its click
 * listener.
 */
package com.gallabex.park.pages.park;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.helper.ImmersionBarHelper;
import com.gallabex.park.helper.MapHelper;
import com.gallabex.park.helper.PermissionHelper;
import com.gallabex.park.helper.PhotoChooseHelper;
import com.gallabex.park.helper.ShareHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.park.adapter.MemorialAlbumAdapter;
import com.gallabex.park.pages.park.dialog.GraveNavigateDialog;
import com.gallabex.park.pages.park.dialog.QrCodeDialog;
import com.gallabex.park.pages.park.dialog.ReportDialog;
import com.gallabex.park.pages.park.model.CommentRequest;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.pages.park.model.MemorialAlbum;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.system.AppConstants;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.randomtag.KeywordsFlow;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 亡者记忆馆
 */
public class MemorialPageFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.rlRing)
    RelativeLayout rlRing;
    @BindView(R.id.ivRing)
    ImageView ivRing;
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.tvHotValue)
    TextView tvHotValue;
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.tvRankCount)
    TextView tvRankCount;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.ivMemory)
    ImageView ivMemory;
    @BindView(R.id.tvMemory)
    TextView tvMemory;
    @BindView(R.id.llMemory)
    LinearLayout llMemory;
    @BindView(R.id.llDesc)
    LinearLayout llDesc;
    @BindView(R.id.keywordsFlow)
    KeywordsFlow keywordsFlow;
    @BindView(R.id.rvRelation)
    RecyclerView rvRelation;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    View statusView;
    /**
     * Rebuilt on every detail result by setupChildFragmentPager, so it always holds the six pages
     * for the latest MemorialInfo.
     */
    private List<IFragmentPager> fragmentPagerList;
    /**
     * Set from the memorial name once the detail loads; stays empty before that, which makes
     * showShareDialog skip adding the suffix.
     */
    private String shareTitle = "";
    private String shareImageUrl = "";
    private MemorialAlbumAdapter memorialAlbumAdapter;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivFakeImage)
    ImageView ivFakeImage;
    /**
     * Stays -1 when the fragment was created without arguments, and that value is then sent
     * unchanged in every request and in the share and QR links.
     */
    private long memorialId = -1;
    public static final String SHARE_URL = AppEnv.BASE_URL + "share/memorial";
    /**
     * Null until the address query observer stores a result; only the VIVO build issues that
     * query.
     */
    private MemorialAddress memorialAddress;
    /**
     * When true, loadData opens the memo page straight away instead of leaving the user on this
     * screen.
     */
    private boolean jumpToMemoPageFlag = false;

    /**
     * Stores only the id, so initData reads the jump flag with its false default.
     */
    public static MemorialPageFragment newInstance(long memorialId) {
        MemorialPageFragment fragment = new MemorialPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores the jump flag read back in initData.
     */
    public static MemorialPageFragment newInstance(long memorialId, boolean flag) {
        MemorialPageFragment fragment = new MemorialPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("MEMORIAL_ID", memorialId);
        bundle.putBoolean("JUMP_FLAG", flag);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withPaddingTop(toolbar);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        if (getArguments() != null) {
            memorialId = getArguments().getLong("MEMORIAL_ID", -1);
            jumpToMemoPageFlag = getArguments().getBoolean("JUMP_FLAG", false);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        toolbarTitle.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(getOnBackClickListener());

        ivShare.setImageResource(R.drawable.ic_share_white);
        ivShare.setOnClickListener(v -> showShareDialog());

        ivQrCode.setImageResource(R.drawable.ic_qrcode);
        ivQrCode.setOnClickListener(this);

        ivRight.setImageResource(R.drawable.ic_report);
        ivRight.setOnClickListener(v -> showReportDialog());

        llMemory.setOnClickListener(this);
        // The VIVO build reuses the memory entry as an address entry; onClick makes the same check
        // so that its click opens grave navigation instead.
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {
            ivMemory.setImageResource(R.drawable.ic_grave);
            tvMemory.setText("地址");
        }

        setupAppBarLayout();
    }

    private void setupAppBarLayout() {
        // Fade in the toolbar and status bar background as the header collapses
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            // Alpha grows linearly with how far the app bar has collapsed. An offset of half of
            // APP_BAR_SCROLL_HEIGHT gives 0.5, and any collapse past that constant is clamped to
            // 1.0, fully opaque.
            float alpha = Math.min(1.0f, Math.abs(offset * 1.0f) / AppConstants.Number.APP_BAR_SCROLL_HEIGHT);
            int color = ViewUtil.getRealColor(R.color.red_FF696D);

            // The listener can fire while views are unbound, so each view is checked before use.
            if (statusView != null) {
                statusView.setBackgroundColor(ViewUtil.changeAlpha(color, alpha));
            }
            if (toolbar != null) {
                toolbar.setBackgroundColor(ViewUtil.changeAlpha(color, alpha));
            }
        });
    }

    private void showShareDialog() {
        // Works on a local copy so the suffix is not appended to the field again on every share.
        String shareTitle = this.shareTitle;
        // Adds the 记忆馆 suffix only when the title is non-empty and lacks it, so a title already
        // ending in it is not doubled.
        if (!TextUtils.isEmpty(shareTitle) && !shareTitle.contains("记忆馆")) {
            shareTitle += "记忆馆";
        }
        User user = CacheUtil.getUser();
        // With no cached user the parameter is sent empty. For user 7 and memorial 42 the link
        // ends in ?shareUserId=7&memorialId=42.
        String userId = user != null ? String.valueOf(user.userId) : "";
        String shareUrl = SHARE_URL + "?shareUserId=" + userId + "&memorialId=" + memorialId;

        ShareHelper.withMediaPanel(getActivity(), shareImageUrl, shareUrl, shareTitle, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void showReportDialog() {
        ReportDialog dialog = ReportDialog.newInstance();
        dialog.setOnReportTypeClickListener((reportType, reportContent) -> {
            // The loading tip opened here is closed by the report observer registered in loadData.
            showTipDialogForLoading();
            CommentRequest request = new CommentRequest();
            request.memorialId = memorialId;
            request.reportType = reportType;
            request.reportContent = reportContent;
            getViewModel().memorialReport(request);
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // Observers are attached before any request below is sent, so the first results are not
        // missed; every observer closes the loading tip, even when its value is null.
        getViewModel().getMemorialDetailLD().observe(this, memorialInfo -> {
            dismissTipDialog();
            if (memorialInfo == null) {
                return;
            }
            setMemorialInfo(memorialInfo);
        });

        // Fires only after a follow request; a null value leaves the button unchanged.
        getViewModel().getMemorialAttentionLD().observe(this, success -> {
            dismissTipDialog();
            if (success == null) {
                return;
            }
            ToastUtils.showShort("关注成功");

            setFollowWidgetStatus(true);
        });

        getViewModel().getMemorialAttentionCancelLD().observe(this, success -> {
            dismissTipDialog();
            if (success == null) {
                return;
            }
            ToastUtils.showShort("取消成功");

            setFollowWidgetStatus(false);
        });

        getViewModel().getMemorialReportLD().observe(this, report -> {
            dismissTipDialog();
            if (report == null) {
                return;
            }
            ToastUtils.showShort("举报成功");
        });

        // Only stores the address; the grave navigation dialog reads it when the memory entry is
        // clicked.
        getViewModel().getQueryMemorialAddressLD().observe(this, address -> {
            dismissTipDialog();
            if (address == null) {
                return;
            }
            memorialAddress = address;
        });

        // One loading tip covers the detail request; the VIVO address query shares it, and
        // whichever observer fires first closes it.
        showTipDialogForLoading();
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        getViewModel().memorialDetail(request);
        if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {
            getViewModel().queryMemorialAddress(request);
        }
        // The jump runs right after the requests are sent, without waiting for the detail; the tip
        // is closed first so it does not stay over the memo page.
        if (jumpToMemoPageFlag) {
            dismissTipDialog();
            ViewUtil.startPage(MemoPageFragment.newInstance(memorialId, true));
        }
    }

    private void setMemorialInfo(MemorialInfo info) {
        toolbarTitle.setText(info.memorialName);
        tvId.setVisibility(View.VISIBLE);
        // tvId may start hidden in the layout, so it is shown only once there is an id to display.
        tvId.setText("ID: " + info.id);
        tvName.setText(info.name);
        // Builds a range such as (1930-2010) from the year parts of the birth and death dates
        // returned by ViewUtil.getYear.
        tvDate.setText("(" + ViewUtil.getYear(info.bornDate) + "-" + ViewUtil.getYear(info.dieDate) + ")");
        GlideUtil.showBlurImage(ivBackground, info.avatar);
        GlideUtil.showAvatar(ivAvatar, info.avatar);
        // The hidden ivFakeImage also gets the avatar, because the QR code flow in onClick
        // captures its drawing cache as the centre image.
        GlideUtil.showAvatar(ivFakeImage, info.avatar);

        setMemorialAlbumWidgetStatus(info);
        // The ring around the avatar is shown only for grade 5 and above; grade 4 hides it.
        if (info.grade >= 5) {
            ivRing.setVisibility(View.VISIBLE);
        } else {
            ivRing.setVisibility(View.GONE);
        }

        tvHotValue.setText(ViewUtil.formatHotValue(Double.valueOf(info.hotIndex)));
        tvSubscribe.setText(String.valueOf(info.subscribeCount));
        tvRankCount.setText(String.valueOf(info.rank));

        setLevelWidgetStatus(info);
        // The server marks a followed memorial with attentioned == 1; any other value shows the
        // follow state.
        setFollowWidgetStatus(info.attentioned == 1);

        setupChildFragmentPager(info);

        ivShare.setVisibility(View.VISIBLE);
        ivQrCode.setVisibility(View.VISIBLE);

        shareTitle = info.memorialName;
        shareImageUrl = info.avatar;

        // Marks the ring's current layout bounds as a zone the keyword cloud should keep clear, so
        // tags do not cover the avatar.
        keywordsFlow.setIsolateZone(new RectF(rlRing.getLeft(), rlRing.getTop(), rlRing.getRight(), rlRing.getBottom()));
        // A null or empty tag list skips the cloud completely, and empty strings in the list are
        // not fed.
        if (info.tags != null && !info.tags.isEmpty()) {
            keywordsFlow.setDuration(2000);
            for (int i = 0; i < info.tags.size(); i++) {
                String tag = info.tags.get(i);
                if (!TextUtils.isEmpty(tag)) keywordsFlow.feedKeyword(tag);
            }
            keywordsFlow.go2Show(1);
        }
    }

    private void setupChildFragmentPager(MemorialInfo info) {
        // A fresh list is created each time, so a later detail result replaces the pages rather
        // than adding to them.
        fragmentPagerList = Lists.newArrayList();
        xTabLayout.setxTabDisplayNum(fragmentPagerList.size());

        fragmentPagerList.add(LifeStoryChildFragment.newInstance(info.lifeStory));
        fragmentPagerList.add(CommentChildFragment.newInstance(memorialId));
        fragmentPagerList.add(WorkChildFragment.newInstance(memorialId));
        fragmentPagerList.add(WorkLinkChildFragment.newInstance(memorialId));
        fragmentPagerList.add(RelationChildFragment.newInstance(memorialId));
        fragmentPagerList.add(TradeChildFragment.newInstance(memorialId));

        // Setting the limit to the page count, six, keeps every child page alive while the user
        // switches tabs.
        vpContainer.setOffscreenPageLimit(fragmentPagerList.size());
        vpContainer.setAdapter(new TabAdapter(getChildFragmentManager(), fragmentPagerList));
        xTabLayout.setupWithViewPager(vpContainer);
    }

    private void setMemorialAlbumWidgetStatus(MemorialInfo info) {
        // A memorial with no albums leaves the horizontal strip without an adapter, so nothing is
        // shown there.
        if (info.albums != null && info.albums.size() > 0) {
            memorialAlbumAdapter = new MemorialAlbumAdapter();
            rvRelation.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvRelation.setAdapter(memorialAlbumAdapter);
            // Album taps are handled by onItemClick in this fragment.
            memorialAlbumAdapter.setOnItemClickListener(this);

            memorialAlbumAdapter.setNewData(info.albums);

            OverScrollDecoratorHelper.setUpOverScroll(rvRelation, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        }
    }

    private void setLevelWidgetStatus(MemorialInfo info) {
        int drawableId = ViewUtil.getLevelDrawableRes(info.grade);
        // ViewUtil returns -1 when the grade has no level badge, and the badge is then hidden.
        if (drawableId == -1) {
            ivLevel.setVisibility(View.GONE);
            ivLevel.setOnClickListener(null);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(drawableId);
        }
    }

    /**
     * true draws the followed state: a white outline with 已关注 and no icon. false draws the red
     * outlined 关注 button.
     */
    private void setFollowWidgetStatus(boolean flag) {
        if (flag) {
            llFollow.setBackgroundResource(R.drawable.shape_white_stroke_bg);
            ivFollow.setVisibility(View.GONE);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ViewUtil.getRealColor(R.color.white));
        } else {
            llFollow.setBackgroundResource(R.drawable.shape_red_stroke_bg);
            ivFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("关注");
            tvFollow.setTextColor(ViewUtil.getRealColor(R.color.red_FF696D));
        }
        // The click action is swapped along with the look, so a tap always sends the opposite
        // request of the current state.
        setFollowClickListener(flag);
    }

    private void setFollowClickListener(boolean flag) {
        // Both listeners are built before any state is set, so switching between them never yields
        // null.
        llFollow.setOnClickListener(flag ? unFollowClickListener : followClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memorial_page;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Sends a follow request; the attention observer then flips the button to followed.
     */
    public View.OnClickListener followClickListener = v -> {
        showTipDialogForLoading();
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        getViewModel().memorialAttention(request);
    };

    /**
     * Sends an unfollow request; the cancel observer flips the button back to follow.
     */
    public View.OnClickListener unFollowClickListener = v -> {
        showTipDialogForLoading();
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        getViewModel().memorialAttentionCancel(request);
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivQrCode:
                // The tip stays up until createQrCode delivers its bitmap, and the dialog is shown
                // empty meanwhile.
                showTipDialogForLoading();
                QrCodeDialog dialog = QrCodeDialog.newInstance();
                // Saving to storage is asked for only when the user taps download, and the bitmap
                // is written only after the permission request succeeds.
                dialog.setOnDownloadClickListener(bitmap -> PermissionHelper.with(this)
                        .setNotification("读写存储卡权限说明", "应用需要读写存储卡权限，用于保存生成的记忆馆的二维码图片。", ImmersionBarHelper.getStatusBarHeight(this))
                        .request(() -> ViewUtil.saveBitmapToImage(getActivity(), bitmap), Manifest.permission.MANAGE_EXTERNAL_STORAGE));
                dialog.show(getChildFragmentManager());
                // Captures the avatar set on ivFakeImage, so it is best done after the detail has
                // loaded.
                Bitmap drawingCache = ViewUtil.getMagicDrawingCache(getContext(), ivFakeImage, false);
                // The QR content carries type=1 and the memorial id as relationId; for id 42 it
                // ends in ?type=1&relationId=42.
                String content = AppEnv.QR_CODE_PREFIX + "?type=1&relationId=" + memorialId;
                // The captured image is placed on a white background before it is given to the QR
                // generator; the callback closes the tip and fills the dialog.
                getViewModel().createQrCode(content, ViewUtil.bg2WhiteBitmap(drawingCache, true), qrBitmap -> {
                    dismissTipDialog();
                    dialog.setQrBitmap(qrBitmap);
                });
                break;

            case R.id.llMemory:
                // On VIVO the dialog gets memorialAddress, which is still null if the address
                // query has not returned.
                if (AppEnv.CURRENT_TAG == AppEnv.VersionTag.VIVO) {
                    showGraveNavigateDialog();
                } else {
                    ViewUtil.startPage(MemoPageFragment.newInstance(memorialId));
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item shown in the strip is a MemorialAlbum, so the adapter's data is read back as
        // that type.
        List<MemorialAlbum> dataList = adapter.getData();
        if (dataList == null) {
            return;
        }
        List<String> imageUrlList = Lists.newArrayList();
        int previewPosition = 0;
        // Only albums with an image URL go into the preview, so the tapped index is remapped to
        // count only non-empty URLs before it. For albums [a, empty, c], a tap on c (position 2)
        // gives list [a, c] and preview index 1. A tap on the empty one (position 1) also gives 1
        // and opens c.
        for (int i = 0; i < dataList.size(); i++) {
            MemorialAlbum memorialAlbum = dataList.get(i);
            if (!TextUtils.isEmpty(memorialAlbum.imageUrl)) {
                if (i < position) previewPosition++;
                imageUrlList.add(memorialAlbum.imageUrl);
            }
        }
        PhotoChooseHelper.previewPhoto(this, Lists.newArrayList(imageUrlList), previewPosition);
    }

    private void showGraveNavigateDialog() {
        GraveNavigateDialog dialog = GraveNavigateDialog.newInstance(memorialAddress);
        // The map helper receives the coordinates and name that the dialog picks.
        dialog.setOnNavigateListener((lat, lng, name) -> MapHelper.navigate(getActivity(), lat, lng, name));
        dialog.show(getChildFragmentManager());
    }
}
