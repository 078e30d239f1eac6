/*
 * Sets up the ranking screen: it configures the status bar and title, then builds a ViewPager
 * adapter from the fragment list. Only one RankingListFragment is added, so the pager holds a
 * single page.
 */
package com.ralrevel.module_ranking.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.MyViewPagerAdapter;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.ui.fragment.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
@Route(path = "/ranking/home/Activity")
public class RankingHomeActivity extends BaseActivity {

    private TabLayout rank_tab;
    private ViewPager rank_viewPager;

    /**
     * Filled in initData before the adapter is built from it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.ranking_activity_home;
    }

    @Override
    protected void initView() {
        rank_tab = findViewById(R.id.rank_tab);
        rank_viewPager = findViewById(R.id.rank_viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.rank_title);
        // newInstance puts no entries into the fragment's argument Bundle.
        mFragments.add(RankingListFragment.newInstance(""));
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        rank_viewPager.setAdapter(adapter);

    }



}
