package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for Banner 1.4's Transformer: the page animations the app names.
 */
public class Transformer {
    /** Pages slide side by side. */
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
