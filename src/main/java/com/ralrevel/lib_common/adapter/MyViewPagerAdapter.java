/*
 * Serves a fixed list of fragments to a ViewPager: getItem returns the fragment at that index and
 * getCount returns the list size.
 */
package com.ralrevel.lib_common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments without titles. */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> pages) {
        // With this behaviour flag, pages learn that they became current through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
