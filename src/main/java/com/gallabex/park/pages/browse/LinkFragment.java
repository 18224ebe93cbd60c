/*
 * Shows a feed of linked memorial works one web page at a time, inside an embedded web view with a
 * bottom bar for next, previous, like, report, share, opening the memorial page and adding a link.
 * loadData builds the web view helper, subscribes to the view model's live data and then requests
 * the first work. Every next or previous result flows into updateWidgets, which stores the current
 * work, refreshes the bar and loads its URL. The local history list only counts how many steps
 * back are allowed, because the previous work itself comes from the view model. On destroy the
 * fragment posts the index it was created with in a bottom-bar switch event.
 */
package com.gallabex.park.pages.browse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.helper.ShareHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.helper.X5WebViewHelper;
import com.gallabex.park.pages.life.link.EditLinkWorkFragment;
import com.gallabex.park.pages.life.model.MemorialLinkWork;
import com.gallabex.park.pages.life.model.MemorialWork;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.pages.park.dialog.ReportDialog;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.X5WebViewLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.framework.android.core.event.BusUtil;

import java.util.LinkedList;

public class LinkFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {

    /**
     * Script injected when a video is ready to autoplay, with its branch chosen by substrings of
     * the page URL. On the first matched host it only clicks the play icon. On all other pages it
     * hides host-specific poster, placeholder or shade overlays where they match, then makes the
     * first video element visible and calls play() if it is paused. It uses const and optional
     * chaining, so the web view engine must support ES2020.
     */
    public static final String JS_AUTO_PLAY = "const url=window.location.href||\"\";if(url.indexOf(\"douyin\")>-1){const pi=document.querySelector(\".play-icon\");if(pi){pi.click()}}else{if(url.indexOf(\"163.com\")>-1){const poster=document.querySelector(\".poster\");if(poster){poster.style.display=\"none\"}const ve=document.querySelector(\".container video\");if(ve){ve.style.display=\"block\"}const fig=document.querySelector(\"figure.u-img-placeholder\");if(fig){fig.style.display=\"none\"}}else if(url.indexOf(\"haokan\")>-1){const shade=document.querySelector(\".video-player-shade\");if(shade){shade.style.display=\"none\"}}const v=document.getElementsByTagName(\"video\")[0];if(v?.paused){v.style.display=\"block\";v.play()}}";
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivReport)
    ImageView ivReport;
    @BindView(R.id.webView)
    X5WebViewLayout webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivPre)
    ImageView ivPre;
    @BindView(R.id.ivMemory)
    ImageView ivMemory;
    @BindView(R.id.ivPlus)
    ImageView ivPlus;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.llPre)
    LinearLayout llPre;
    @BindView(R.id.llMemory)
    LinearLayout llMemory;
    @BindView(R.id.llPlus)
    LinearLayout llPlus;
    @BindView(R.id.llThumb)
    LinearLayout llThumb;
    @BindView(R.id.tvAgreeNum)
    TextView tvAgreeNum;

    /**
     * Set from the INDEX argument written by newInstance and left at -1 when no arguments exist.
     * onDestroy sends it back in the bottom-bar switch event.
     */
    private int fromIndex = -1;

    /**
     * Work currently on screen, set only by updateWidgets. It stays null until the first result
     * arrives, which is why share, memorial and like check it first.
     */
    private MemorialWork memorialWork;

    private X5WebViewHelper x5WebViewHelper;

    /**
     * Works left behind by pressing next, newest first. Its size limits how many previous presses
     * are accepted.
     */
    private LinkedList<MemorialWork> historyList = Lists.newLinkedList();

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * Stores fromIndex under the INDEX key, which initData reads back.
     */
    public static LinkFragment newInstance(int fromIndex) {
        Bundle args = new Bundle();

        LinkFragment presenter = new LinkFragment();
        args.putInt("INDEX", fromIndex);
        presenter.setArguments(args);
        return presenter;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            fromIndex = getArguments().getInt("INDEX");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setToolbarTitleColor(R.color.white);
        topBar.showWhiteBackIcon(v -> LinkFragment.this.pop());
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.pink_FE6F72));

        ivShare.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llNext.setOnClickListener(this);
        llPre.setOnClickListener(this);
        llMemory.setOnClickListener(this);
        llPlus.setOnClickListener(this);
        llThumb.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The helper is only assigned here, which is why onPause, onResume and onDestroy
        // null-check it.
        x5WebViewHelper = new X5WebViewHelper(webView, progressBar, true);
        // Lets media start without a tap, so the play() call in the injected script can take
        // effect.
        x5WebViewHelper.setMediaPlaybackRequiresUserGesture(false);
        //自动播放
        x5WebViewHelper.setOnVideoAutoPlayListener(() -> {
            // Waits 250 ms, then runs the script through a javascript: URL on the same web view.
            new Handler().postDelayed(() -> x5WebViewHelper.loadUrl("javascript: " + JS_AUTO_PLAY + ";"), 250);
        });

        // The loading dialog closes for any report result, but the success toast shows only when
        // the result is non-null.
        getViewModel().getMemorialWorkLinkReportLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) return;
            ToastUtils.showShort("举报成功");
        });

        // On success the counter is computed locally as agreeCount + 1, so 7 shows as 8 without
        // fetching the work again.
        getViewModel().getMemorialWorkShowAgreeLD().observe(this, result -> {
            dismissTipDialog();
            if (result == null) return;
            ToastUtils.showShort("点赞成功");
            ivThumb.setImageResource(R.drawable.ic_thumb_active);
            tvAgreeNum.setTextColor(ViewUtil.getRealColor(R.color.pink_FE6F72));
            tvAgreeNum.setText(String.valueOf(memorialWork.agreeCount + 1));

        });

        // Next and previous results share one handler, so both paths end in updateWidgets.
        getViewModel().getMemorialWorkShowNextLD().observe(this, this::updateWidgets);

        getViewModel().getMemorialWorkShowPreLD().observe(this, this::updateWidgets);

        // Starts the feed with a next request. updateWidgets dismisses this loading dialog when
        // the result arrives.
        showTipDialogForLoading();
        getViewModel().memorialWorkShowNext();
    }

    /**
     * Dismisses the loading dialog before the null check so it also closes on a failed result. A
     * null result keeps the previous work and page on screen.
     */
    public void updateWidgets(MemorialWork memorialWork) {
        dismissTipDialog();
        if (memorialWork == null) return;

        this.memorialWork = memorialWork;
        String title = memorialWork.title;
        topBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        // Share and report appear only for a positive workId. A null or 0 workId hides both.
        if (memorialWork.workId != null && memorialWork.workId > 0) {
            ivReport.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
            ivReport.setVisibility(View.GONE);
        }

        // Like state is reset to the normal icon, gray colour and server count on every work, so a
        // like shown for the previous work does not carry over.
        tvAgreeNum.setText(String.valueOf(memorialWork.agreeCount));
        tvAgreeNum.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
        ivThumb.setImageResource(R.drawable.ic_thumb_normal);

        if (!TextUtils.isEmpty(memorialWork.memorialAvatar)) {
            GlideUtil.showLogo(ivMemory, memorialWork.memorialAvatar);
        } else {
            ivMemory.setImageResource(R.drawable.ic_logo);
        }

        // 加载网页
        x5WebViewHelper.loadUrl(memorialWork.relateUrl);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivClose:
                this.pop();
                break;
            case R.id.ivReport:
                this.showReportDialog();
                break;
            case R.id.ivShare:
                if (memorialWork != null) {
                    // Shares the linked URL with the memorial's avatar and name, offering only the
                    // two listed targets.
                    ShareHelper.withMediaPanel(getActivity(),
                            memorialWork.memorialAvatar,
                            memorialWork.relateUrl,
                            memorialWork.memorialName,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.llMemory:
                if (memorialWork != null) {
                    BusUtil.post(new AppEvent.StartEvent(MemorialPageFragment.newInstance(memorialWork.memorialId, true)));
                }
                break;
            case R.id.llNext:
                showTipDialogForLoading();
                // Pushes the work being left before requesting the next one, so a later previous
                // press has an entry to pop.
                historyList.addFirst(memorialWork);
                getViewModel().memorialWorkShowNext();
                break;
            case R.id.llPlus:
                BusUtil.post(new AppEvent.StartEvent(EditLinkWorkFragment.newInstance(-1)));
                break;
            case R.id.llPre:
                // One entry is popped per accepted press. For example, after three next presses
                // three previous presses each load a work, and a fourth shows the empty toast
                // instead.
                if (!historyList.isEmpty()) {
                    historyList.removeFirst();
                    showTipDialogForLoading();
                    getViewModel().memorialWorkShowPre();
                } else {
                    ToastUtils.showShort("没有了~");
                }
                break;
            case R.id.llThumb:
                if (memorialWork != null) {
                    // Sends a fresh MemorialWork that carries only workId, so no other field of
                    // the current work goes into the like request.
                    MemorialWork memorialWork2 = new MemorialWork();
                    memorialWork2.workId = memorialWork.workId;
                    getViewModel().memorialWorkShowAgree(memorialWork2);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        if (x5WebViewHelper != null) {
            x5WebViewHelper.doPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (x5WebViewHelper != null) {
            x5WebViewHelper.doResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (x5WebViewHelper != null) {
            x5WebViewHelper.doDestroy();
        }
        // Posts the index from newInstance as this fragment is destroyed, so listeners on the bus
        // learn which bottom-bar index to switch to.
        BusUtil.post(new AppEvent.SwitchBottomBarEvent(fromIndex));
        super.onDestroy();
    }

    private void showReportDialog() {
        ReportDialog dialog = ReportDialog.newInstance();
        // The listener reads memorialWork when a report type is picked, not when the dialog opens,
        // so it reports whichever work is current at that moment.
        dialog.setOnReportTypeClickListener((reportType, reportContent) -> {
            showTipDialogForLoading();
            MemorialLinkWork work = new MemorialLinkWork();
            work.workId = memorialWork.workId;
            work.reportType = reportType;
            work.reportContent = reportContent;
            getViewModel().memorialWorkLinkReport(work);
        });
        // Shown through the child fragment manager, so the dialog is attached to this fragment.
        dialog.show(getChildFragmentManager());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link;
    }


}
