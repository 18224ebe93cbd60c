/*
 * Shows the page for one memorial id. It loads the memorial's details and grave address through
 * CommonVM, fills the header views from the details, and scrolls the memorial's comments as
 * danmaku items in danMaContainer. Each LiveData observer registered in loadData dismisses the
 * loading tip and ignores a null result, and the two memorial requests are sent only after every
 * observer is registered. Tapping ivMemory queries the user's bag and opens MemoryBagDialog; the
 * chosen item and text are posted as a comment, which is then appended to memorialComments and
 * added to the danmaku. memorialComments, memorialAddress and userComment are shared between these
 * callbacks.
 */
package com.gallabex.park.pages.park;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.MapHelper;
import com.gallabex.park.model.User;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.park.dialog.GraveNavigateDialog;
import com.gallabex.park.pages.park.dialog.MemoryBagDialog;
import com.gallabex.park.pages.park.dialog.PresentsDialog;
import com.gallabex.park.pages.park.model.CommentRequest;
import com.gallabex.park.pages.park.model.MemorialAddress;
import com.gallabex.park.pages.park.model.MemorialComment;
import com.gallabex.park.pages.park.model.MemorialRequest;
import com.gallabex.park.pages.park.model.MemoryInfo;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.DisplayUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * Its view fields are filled by id through the BindView annotations, assigned in
 * MemoPageFragment_ViewBinding and set back to null when that binding is cleared.
 */
