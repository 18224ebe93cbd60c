// Stand-in for the maker's framework (com.yc.framework): base of list fragments, written from its callers.
package com.yc.framework.android.core.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.framework.android.core.vm.BaseViewModel;

public abstract class RefreshFragment<VM extends BaseViewModel, T, K extends BaseViewHolder> extends UiFragment<VM> {
}
