/*
 * Compound widget that shows an image and a text label, both taken from the IconView XML
 * attributes. getLayoutResId names the layout, and initView copies the attributes onto the two
 * child views, which ButterKnife must have bound by then.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallabex.park.R;

public class IconView extends BindFrameLayout{
    /**
     * Package-private so IconView_ViewBinding, in the same package, can assign it.
     */
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvLabel)
    TextView tvLabel;

    public IconView(Context context) {
        this(context,null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView(Context context,View view,AttributeSet attrs) {
        // Absent attributes yield null, which clears the image or label; exceptions are only
        // printed, and the finally block recycles the TypedArray so it goes back to the pool.
        TypedArray ta = null;
        try{
            ta = context.obtainStyledAttributes(attrs, R.styleable.IconView);
            // index 0: icon drawable, index 1: label text
            Drawable drawable = ta.getDrawable(0);
            String label = ta.getString(1);
            ivIcon.setImageDrawable(drawable);
            tvLabel.setText(label);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(ta != null){
                ta.recycle();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_icon_view;
    }
}
