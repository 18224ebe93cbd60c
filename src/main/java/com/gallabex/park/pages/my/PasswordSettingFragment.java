/*
 * Shows the password settings layout with no fields, data or click handlers of its own; everything
 * else comes from BaseAppFragment.
 */
package com.gallabex.park.pages.my;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;

public class PasswordSettingFragment extends BaseAppFragment {

    public static PasswordSettingFragment newInstance() {
        return new PasswordSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_setting;
    }
}
