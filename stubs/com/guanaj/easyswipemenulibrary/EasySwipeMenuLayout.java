// Stands in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary): swipe a row left to show its right menu.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/** The first child is the content, the second the right menu. */
public class EasySwipeMenuLayout extends ViewGroup {
    private static EasySwipeMenuLayout openView;
    private static State stateCache = State.CLOSE;

    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private boolean dragging;
    private float downX, lastX;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The state of the row whose menu is open, shared by all rows. */
    public static State getStateCache() {
        return stateCache;
    }

    /** Closes the open menu, whichever row holds it. */
    public void resetStatus() {
        if (openView != null) openView.scrollTo(0, 0);
        openView = null;
        stateCache = State.CLOSE;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                int w = child.getLayoutParams().width;
                child.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = i == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a horizontal drag that opens the right menu is handled here, unlike the
                // library, which can also open a left menu by swiping right.
                if (canLeftSwipe && menuWidth() > 0 && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!canLeftSwipe) break;
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() > menuWidth() / 2) {
                    if (openView != null && openView != this) openView.scrollTo(0, 0);
                    // Jumps straight open or shut with no animation, unlike the library, which
                    // scrolls the row smoothly with a Scroller.
                    scrollTo(menuWidth(), 0);
                    openView = this;
                    stateCache = State.RIGHTOPEN;
                } else {
                    scrollTo(0, 0);
                    if (openView == this) resetStatus();
                }
                dragging = false;
                break;
        }
        lastX = ev.getX();
        return true;
    }
}
