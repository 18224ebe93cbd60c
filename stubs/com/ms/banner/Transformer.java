// Stands in for ms.banner's Transformer (com.ms.banner): the page transformers a Banner can use.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** A plain slide: pages keep their place. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
