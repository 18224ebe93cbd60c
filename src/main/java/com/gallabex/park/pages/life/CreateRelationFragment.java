/*
 * Supplies the fragment_create_relation layout to BaseAppFragment and adds no view setup, data
 * loading or view model of its own.
 */
package com.gallabex.park.pages.life;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;

/**
 * 创建关系图
 */
public class CreateRelationFragment extends BaseAppFragment {

    private CreateRelationFragment newInstance() {
        return new CreateRelationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_relation;
    }
}
