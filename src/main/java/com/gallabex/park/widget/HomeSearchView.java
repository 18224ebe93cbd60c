/*
 * Search bar view that only supplies its layout to BindFrameLayout; inflation happens in the base
 * constructor, and initView has no further setup.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallabex.park.R;

public class HomeSearchView extends BindFrameLayout {
    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_home_search;
    }

    @Override
    protected void initView(Context context, View v, AttributeSet attrs) {

    }
}
