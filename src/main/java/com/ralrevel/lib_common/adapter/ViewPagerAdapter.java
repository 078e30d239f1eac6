/*
 * Serves fragments and their tab titles to a ViewPager from two lists that are read by the same
 * index: getItem reads pages, getPageTitle reads titles, and getCount uses only the size of pages.
 */
package com.ralrevel.lib_common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments with their tab titles. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so titles needs an entry for every page or this
        // call throws.
        return titles.get(position);
    }
}
