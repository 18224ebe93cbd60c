/*
 * Shows a screenshot thumbnail in a card that hides itself five seconds after a load starts.
 * setPath clears any earlier state and adds an ImageView. It then either sizes the card as a small
 * bordered thumbnail in the bottom-left corner or, in the premium case, fills the parent and
 * animates the whole card down to thumbnail size once Glide reports success or failure. anim with
 * animate false is the shared reset path, used by setPath and on detach. resetView removes the
 * children and the pending hide, and runs whenever the view is set GONE, including by the timer on
 * the main-thread handler.
 */
package com.gallabex.park.pages.auth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallabex.park.utils.DisplayUtil;

import java.io.File;

public class ScreenshotNotifyView extends CardView {

    /**
     * Animators from the last premium shrink, kept so the reset path in anim can cancel them; null
     * when none is running.
     */
    private ObjectAnimator mScaleXAnim = null;
    private ObjectAnimator mScaleYAnim = null;
    private ObjectAnimator mTranslationXAnim = null;
    private ObjectAnimator mTranslationYAnim = null;
    /**
     * Thumbnail target size in pixels: the width is fixed at 90dp and the height keeps the file's
     * aspect ratio; setPath sets both and anim reads them.
     */
    private int mFinalW;
    private int mFinalH;

    /**
     * Main-looper handler that only ever carries the delayed hide runnable, so removing all of its
     * callbacks cancels the timer.
     */
    private Handler mHandler;

    public ScreenshotNotifyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScreenshotNotifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScreenshotNotifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE resets; INVISIBLE keeps the thumbnail and any pending hide.
        if (visibility == View.GONE) {
            //当视图隐藏、不再占用空间时，重置一些状态
            resetView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators, restores scale and translation, and drops the pending hide so the
        // timer cannot fire after the view has left the window.
        anim(null, false);
        startTick(false);
    }

    private void init(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        setCardElevation(0);
    }

    /**
     * The current layout params must already be FrameLayout.LayoutParams, since they are cast and
     * edited in place, and fileWidth must not be zero because the height uses integer division.
     */
    public void setPath(File file, int fileWidth, int fileHeight, boolean isPremium) {
        setClickable(false);
        // Starts clean: removes an earlier thumbnail and cancels any running animators before the
        // new child is added.
        anim(null, false);

        final ImageView thumb = new ImageView(getContext());
        FrameLayout.LayoutParams thumbParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) getLayoutParams();

        float wide = 2f;//边
        float margin = 8;//间距

        mFinalW = DisplayUtil.dp2px(90f);
        // The product is cast to int before dividing by fileWidth; e.g. if dp2px(90f) gave 270 and
        // the file is 1080x2340, 270*2340/1080 = 585.
        mFinalH = (int) ((float) mFinalW * fileHeight) / fileWidth;
        if (!isPremium) {
            //在左下角展示一个这样的弹框
            layoutParams.setMargins(DisplayUtil.dp2px(margin), DisplayUtil.dp2px(margin),
                    DisplayUtil.dp2px(margin), DisplayUtil.dp2px(margin));
            // The card is the thumbnail plus a 2dp border on each side, and the white card
            // background shows through as that border.
            layoutParams.width = mFinalW + DisplayUtil.dp2px(wide) * 2;
            layoutParams.height = mFinalH + DisplayUtil.dp2px(wide) * 2;
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            setCardBackgroundColor(Color.WHITE);
            thumbParams.width = mFinalW;
            thumbParams.height = mFinalH;
            thumbParams.gravity = Gravity.CENTER;
            setLayoutParams(layoutParams);
            requestLayout();
        } else {
            // Premium case: the card covers the whole parent with the thumbnail inset 8dp; anim
            // later shrinks the card to mFinalW by mFinalH.
            thumbParams.setMargins(DisplayUtil.dp2px(margin), DisplayUtil.dp2px(margin),
                    DisplayUtil.dp2px(margin), DisplayUtil.dp2px(margin));
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
            requestLayout();
        }

        thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        thumb.setLayoutParams(thumbParams);
        addView(thumb);

