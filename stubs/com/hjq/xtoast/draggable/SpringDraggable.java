// Stands in for XToast's SpringDraggable (com.hjq.xtoast.draggable): drag, then spring to the nearer side edge.
package com.hjq.xtoast.draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SpringDraggable {
    private float downX, downY, startX, startY;
    private boolean moved;

    /** Moves the view with the finger; true once it is being dragged. */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = view.getTranslationX();
                startY = view.getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    moved = true;
                    // Only the view's translation inside its parent changes in this stub; XToast's
                    // draggable moves the floating window itself through the window manager and
                    // springs that window to the edge.
                    view.setTranslationX(startX + dx);
                    view.setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View parent = (View) view.getParent();
                if (moved && parent != null) {
                    boolean toLeft = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f < parent.getWidth() / 2f;
                    view.animate().translationX(toLeft ? -view.getLeft() : parent.getWidth() - view.getRight()).start();
                }
                break;
        }
        return moved;
    }
}
