/*
 * Shows an external-link work in an embedded web view, with share and report actions for works
 * that have an id. initData reads the URL, title, avatar and work id from the arguments and builds
 * the web view helper. loadData registers the report observer and then uses that helper to load
 * the URL. The back arrow and the system back key first step back through the web page history,
 * and only close the page when there is no earlier page.
 */
package com.gallabex.park.pages.life.link;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.R;
import com.gallabex.park.helper.ShareHelper;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.helper.X5WebViewHelper;
import com.gallabex.park.pages.life.model.MemorialLinkWork;
import com.gallabex.park.pages.park.dialog.ReportDialog;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;
import com.gallabex.park.widget.X5WebViewLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 外链详情
 *
 */
public class LinkWorkDetailFragment extends BaseAppFragment<CommonVM> implements View.OnClickListener {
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

    /**
     * Image used when sharing, taken from the AVATAR argument.
     */
    private String shareImageUrl;
    private String url;
    private String title;
    /**
     * Id of the shown work. Share and report are only offered when it is positive.
     */
    private Integer workId;

    private X5WebViewHelper x5WebViewHelper;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * putInt unboxes workId, so it must not be null.
     */
    public static LinkWorkDetailFragment newInstance(String url, String title, String memorialName, String memorialAvatar, Integer workId) {
        LinkWorkDetailFragment linkWorkDetailFragment = new LinkWorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        bundle.putString("MEMORIAL_NAME", memorialName);
        bundle.putString("AVATAR", memorialAvatar);
        bundle.putInt("WORK_ID", workId);
        linkWorkDetailFragment.setArguments(bundle);
        return linkWorkDetailFragment;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        // The helper must exist before loadData calls loadUrl and before any back handling. It
        // pairs the web view with the progress bar.
        x5WebViewHelper = new X5WebViewHelper(webView, progressBar);

        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            url = getArguments().getString("URL");
            shareImageUrl = getArguments().getString("AVATAR");
            workId = getArguments().getInt("WORK_ID");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Without a title argument, the bar shows a loading placeholder.
        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        } else {
            topBar.setTitle("加载中...");
        }
        topBar.setToolbarTitleColor(R.color.white);
        // The back arrow follows the same rule as the system back key: go back inside the web view
        // if possible, otherwise close the page.
        topBar.showWhiteBackIcon(v -> {
            if (handleBackPressed()) {
                return;
            }
            pop();
        });
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.pink_FE6F72));

        ivShare.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        // A missing or non-positive id hides both actions, so neither share nor report can be
        // started.
        if(workId != null&&workId>0){
            ivReport.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
        }else{
            ivShare.setVisibility(View.GONE);
            ivReport.setVisibility(View.GONE);
        }
    }


    /**
     * 处理返回事件
     *
     * @return 是否返回WebView内上一页
     */
    public boolean handleBackPressed() {
        // Returns false when the helper is absent or goBack reports no earlier page; in that case
        // the caller closes the page.
        return null != x5WebViewHelper && x5WebViewHelper.goBack();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key; otherwise the base class handles it.
        return handleBackPressed() || super.onBackPressedSupport();
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);

        // A null report response closes the loading dialog but shows no success message.
        getViewModel().getMemorialWorkLinkReportLD().observe(this, reportResp -> {
            dismissTipDialog();
            if (reportResp == null) {
                return;
            }
            ToastUtils.showShort("举报成功");
        });

        x5WebViewHelper.loadUrl(url);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShare: {
                // Shares the link, with its title and avatar image, to WeChat chat and WeChat
                // Moments only.
                ShareHelper.withMediaPanel(getActivity(),
                        shareImageUrl, url, title,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            break;
            case R.id.ivReport: {
                showReportDialog();
            }
            break;
        }
    }

    private void showReportDialog() {
        ReportDialog reportDialog = ReportDialog.newInstance();
        // Each choice in the dialog starts a report request for this work. The observer registered
        // in loadData handles the result.
        reportDialog.setOnReportTypeClickListener((reportType, reportContent) -> {
            showTipDialogForLoading();
            MemorialLinkWork report = new MemorialLinkWork();
            report.workId = workId;
            report.reportType = reportType;
            report.reportContent = reportContent;
            getViewModel().memorialWorkLinkReport(report);
        });
        reportDialog.show(getChildFragmentManager());
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_work_detail;
    }
}
