/*
 * Keyword cloud in a FrameLayout. Callers queue up to MAX strings with feedKeyword, then go2Show
 * turns each into a TextView with a random size and colour. It tries random spots that avoid the
 * isolate zone and earlier words, and animates each word in. If go2Show is called before the view
 * has a size, the request is remembered and replayed from onSizeChanged. Each show replaces the
 * previous words and empties the queue.
 */
package com.gallabex.park.widget.randomtag;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 关键字云：把喂入的关键字以随机大小、颜色摆在随机位置（避开隔离区和彼此），并以动画展示
 */
public class KeywordsFlow extends FrameLayout {
    public static final int MAX = 10;
    private static final int[] COLORS = {0xFFFFFFFF, 0xFFFE6F72, 0xFFFFE08A, 0xFF9AD0FF, 0xFFB8F5C8};

    private final List<String> keywords = new ArrayList<>();
    private final Random random = new Random();
    private RectF isolateZone;
    /**
     * Animation length in milliseconds, default 800; it applies to words shown after it is set.
     */
    private long duration = 800;
    /** 未完成布局时记下的动画类型，尺寸确定后再展示 */
    private int pendingAnimType;
    private boolean hasPending;

    public KeywordsFlow(Context context) {
        this(context, null);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeywordsFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 不摆放关键字的区域（本控件坐标）
     */
    public void setIsolateZone(RectF isolateZone) {
        this.isolateZone = isolateZone;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * @return 已满 MAX 个时返回 false
     */
    public boolean feedKeyword(String keyword) {
        if (keywords.size() >= MAX) {
            return false;
        }
        return keywords.add(keyword);
    }

    /**
     * 展示已喂入的关键字并清空待展示列表
     *
     * @param animType 1 从中心飞入，其他值为淡入
     * @return 没有关键字时返回 false
     */
    public boolean go2Show(int animType) {
        if (keywords.isEmpty()) {
            return false;
        }
        // Before layout there is no area to place words in, so the queue is kept and true is
        // returned; only the latest animType is remembered.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingAnimType = animType;
            hasPending = true;
            return true;
        }
        removeAllViews();
        List<RectF> placed = new ArrayList<>();
        for (String keyword : keywords) {
            TextView tv = new TextView(getContext());
            tv.setText(keyword);
            // Sizes range from 13 to 20sp, since nextInt(8) yields 0 to 7.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + random.nextInt(8));
            tv.setTextColor(COLORS[random.nextInt(COLORS.length)]);
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Clamping to the view size keeps the random bounds below positive even for a word
            // wider than the view.
            int w = Math.min(tv.getMeasuredWidth(), getWidth()), h = Math.min(tv.getMeasuredHeight(), getHeight());
            RectF rect = new RectF();
            for (int tries = 0; tries < 30; tries++) {
                // The bound width - w + 1 lets the whole word fit; for example, width 300 and w 80
                // give x from 0 to 220.
                float x = random.nextInt(getWidth() - w + 1), y = random.nextInt(getHeight() - h + 1);
                rect.set(x, y, x + w, y + h);
                // After 30 misses the last random spot is kept even if it overlaps, so every
                // queued keyword is shown.
                if (isFree(rect, placed)) {
                    break;
                }
            }
            placed.add(rect);
            LayoutParams lp = new LayoutParams(w, h);
            lp.leftMargin = (int) rect.left;
            lp.topMargin = (int) rect.top;
            addView(tv, lp);
            show(tv, rect, animType);
        }
        keywords.clear();
        return true;
    }

    private boolean isFree(RectF rect, List<RectF> placed) {
        if (isolateZone != null && RectF.intersects(rect, isolateZone)) {
            return false;
        }
        for (RectF other : placed) {
            if (RectF.intersects(rect, other)) {
                return false;
            }
        }
        return true;
    }

    private void show(View view, RectF rect, int animType) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0, 1));
        if (animType == 1) {
            set.addAnimation(new ScaleAnimation(0, 1, 0, 1, rect.width() / 2, rect.height() / 2));
            // The start offset runs from the view's centre to the word's centre, so the word
            // slides out from the middle; for example, width 400 and a word centred at x 100 start
            // 100px to the right.
            set.addAnimation(new TranslateAnimation(getWidth() / 2f - rect.centerX(), 0, getHeight() / 2f - rect.centerY(), 0));
        }
        set.setDuration(duration);
        view.startAnimation(set);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasPending && w > 0 && h > 0) {
            int animType = pendingAnimType;
            // The pending state is cleared before posting, so a further resize does not queue a
            // second show; the post runs go2Show outside this size callback.
            pendingAnimType = 0;
            hasPending = false;
            post(() -> go2Show(animType));
        }
    }
}
