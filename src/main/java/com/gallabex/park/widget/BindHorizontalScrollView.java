/*
 * Abstract horizontal scroll view base that inflates the layout named by getLayoutResId into
 * itself during construction, binds its ButterKnife fields, then calls initView. The shorter
 * constructors pass down to the three-argument one, so every construction path follows the same
 * inflate, bind and initView order.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;

public abstract class BindHorizontalScrollView extends HorizontalScrollView implements LifecycleObserver {
    public BindHorizontalScrollView(Context context) {
        this(context, null);
    }

    public BindHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = inflateView(context);
        ButterKnife.bind(v);
        initView(context,v,attrs);
    }


    private View inflateView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the following
        // ButterKnife.bind fills fields declared on the subclass.
        return LayoutInflater.from(context).inflate(getLayoutResId(),this,true);
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(Context context,View v,AttributeSet attrs);
}
