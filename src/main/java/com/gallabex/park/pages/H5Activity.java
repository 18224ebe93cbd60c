/*
 * Screen that shows one web page in a QMUI web view below a top bar with a title and a back
 * button. initData reads TITLE and URL from the launching Intent, initView puts the title on the
 * bar, and loadData loads the URL. The extras that GuideActivity.openH5Activity sets therefore
 * decide what is shown.
 */
package com.gallabex.park.pages;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.my.H5Fragment;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.yc.framework.android.core.ui.activity.UiActivity;

public class H5Activity extends UiActivity<CommonVM> {
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.webView)
    QMUIWebView webView;

    private String title;
    private String url;

    /**
     * Builds an H5Fragment that carries the same two keys as fragment arguments; it does not start
     * this activity.
     */
    public static H5Fragment newInstance(String title, String url) {
        H5Fragment instance = new H5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("URL", url);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Places the status bar over the statusView placeholder and asks for dark status bar text
        // and icons.
        ImmersionBar.with(this)
                .statusBarView(statusView)
                .statusBarDarkFont(true)
                .init();

        title = getIntent().getStringExtra("TITLE");
        url = getIntent().getStringExtra("URL");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBar.setTitle(title);
        // The back icon finishes this screen.
        topBar.showBlackBackIcon(v -> finish());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        webView.loadUrl(url);
    }

    @Override
    public CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }
}
