/*
 * Shows one image full screen: the URL arrives in the arguments under "URL", is read in loadData
 * and drawn into ivImage by GlideUtil. The top bar gets a white back icon, a fixed title and a
 * dark background, and tapping the image itself also closes the page.
 */
package com.gallabex.park.pages.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

/**
 * 查看图片
 */
public class ImagePreviewFragment extends BaseAppFragment implements View.OnClickListener {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public static ImagePreviewFragment newInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle arg = new Bundle();
        arg.putString("URL", url);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Public, so a caller may set it directly; when it is already set, loadData does not overwrite
     * it from the arguments.
     */
    public String url;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ivImage.setOnClickListener(this);
        topBar.showWhiteBackIcon(getOnBackClickListener());
        topBar.setTitle("查看图片");
        topBar.setToolbarBackground(ViewUtil.getRealColor(R.color.gray_303D43));
    }


    @Override
    protected void loadData(final Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The arguments are read only while url is still null; with no arguments and no preset
        // url, null reaches GlideUtil.showImage.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("URL");
        }
        GlideUtil.showImage(ivImage, url);
    }


    @Override
    public void onClick(View v) {
        // ivImage is the only view given this listener here, so the switch handles just that id.
        switch (v.getId()){
            case R.id.ivImage:
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }
}
