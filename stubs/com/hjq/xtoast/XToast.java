// Stands in for XToast (com.hjq.xtoast): a floating view over the activity's content, optionally draggable.
package com.hjq.xtoast;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.xtoast.draggable.SpringDraggable;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    private final Activity activity;
    private final FrameLayout root;
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private SpringDraggable draggable;

    public XToast(Activity activity) {
        this.activity = activity;
        root = new FrameLayout(activity) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return draggable != null && draggable.onTouch(this, ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (draggable == null) return super.onTouchEvent(ev);
                draggable.onTouch(this, ev);
                return true;
            }
        };
    }

    public X setContentView(int layoutId) {
        root.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, root, true);
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return (X) this;
    }

    /** Pixels away from the edge the gravity names. */
    public X setYOffset(int offset) {
        params.topMargin = offset;
        params.bottomMargin = offset;
        return (X) this;
    }

    public X setDraggable(SpringDraggable draggable) {
        this.draggable = draggable;
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, final OnClickListener<V> listener) {
        final V view = root.findViewById(id);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, view));
        return (X) this;
    }

    public X show() {
        // Adds the view to the activity's decor view, unlike XToast, which adds it as a separate
        // window through the WindowManager.
        if (root.getParent() == null) ((ViewGroup) activity.getWindow().getDecorView()).addView(root, params);
        return (X) this;
    }

    public void cancel() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
