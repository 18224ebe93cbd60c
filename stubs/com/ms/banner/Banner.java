// Stands in for ms.banner's Banner (com.ms.banner): a ViewPager over the data, pages made by a holder, optional auto-play.
package com.ms.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List data = new ArrayList();
    private BannerViewHolder holder;
    private boolean autoPlay;
    private int bannerStyle;
    private OnBannerClickListener clickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            // From the last page this stub jumps back to the first. A looping youth-style banner
            // instead pads the pager with copies of the edge pages, so play keeps sliding forward.
            if (data.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            postDelayed(this, DELAY_TIME);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = holder.createView(getContext());
            holder.onBind(getContext(), position, data.get(position));
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onBannerClick(data, position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** The list is kept, not copied: update() refills this same list. */
    public Banner setPages(List<?> datas, BannerViewHolder<?> holder) {
        this.data = datas;
        this.holder = holder;
        return this;
    }

    /** 0 shows no indicator, any other style a row of dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        viewPager.addOnPageChangeListener(listener);
    }

    public Banner start() {
        if (viewPager.getAdapter() == null) viewPager.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        indicator.removeAllViews();
        for (int i = 0; bannerStyle != 0 && data.size() > 1 && i < data.size(); i++) {
            GradientDrawable selected = new GradientDrawable(), normal = new GradientDrawable();
            selected.setShape(GradientDrawable.OVAL);
            selected.setColor(0xFFFFFFFF);
            normal.setShape(GradientDrawable.OVAL);
            normal.setColor(0x80FFFFFF);
            StateListDrawable dot = new StateListDrawable();
            dot.addState(new int[]{android.R.attr.state_selected}, selected);
            dot.addState(new int[0], normal);
            View view = new View(getContext());
            view.setBackground(dot);
            view.setSelected(i == viewPager.getCurrentItem());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(4);
            indicator.addView(view, lp);
        }
        if (autoPlay) startAutoPlay();
        return this;
    }

    /** Replaces the data in the list given to setPages and shows it from the first page. */
    public void update(List<?> datas) {
        List copy = new ArrayList(datas);
        data.clear();
        data.addAll(copy);
        start();
        viewPager.setCurrentItem(0, false);
    }

    public void startAutoPlay() {
        removeCallbacks(playNext);
        postDelayed(playNext, DELAY_TIME);
    }

    public void stopAutoPlay() {
        removeCallbacks(playNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
