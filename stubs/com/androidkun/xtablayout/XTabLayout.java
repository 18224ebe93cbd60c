// Stands in for XTabLayout (com.androidkun.xtablayout): a row of tabs, kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selected;
    private int displayNum;
    private ViewPager viewPager;
    private TabLayoutOnPageChangeListener pageListener;
    private OnTabSelectedListener pagerSelector;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The indicator colour is fixed here, and the text colours, text size and padding are
        // fixed in Tab, while attrs goes only to the superclass. The real widget reads these from
        // its XML attributes.
        indicatorPaint.setColor(0xFFFF8E44);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) selectTab(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** How many tabs share the width; 0 lets each tab take its own width. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    /** Builds one tab per page from the adapter's titles and keeps tab and page selection in step. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        listeners.remove(pagerSelector);
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        Tab current = null;
        for (int i = 0; i < count; i++) {
            Tab tab = newTab().setText(adapter.getPageTitle(i));
            tab.position = i;
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (i == pager.getCurrentItem()) current = tab;
        }
        pageListener = new TabLayoutOnPageChangeListener(this);
        pager.addOnPageChangeListener(pageListener);
        pagerSelector = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        listeners.add(0, pagerSelector);
        if (current != null) selectTab(current);
    }

    void selectTab(Tab tab) {
        List<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        if (tab == selected) {
            for (OnTabSelectedListener l : copy) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener l : copy) l.onTabUnselected(old);
        }
        selected = tab;
        tab.view.setSelected(true);
        for (OnTabSelectedListener l : copy) l.onTabSelected(tab);
        invalidate();
        post(() -> {
            if (selected != null) smoothScrollTo(selected.view.getLeft() - (getWidth() - selected.view.getWidth()) / 2, 0);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = displayNum > 0 ? MeasureSpec.getSize(widthMeasureSpec) / displayNum : 0;
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            lp.width = w;
            lp.weight = displayNum > 0 ? 0 : 1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null && selected.view.getWidth() > 0) {
            float h = 2 * getResources().getDisplayMetrics().density;
            int left = strip.getLeft() + selected.view.getLeft();
            canvas.drawRect(left, getHeight() - h, left + selected.view.getWidth(), getHeight(), indicatorPaint);
        }
    }

    public class Tab {
        final FrameLayout view;
        final TextView textView;
        int position = -1;
        private Object tag;
        private View customView;

        Tab() {
            Context context = getContext();
            view = new FrameLayout(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            view.setPadding(pad, 0, pad, 0);
            textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF333333, 0xFF999999}));
            view.addView(textView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public Tab setCustomView(View custom) {
            view.removeAllViews();
            customView = custom;
            view.addView(custom == null ? textView : custom, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setSelected(this == selected);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public void select() {
            if (tabs.contains(this)) selectTab(this);
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * This is empty, so the indicator jumps to a tab only when a page is selected. The real
         * listener moves the indicator and scrolls the tabs as the page is swiped.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null && tabLayout.getSelectedTabPosition() != position) tabLayout.selectTab(tab);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
