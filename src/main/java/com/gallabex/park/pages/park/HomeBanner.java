/*
 * Wraps a Banner carousel and a row of its own dot indicators in one layout. initView creates the
 * lists, puts a single local placeholder image in banners and starts autoplay with BannerAdapter.
 * updateData pushes new pages, or the placeholder when none arrive, and rebuilds the dots from
 * banners. onPageSelected moves the checked dot. onBannerClick opens a page chosen by the item's
 * redirectType, and start and stop switch autoplay on and off.
 */
package com.gallabex.park.pages.park;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.NewsDetailFragment;
import com.gallabex.park.pages.life.MemoirDetailFragment;
import com.gallabex.park.pages.life.link.LinkWorkDetailFragment;
import com.gallabex.park.pages.my.HelpFragment;
import com.gallabex.park.pages.park.adapter.BannerAdapter;
import com.gallabex.park.pages.park.model.BannerItem;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.BindFrameLayout;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.List;

public class HomeBanner extends BindFrameLayout implements ViewPager.OnPageChangeListener, OnBannerClickListener {

    /**
     * Used as the raw left and right margins of each dot, which LayoutParams takes in pixels.
     */
    public static final int INDICATOR_MARGIN = 5;//指示器间隔

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;

    /**
     * Holds the placeholder page and sets how many dots initIndicator draws.
     */
    private List<BannerItem> banners;
    private List<ImageView> indicatorImages;//指示器View
    /**
     * Raw position last reported by onPageSelected; it is reduced modulo banners.size() before
     * indexing the dots.
     */
    private int lastPosition = 0;

    public HomeBanner(@NonNull Context context) {
        this(context, null);
    }

    public HomeBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_home_banner;
    }

    @Override
    protected void initView(Context context, View rootView, AttributeSet attrs) {
        banners = Lists.newArrayList();
        indicatorImages = Lists.newArrayList();
        // The placeholder must be in the list before the chain below, because the offscreen limit
        // and the initial pages are both taken from it.
        setDefaultImage();
        banner.setAutoPlay(true)
                .setOffscreenPageLimit(banners.size())
                .setPages(banners, new BannerAdapter())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerClickListener(this)
                .start();
        banner.setOnPageChangeListener(this);
    }

    //默认使用本地一张图
    public void setDefaultImage() {
        // The list is cleared first so repeated calls still leave exactly one placeholder.
        banners.clear();
        BannerItem item = new BannerItem();
        item.resId = R.drawable.ic_default_bg;
        banners.add(item);
    }

    public void updateData(List<BannerItem> items) {
        if (items != null && items.size() > 0) {
            banner.update(items);
        } else {
            setDefaultImage();
            // The banner receives a new list copy rather than the banners list itself.
            banner.update(Lists.newArrayList(banners));
        }
        // The dots are rebuilt after each update, so the first dot is checked again.
        initIndicator();
    }

    //初始化指示器
    private void initIndicator() {
        indicator.removeAllViews();
        indicatorImages.clear();
        // Draws one dot per entry in banners, with only index 0 drawn as checked.
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = INDICATOR_MARGIN;
            params.rightMargin = INDICATOR_MARGIN;
            imageView.setImageResource(i == 0 ? R.drawable.layout_indicator_checked : R.drawable.layout_indicator_uncheck);
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //修改banner的默认指示器
    @Override
    public void onPageSelected(int position) {
        if (indicatorImages != null && indicatorImages.size() > 0) {
            //上一个改为默认
            int lastIndex = (lastPosition + banners.size()) % banners.size();
            indicatorImages.get(lastIndex).setImageResource(R.drawable.layout_indicator_uncheck);
            //选中的改为选中
            int currentIndex = (position + banners.size()) % banners.size();
            indicatorImages.get(currentIndex).setImageResource(R.drawable.layout_indicator_checked);
            // The raw position is stored, so the next call recomputes its index the same way.
            lastPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void start() {
        banner.startAutoPlay();
    }

    public void stop() {
        banner.stopAutoPlay();
    }

    @Override
    public void onBannerClick(List data, int position) {
        BannerItem item = (BannerItem) data.get(position);
        // A null item or a null or 0 redirectType does nothing, and values outside 1 to 5 fall
        // through the switch without navigating.
        if (item == null
                || item.redirectType == null
                || item.redirectType == 0) {
            return;
        }
        switch (item.redirectType) {
            case 1://纪念馆
                ViewUtil.startPage(MemorialPageFragment.newInstance(item.memorialId));
                break;
            case 2://资讯
                ViewUtil.startPage(NewsDetailFragment.newInstance(item.newsId));
                break;
            case 3://生活录
                ViewUtil.startPage(MemoirDetailFragment.newInstance(item.workId, true));
                break;
            case 4://帮助中心
                ViewUtil.startPage(HelpFragment.newInstance());
                break;
            case 5: // 外链
                // An external link opens in LinkWorkDetailFragment with fixed labels, a null
                // argument and -1.
                ViewUtil.startPage(LinkWorkDetailFragment.newInstance(item.link, "外链作品", "记忆馆", null, -1));
                break;
        }
    }
}
