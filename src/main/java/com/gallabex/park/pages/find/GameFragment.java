/*
 * Shows a game page in an X5 web view: loadData asks CommonVM for the game link, and when a
 * non-null URL arrives X5WebViewHelper loads it. Back presses, from the system key or the
 * on-screen back icon, first try to step back in the web view's history and close the fragment
 * only when that reports nothing handled. A loading dialog covers the request and is dismissed on
 * each reply.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.helper.X5WebViewHelper;
import com.gallabex.park.widget.X5WebViewLayout;

/**
 * 玩游戏
 *
 */

public class GameFragment extends BaseAppFragment<CommonVM> {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.webView)
    X5WebViewLayout webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Created in initData from the bound web view and progress bar; it is null until then, which
     * handleBackPressed checks for.
     */
    private X5WebViewHelper x5WebViewHelper;

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);

        // The back icon follows the same rule as the system key: web history first, then pop() the
        // fragment.
        ivBack.setOnClickListener(v -> {
            if(handleBackPressed()){
                return;
            }
            pop();
        });
        x5WebViewHelper = new X5WebViewHelper(webView, progressBar);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void loadData(final Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getGameLinkLD().observe(this, url -> {
            // Dismissed before the null check, so an empty reply still clears the loading dialog.
            dismissTipDialog();
            if(null == url){
                return;
            }
            x5WebViewHelper.loadUrl(url);
        });
        showTipDialogForLoading();
        getViewModel().gameLink();
    }

    /**
     * 返回键处理
     * @return true：处理完成，false：没有处理
     */
    public boolean handleBackPressed(){
        if(null != x5WebViewHelper){
            return x5WebViewHelper.goBack();
        }
        return false;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Short-circuit: the base back handling runs only when the web view did not consume the
        // press.
        return handleBackPressed() || super.onBackPressedSupport();
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }
}