        // Posted so getMeasuredWidth reflects the new layout params before the radius scale is
        // worked out.
        post(() -> {

                    int radius = 5;
                    // Ratio the premium card will be scaled down by; dividing the radius by it
                    // keeps the corners at 5dp after shrinking, e.g. 270 over a measured width of
                    // 1080 gives 0.25 and a radius of 20.
                    float LayoutScal = mFinalW / (float) getMeasuredWidth();
                    if (isPremium) {
                        radius = (int) (radius / LayoutScal);
                    }
                    setRadius(DisplayUtil.dp2px(radius));
                    Glide.with(getContext())
                            .load(file)
                            .transform(
                                    new CenterCrop(),
                                    new GlideRoundTransform(getContext(), radius)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    // On failure the premium card still shrinks to the corner,
                                    // just without an image.
                                    if (isPremium) anim(thumb, true);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    // Only sets the drawable while the ImageView has none;
                                    // returning false lets Glide also hand it to the target.
                                    if (thumb.getDrawable() == null) {
                                        thumb.setImageDrawable(drawable);
                                    }
                                    if (isPremium) anim(thumb, true);
                                    return false;
                                }
                            })
                            .into(thumb);


                    // The five-second timer starts when the load is issued, not when it completes.
                    startTick(true);
                }
        );
    }

    /**
     * With animate true, thumb must be non-null and the shrink-to-corner animation is posted on
     * it; with false, thumb is ignored and any earlier thumbnail and animation are cleared.
     */
    final void anim(ImageView thumb, boolean animate) {
        if (animate) {
            thumb.post(new Runnable() {
                @Override
                public void run() {
                    //view已从window移除时不再执行动画
                    if (!thumb.isAttachedToWindow()) return;
                    setCardBackgroundColor(Color.WHITE);

                    // 距边缘的间距
                    float cardMargin = DisplayUtil.dp2px(10);
                    // The scale factors map the measured card onto mFinalW by mFinalH; since
                    // scaling uses the default centre pivot, the translations move that centre so
                    // the shrunk card sits cardMargin from the left and bottom edges.
                    float scaleX = mFinalW / (float) getMeasuredWidth();
                    float scaleY = mFinalH / (float) getMeasuredHeight();
                    // E.g. a 1080-wide card with a 270 target width and a 30px margin gives tranX
                    // = -(540 - 165) = -375, so the shrunk left edge lands at 540 - 375 - 135 =
                    // 30.
                    float tranX = -(getMeasuredWidth() / 2f - (mFinalW / 2 + cardMargin));
                    float tranY = getMeasuredHeight() / 2f - (mFinalH / 2f + cardMargin);
                    //缩放动画最终值
                    mScaleXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,
                            "scaleX", 1, scaleX);
                    mScaleYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,
                            "scaleY", 1, scaleY);
                    mTranslationXAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,
                            "translationX", 1, tranX);
                    mTranslationYAnim = ObjectAnimator.ofFloat(ScreenshotNotifyView.this,
                            "translationY", 1, tranY);
                    //动画时长
                    long duration = 500;
                    mScaleXAnim.setDuration(duration);
                    mScaleYAnim.setDuration(duration);
                    mTranslationXAnim.setDuration(duration);
                    mTranslationYAnim.setDuration(duration);

                    mScaleXAnim.start();
                    mScaleYAnim.start();
                    mTranslationXAnim.start();
                    mTranslationYAnim.start();

                    // Input is off while the card moves; the listener below turns it back on.
                    setEnabled(false);

                    // The listener sits on scaleX only; all four animators start together with the
                    // same duration, so its end stands for all of them.
                    mScaleXAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            setEnabled(true);
                            setClickable(true);
                            //view可以操作
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            setEnabled(true);
                        }
                    });
                }
            });
            return;
        }

        // Removes the thumbnail, background and pending hide only if something was shown.
        if (getChildCount() > 0) {
            resetView();
        }

        //重置缩放与位移
        setScaleX(1);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        clearAnimation();

        // Each animator is cancelled before release so it cannot keep changing scale or
        // translation after the reset above.
        if (mScaleXAnim != null) {
            mScaleXAnim.cancel();
            mScaleXAnim = null;
        }
        if (mScaleYAnim != null) {
            mScaleYAnim.cancel();
            mScaleYAnim = null;
        }
        if (mTranslationXAnim != null) {
            mTranslationXAnim.cancel();
            mTranslationXAnim = null;
        }
        if (mTranslationYAnim != null) {
            mTranslationYAnim.cancel();
            mTranslationYAnim = null;
        }
    }

    private void resetView() {
        // Needed because setPath and anim paint the card white.
        setCardBackgroundColor(Color.TRANSPARENT);
        removeAllViews();
        startTick(false);
    }

    /**
     * 开始小窗计时，五秒后自动隐藏小窗
     */
    private void startTick(boolean start) {
        // Cancelling removes every callback on mHandler, which only ever holds the hide runnable.
        if (!start) {
            mHandler.removeCallbacksAndMessages(null);
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Going through setVisibility means the GONE override also resets the view when
                // the timer fires.
                setVisibility(GONE);
            }
        }, 5000L);
    }

}
