// Stand-in for the maker's framework (com.yc.framework): base of tabbed fragments, written from its callers.
package com.yc.framework.android.core.ui.fragment;

import com.yc.framework.android.core.ui.adapter.IFragmentPager;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class TabFragment<VM extends BaseViewModel, T extends IFragmentPager> extends UiFragment<VM> {
}
