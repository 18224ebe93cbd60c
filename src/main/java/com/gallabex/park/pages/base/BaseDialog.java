/*
 * Provides a base for layout-driven dialogs. onCreateDialog strips the title and sets
 * outside-touch cancelling, and onCreateView inflates getLayoutId, binds views and then runs the
 * initData and initView hooks. onStart sizes and places the window from overridable getters for
 * width, height, dim, margin, gravity and animation. Showing and dismissing use the
 * state-loss-tolerant variants, and a listener set through setOnDismissListener is called after
 * the framework's own dismiss handling.
 */
package com.gallabex.park.pages.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gallabex.park.R;
import com.gallabex.park.utils.DisplayUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public abstract class BaseDialog extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    private static final float DEFAULT_DIM_AMOUNT = 0.2f;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isCancelableOutside());
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initData and initView so both hooks can use the bound view
        // fields.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception in this block, such as getDialog returning null, is printed and the
            // window keeps whatever attributes it had.
            Window window = getDialog().getWindow();//得到dialog的窗体
            if (window == null) {
                return;
            }

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除边框多余部分色块

            if (needAnimation()) {
                window.setWindowAnimations(R.style.menu_animation);//设置窗体的入场动画
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            // A value of zero or less falls back to WRAP_CONTENT; with the default half-width rule
            // a 1080 px screen gives 540 px.
            lp.width = getDlgWidth() > 0 ? getDlgWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = getDlgHeight() > 0 ? getDlgHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = getDimAmount();
            // verticalMargin is a fraction of the screen height, not pixels.
            lp.verticalMargin = getVerticalMargin();
            lp.gravity = getGravity();
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 默认宽度为窗体宽度的一半
     */
    public int getDlgWidth() {
        // Reads the cached screen size from DisplayUtil, not the dialog's own window.
        return (int) (getWindowWidth() * 0.5f);
    }

    /**
     * 默认设置 窗体大小比例
     */
    public int getDlgHeight() {
        // For example a 1920 px tall screen gives (int)(1920 × 0.68) = 1305 px, truncated toward
        // zero.
        return (int) (getWindowHeight() * 0.68f);
    }


    public void show(FragmentManager manager) {
        // The tag is the simple class name, so two dialogs of the same class get the same tag.
        show(manager, this.getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //通过反射在新建的 DialogFragment 实例上重置 mDismissed 和 mShownByMe
        try {
            Class<?> c = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor<?> constructor = c.getConstructor();
            Object dialogFragment = constructor.newInstance();

            Field dismissed = c.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(dialogFragment, false);
            Field shownByMe = c.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(dialogFragment, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state; the add is then lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void dismiss() {
        // Every dismiss call goes through the state-loss-tolerant path, so dismissing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }


    /**
     * 默认为true
     */
    public boolean isCancelableOutside() {
        return true;
    }


    /**
     * 设置是否有动画
     *
     * @return false 为无动画
     */
    public boolean needAnimation() {
        // When true, onStart sets the enter animation style and onStop attaches the exit
        // animation.
        return false;
    }

    /**
     * 设置dialog的位置
     */
    public int getGravity() {
        return Gravity.CENTER;
    }


    /**
     * dialog的蒙层 背景色
     */
    public float getDimAmount() {
        // 0.2 dims the content behind the dialog lightly; 0 means no dim and 1 fully dark.
        return DEFAULT_DIM_AMOUNT;
    }

    /**
     * 窗体的纵向边距
     */
    public float getVerticalMargin() {
        return 0;
    }


    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onStop() {
        if (needAnimation()) {
            View view = getView();
            if (view != null) {
                // The exit animation is attached to the root view before super.onStop tears the
                // window down.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_disappear);
                view.setAnimation(animation);
            }
        }
        super.onStop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            // The listener runs after the framework has handled the dismiss, and only when one was
            // set.
            onDismissListener.onDismiss(dialog);
        }
    }

    public static int getWindowHeight() {
        return DisplayUtil.SCREEN_HEIGHT_PIXELS;
    }


    protected static int getWindowWidth() {
        return DisplayUtil.SCREEN_WIDTH_PIXELS;
    }
}
