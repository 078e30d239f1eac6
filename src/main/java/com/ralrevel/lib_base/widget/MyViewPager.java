/*
 * A ViewPager subclass that adds no behaviour of its own; it only passes its layout attributes up
 * to ViewPager.
 */
package com.ralrevel.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
