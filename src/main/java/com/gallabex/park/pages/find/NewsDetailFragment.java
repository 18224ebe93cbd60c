/*
 * Displays one news item chosen by an int id passed in the fragment arguments. initData reads the
 * id, initView sets up the title bar and selectable text, and loadData shows a loading dialog and
 * requests the detail. The observer closes the dialog and fills the title, subtitle, formatted
 * start time and content.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.find.model.NewsRequest;
import com.gallabex.park.widget.TopBar;
import com.yc.framework.android.core.util.DateUtils;

public class NewsDetailFragment extends BaseAppFragment<CommonVM> {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    /**
     * The id is stored under the "INDEX" key, and initData reads it back from that key.
     */
    public static NewsDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("INDEX", id);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stays -1 when there are no arguments or the key is absent; that value is still sent in the
     * request.
     */
    private int newsId = -1;

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        if (getArguments() != null) {
            newsId = getArguments().getInt("INDEX", -1);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("详情");
        topBar.showBlackBackIcon(getOnBackClickListener());
        // Selectable text lets the reader copy the title, subtitle and body.
        tvTitle.setTextIsSelectable(true);
        tvSubTitle.setTextIsSelectable(true);
        tvContent.setTextIsSelectable(true);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        getViewModel().getNewsDetailLD().observe(this, news -> {
            // The dialog is dismissed before the null check, so it also closes when no news item
            // comes back.
            dismissTipDialog();
            if (news == null) {
                return;
            }
            tvTitle.setText(news.title);
            tvSubTitle.setText(news.subTitle);
            // startTime is formatted by DateUtils using the given pattern.
            tvDate.setText(DateUtils.parse(news.startTime, "yyyy-MM-dd HH:mm:ss"));
            tvContent.setText(news.content);
        });
        // The loading dialog stays up until the detail observer receives a result.
        showTipDialogForLoading();
        NewsRequest req = new NewsRequest();
        req.newsId = newsId;
        getViewModel().newsDetail(req);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected CommonVM createViewModel() {
        return createViewModel(CommonVM.class);
    }
}
