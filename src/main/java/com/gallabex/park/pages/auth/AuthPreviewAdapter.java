/*
 * Lists each step's name and image, sizing every image to 90 percent of the list width. Steps 0
 * and 1 use a 620:400 card shape and all other steps a taller 3:4 shape.
 */
package com.gallabex.park.pages.auth;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.utils.GlideUtil;

public class AuthPreviewAdapter extends BaseQuickAdapter<StepBean, BaseViewHolder> {

    /**
     * Set in onCreateViewHolder, which runs before convert binds any row, so convert can read its
     * width.
     */
    private ViewGroup parent;

    public AuthPreviewAdapter() {
        super(R.layout.list_item_auth_photo_preview);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent=parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepBean item) {
        helper.setText(R.id.tvStepName,item.stepName);
        ImageView ivPicture = helper.getView(R.id.ivPicture);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        double width = parent.getWidth()*0.9;
        layoutParams.width=(int) width;
        if(item.stepIndex==0||item.stepIndex==1){
            // Example: a parent width of 1000 gives an image width of 900, a card height of 580
            // and a portrait height of 1200.
            layoutParams.height=(int) (width*400./620.);
        }else
            layoutParams.height= (int) (width*4/3.);
        ivPicture.setLayoutParams(layoutParams);
        GlideUtil.showImage(helper.getView(R.id.ivPicture),item.url);
    }
}
