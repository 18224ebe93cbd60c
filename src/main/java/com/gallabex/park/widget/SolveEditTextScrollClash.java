/*
 * Touch listener that stops the parent from intercepting gestures while the given EditText can
 * still scroll its own text, and lets the parent intercept again on release or cancel.
 */
package com.gallabex.park.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 让 ScrollView 中的多行 EditText 能滚动自己的内容：内容可滚动时，触摸期间不让父 View 拦截
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            int action = event.getActionMasked();
            boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            view.getParent().requestDisallowInterceptTouchEvent(!end);
        }
        // Returning false leaves the EditText's normal touch handling in place.
        return false;
    }
}
