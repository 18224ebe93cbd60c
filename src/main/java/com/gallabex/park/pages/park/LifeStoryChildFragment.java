/*
 * Shows a life story as the pager tab at index 0 by turning a list of chapters into HTML for a
 * WebView. newInstance stores the list as a Serializable argument and initData reads it back.
 * initView builds the markup, passes it through ViewUtil.getHtmlData, and loads it with JavaScript
 * disabled.
 */
package com.gallabex.park.pages.park;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.life.model.LifeStoryChapter;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.ui.adapter.IFragmentPager;

import java.util.ArrayList;

public class LifeStoryChildFragment extends BaseAppFragment implements IFragmentPager {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays null when no arguments exist, and an empty or null list gives an empty body.
     */
    private ArrayList<LifeStoryChapter> desc;

    public static LifeStoryChildFragment newInstance(ArrayList<LifeStoryChapter> desc) {
        LifeStoryChildFragment fragment = new LifeStoryChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DESC", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_story;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        if (getArguments() != null) {
            desc = (ArrayList<LifeStoryChapter>) getArguments().getSerializable("DESC");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        StringBuilder builder = new StringBuilder();
        if (desc != null && desc.size() > 0) {
            for (LifeStoryChapter chapter : desc) {
                // Each chapter always gets a bold title paragraph, even when the title is empty.
                builder.append("<p style=\"font-weight:bold\">").append(chapter.title).append("</p>");
                // An image tag is added only for a non-empty picture, and the detail paragraph
                // only for non-empty detail.
                if (!TextUtils.isEmpty(chapter.picture)) {
                    builder.append("<img src=\"").append(chapter.picture).append("\"").append("/>");
                }
                if (!TextUtils.isEmpty(chapter.detail)) {
                    // pre-wrap keeps the detail's line breaks and runs of spaces, which HTML would
                    // otherwise collapse.
                    builder.append("<p style=\"white-space: pre-wrap;\">").append(chapter.detail).append("</p>");
                }
            }
        }
        WebSettings setting = webView.getSettings();
        setting.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(false);
        setting.setJavaScriptEnabled(false);
        // The markup is loaded with a null base URL, so image sources need absolute addresses.
        webView.loadDataWithBaseURL(null, ViewUtil.getHtmlData(builder.toString()), "text/html", "utf-8", null);
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "生平";
    }


}
