/*
 * Shows a web page under a title bar. newInstance stores the title and the URL in the fragment
 * arguments; initData copies them into fields, initView puts the title on the top bar, and
 * loadData loads the URL into the web view. Both values come only from those arguments.
 */
package com.gallabex.park.pages.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class H5Fragment extends BaseAppFragment {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.webView)
    QMUIWebView webView;

    /**
     * The keys "TITLE" and "URL" must match the ones initData reads back.
     */
    public static H5Fragment newInstance(String title,String url){
        H5Fragment fragment = new H5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",title);
        bundle.putString("URL",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View baseView,Bundle savedInstanceState) {
        super.initData(baseView,savedInstanceState);
        // Without arguments, both fields stay null, so the top bar gets a null title and loadUrl
        // gets a null URL.
        if(getArguments()!=null){
            title = getArguments().getString("TITLE");
            url = getArguments().getString("URL");
        }
    }

    @Override
    protected void initView(View baseView,Bundle savedInstanceState) {
        super.initView(baseView,savedInstanceState);
        topBar.setTitle(title);
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // Loads the URL read in initData, so that method must run before this one.
        webView.loadUrl(url);
    }

    private String title;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    public void setImmersionBar(){
        immersionBarHelper.withStatusBarView(statusView);
    }
}
