/*
 * Abstract frame layout base that inflates the layout named by getLayoutResId into itself during
 * construction, binds its ButterKnife fields, then hands control to initView. The one- and
 * two-argument constructors pass down to the three-argument one, so every construction path runs
 * inflate, bind and initView in that order.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;

public abstract class BindFrameLayout extends FrameLayout implements LifecycleObserver {
    public BindFrameLayout(Context context) {
        this(context, null);
    }

    public BindFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = inflateView(context);
        ButterKnife.bind(v);
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet and initView must not depend on them.
        initView(context,v,attrs);
    }


    private View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(getLayoutResId(),this,true);
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(Context context,View v,AttributeSet attrs);
}
