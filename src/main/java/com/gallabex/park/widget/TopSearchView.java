/*
 * Search bar variant whose text can also be filled from code, for example with an earlier keyword.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索页标题栏中的搜索框
 */
public class TopSearchView extends SearchView {

    public TopSearchView(Context context) {
        this(context, null);
    }

    public TopSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyword(String keyword) {
        getEtSearch().setText(keyword);
        // Moving the cursor to the end of the text lets typing continue after the keyword.
        getEtSearch().setSelection(getEtSearch().length());
    }

    /**
     * Adds no methods; setOnSearchListener accepts either interface.
     */
    public interface OnSearchListener extends SearchView.OnSearchListener {
    }
}
