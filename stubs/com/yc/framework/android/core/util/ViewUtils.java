// Stand-in for the maker's framework (com.yc.framework): view helpers, written from their callers.
package com.yc.framework.android.core.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ViewUtils {

    /** True while the layout is idle, so a refresh may start. */
    public static boolean isRefreshed(SmartRefreshLayout refreshLayout) {
        return refreshLayout.getState() == RefreshState.None;
    }

    /** Pauses image loads while the list flings and resumes them when it stops. */
    public static void setGlideImageStatusForRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(view).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(view).resumeRequests();
                }
            }
        });
    }
}