public class MemoPageFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    @BindView(R.id.rlRing)
    RelativeLayout rlRing;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.llDesc)
    LinearLayout llDesc;
    @BindView(R.id.tvOperationTitle)
    TextView tvOperationTitle;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivTopYuan)
    ImageView ivTopYuan;
    @BindView(R.id.ivRing)
    ImageView ivRing;
    @BindView(R.id.tvHotValue)
    TextView tvHotValue;
    @BindView(R.id.tvSubscribeCount)
    TextView tvSubscribeCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.ivWill)
    ImageView ivWill;
    @BindView(R.id.ivMemory)
    ImageView ivMemory;
    @BindView(R.id.statusView)
    View statusView;
    /**
     * Read from the MEMORIAL_ID argument in initData; it stays -1 when no arguments are set, and
     * that value is still sent in every request built here.
     */
    private long memorialId = -1;
    @BindView(R.id.danMaContainer)
    DanMuView danMaContainer;
    /**
     * Starts as an empty list in initData, is replaced by the server's list only when that list is
     * non-empty, and grows by one after each successful post.
     */
    private List<MemorialComment> memorialComments;
    /**
     * Null until the address query returns, and passed to GraveNavigateDialog as it stands at that
     * moment.
     */
    private MemorialAddress memorialAddress;
    /**
     * Text of the last submitted comment, kept so the post-success observer can show it once the
     * request returns.
     */
    private String userComment = "";
    /**
     * From the JUMP_FLAG argument; when true, loadData starts the memory flow as soon as the
     * requests are sent.
     */
    private boolean jumpToMemoPageFlag = false;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stores only MEMORIAL_ID, so JUMP_FLAG reads as false in initData.
     */
    public static MemoPageFragment newInstance(long memorialId) {
        MemoPageFragment fragment = new MemoPageFragment();
        Bundle args = new Bundle();
        args.putLong("MEMORIAL_ID", memorialId);
        fragment.setArguments(args);
        return fragment;
    }

    public static MemoPageFragment newInstance(long memorialId, boolean jumpFlag) {
        MemoPageFragment fragment = new MemoPageFragment();
        Bundle args = new Bundle();
        args.putLong("MEMORIAL_ID", memorialId);
        args.putBoolean("JUMP_FLAG", jumpFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            this.memorialId = getArguments().getLong("MEMORIAL_ID", -1);
            this.jumpToMemoPageFlag = getArguments().getBoolean("JUMP_FLAG", false);
        }
        memorialComments = Lists.newArrayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memo_page;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.showTransparent();
        topBar.showWhiteBackIcon(getOnBackClickListener());
        // The right action and ivAddress both open the same navigation dialog.
        topBar.setRightAction(R.drawable.ic_red_grave, v -> showGraveNavigateDialog());
        ivMemory.setOnClickListener(this);
        ivWill.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        // Registers addDanMuToContainer with prepare so the danmaku view can call back and add
        // every comment currently in memorialComments.
        danMaContainer.prepare(this::addDanMuToContainer);
    }

    /**
     * Hands the latitude, longitude and address text picked in the dialog to MapHelper.navigate
     * together with the host activity.
     */
    private void showGraveNavigateDialog() {
        GraveNavigateDialog dialog = GraveNavigateDialog.newInstance(memorialAddress);
        dialog.setOnNavigateListener((latitude, longitude, address) -> {
            MapHelper.navigate(getActivity(), latitude, longitude, address);
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Memorial details fill the header and the danmaku through setMemoryInfo.
        getViewModel().getMemoryMemorialLD().observe(this, memoryInfo -> {
            dismissTipDialog();
            if (memoryInfo == null) {
                return;
            }
            setMemoryInfo(memoryInfo);
        });
        // Any non-null value counts as success. The local comment is built from the cached user
        // and userComment, and nothing is appended when no user is cached.
        getViewModel().getMemorialCommentAddLD().observe(this, aBoolean -> {
            dismissTipDialog();
            if (aBoolean == null) {
                return;
            }
            ToastUtils.showShort("留言成功");
            User user = CacheUtil.getUser();
            if (user != null) {
                MemorialComment comment = new MemorialComment();
                comment.comment = userComment;
                SimpleUserInfo userInfo = new SimpleUserInfo();
                userInfo.avatar = user.avatar;
                userInfo.nickname = user.nickname;
                comment.userInfo = userInfo;
                memorialComments.add(comment);
                addDanMuModel(comment);
            }
        });
        getViewModel().getMemorialMemoryPresentLD().observe(this, present -> {
            dismissTipDialog();
            if (present == null) {
                return;
            }
            // Non-null present result only shows a short toast.
            ToastUtils.showShort("记忆成功");
        });
        getViewModel().getQueryMemorialAddressLD().observe(this, address -> {
            dismissTipDialog();
            if (address == null) {
                return;
            }
            // Cached so later navigation dialogs open with the grave's address.
            this.memorialAddress = address;
        });
        // Bag query result, requested from onClick. The dialog gets its own ArrayList copy, and
        // choosing a bag builds a CommentRequest from the bag's sku and spu ids, the count and the
        // text, then posts it.
        getViewModel().getQueryUserBagLD().observe(this, userBags -> {
            dismissTipDialog();
            if (userBags == null) {
                return;
            }
            MemoryBagDialog dialog = MemoryBagDialog.newInstance(Lists.newArrayList(userBags));
            dialog.setOnMemoryClickListener((bag, count, content) -> {
                showTipDialogForLoading();
                CommentRequest request = new CommentRequest();
                request.memorialId = memorialId;
                request.goodsAmount = count;
                request.goodsSkuId = bag.goodsSkuId;
                request.goodsSpuId = bag.goodsSpuId;
                request.comment = content;
                // Saved before posting so the success observer above shows the same text.
                userComment = content;
                getViewModel().memorialCommentAdd(request);
            });
            dialog.show(getChildFragmentManager());
        });
        // One loading tip covers both requests; whichever observer fires first dismisses it.
        showTipDialogForLoading();
        MemorialRequest request = new MemorialRequest();
        request.memorialId = memorialId;
        getViewModel().memoryMemorial(request);
        getViewModel().queryMemorialAddress(request);

        // With JUMP_FLAG the tip is dismissed at once and the ivMemory handler runs, which shows a
        // new tip and queries the bag while the memorial requests may still be pending.
        if (jumpToMemoPageFlag) {
            dismissTipDialog();
            ivMemory.callOnClick();
        }
    }

    private void setMemoryInfo(MemoryInfo memoryInfo) {
        GlideUtil.showAvatar(ivAvatar, memoryInfo.avatar);
        tvName.setText(memoryInfo.name);
        // Text has the form " (born-died)", built from the years that ViewUtil.getYear takes from
        // bornDate and dieDate.
        tvYear.setText(" (" + ViewUtil.getYear(memoryInfo.bornDate) + "-" + ViewUtil.getYear(memoryInfo.dieDate) + ")");
        setLevelWidgetStatus(memoryInfo);
        // The ring shows only for grade 5 or above, so grade 4 hides it and grade 5 shows it.
        if (memoryInfo.grade >= 5) {
            ivRing.setVisibility(View.VISIBLE);
        } else {
            ivRing.setVisibility(View.GONE);
        }
        tvHotValue.setText(ViewUtil.formatHotValue(memoryInfo.hotIndex));
        tvSubscribeCount.setText(String.valueOf(memoryInfo.subscribeCount));
        tvCommentCount.setText(String.valueOf(memoryInfo.commentCount));
        setUpDanmu(memoryInfo.comments);
    }

    /**
     * A null or empty list keeps the current one, including comments posted locally; a non-empty
     * list replaces it and every entry is pushed to the danmaku.
     */
    private void setUpDanmu(List<MemorialComment> comments) {
        if (comments != null && comments.size() > 0) {
            this.memorialComments = comments;
            addDanMuToContainer();
        }
    }

    public void addDanMuToContainer() {
        // Adds one model per comment in the current list.
        for (MemorialComment comment : memorialComments) {
            addDanMuModel(comment);
        }
    }

    /**
     * Builds one danmaku item: white 13dp text to the right of an 18dp avatar, drawn over the
     * shape_barrage_bg background.
     */
    private void addDanMuModel(MemorialComment comment) {
        DanMuModel model = new DanMuModel();
        model.setDisplayType(1);
        model.setPriority(50);
        model.marginLeft = DisplayUtil.dp2px(30);
        model.textSize = DisplayUtil.dp2px(13);
        model.textColor = Color.WHITE;
        model.textMarginLeft = DisplayUtil.dp2px(5);
        model.text = comment.comment;
        int size = DisplayUtil.dp2px(18);
        model.avatarStrokes = false;
        model.avatarWidth = size;
        model.avatarHeight = size;
        SimpleUserInfo userInfo = comment.userInfo;
        // With an avatar URL, Glide loads a circle-cropped 18dp bitmap and sets model.avatar in
        // onResourceReady, after this method has returned. Otherwise ic_default_avatar is
        // converted right away through drawable2Bitmap.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.avatar)) {
            Glide.with(AppContext.getApplication())
                    .asBitmap()
                    .apply(new RequestOptions().circleCrop())
                    .load(userInfo.avatar)
                    .into(new SimpleTarget<Bitmap>(size, size) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            model.avatar = resource;
                        }
                    });
        } else {
            model.avatar = drawable2Bitmap(ContextCompat.getDrawable(AppContext.getApplication(),R.drawable.ic_default_avatar));
        }
        model.textBackground = ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.shape_barrage_bg);
        model.textBackgroundMarginLeft = DisplayUtil.dp2px(22);
        model.textBackgroundPaddingTop = DisplayUtil.dp2px(3);
        model.textBackgroundPaddingBottom = DisplayUtil.dp2px(3);
        model.textBackgroundPaddingRight = DisplayUtil.dp2px(15);
        // Speed is (3.5 up to 8.5) / 800 of the screen width, since Math.random is in [0, 1). On a
        // 1080-pixel-wide screen that gives about 4.7 up to just under 11.5.
        model.setSpeed((float) ((Math.random() * 5 + 3.5) / 800) * DisplayUtil.SCREEN_WIDTH_PIXELS);
        // The view field is null once the bindings are cleared, so a late call adds nothing.
        if (danMaContainer != null) danMaContainer.add(model);
    }

    /**
     * Returns a BitmapDrawable's own bitmap and draws a NinePatchDrawable into a new bitmap at its
     * intrinsic size. Any other drawable type gives null.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // ARGB_8888 keeps transparency when the drawable is not opaque; RGB_565 is chosen only
            // for opaque ones.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * A resource id of -1 from ViewUtil.getLevelDrawableRes hides the level badge and clears its
     * click listener; any other id is shown as the badge image.
     */
    private void setLevelWidgetStatus(MemoryInfo result) {
        int resId = ViewUtil.getLevelDrawableRes(result.grade);
        if (resId == -1) {
            ivLevel.setVisibility(View.GONE);
            ivLevel.setOnClickListener(null);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(resId);
        }
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    /**
     * Releases the danmaku view before the base teardown; the null check covers bindings that were
     * already cleared.
     */
    @Override
    public void onDestroy() {
        if (danMaContainer != null) {
            danMaContainer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the bag query; its result opens MemoryBagDialog through the observer in
            // loadData.
            case R.id.ivMemory:
                showTipDialogForLoading();
                getViewModel().queryUserBag();
                break;
            case R.id.ivWill:
                break;
            case R.id.ivGift:
                // The gift dialog is given only the memorial id.
                PresentsDialog dialog = PresentsDialog.newInstance(memorialId);
                dialog.show(getChildFragmentManager());
                break;
            case R.id.ivAddress:
                showGraveNavigateDialog();
                break;
        }
    }
}
