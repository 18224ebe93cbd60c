/*
 * Shows a page titled 审核 with a back icon; the image, prompt and create views are bound from
 * fragment_authing but not otherwise set up here.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.widget.TopBar;

public class AuthingFragment extends BaseAppFragment {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        // Hands statusView to the base class's immersion bar helper.
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static AuthingFragment newInstance() {
        return new AuthingFragment();
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("审核");
        // The back icon uses the listener the base class supplies for going back.
        topBar.showBlackBackIcon(getOnBackClickListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authing;
    }
}
