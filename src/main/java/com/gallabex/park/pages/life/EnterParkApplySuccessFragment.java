/*
 * Shows the fragment_enter_park_success layout; newInstance takes no arguments, and initView adds
 * nothing beyond the base setup.
 */
package com.gallabex.park.pages.life;

import android.os.Bundle;
import android.view.View;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;

/**
 * 入园申请成功页
 */
public class EnterParkApplySuccessFragment extends BaseAppFragment {

    public static EnterParkApplySuccessFragment newInstance() {
        return new EnterParkApplySuccessFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_park_success;
    }
}
