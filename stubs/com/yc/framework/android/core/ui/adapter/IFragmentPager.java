// Stand-in for the maker's framework (com.yc.framework): a page of a fragment pager.
package com.yc.framework.android.core.ui.adapter;

import androidx.fragment.app.Fragment;

public interface IFragmentPager {
    Fragment getFragment();

    String getTitle();

    int getIndex();
}
