/*
 * Hosts a tabbed pager of gift pack and recharge coupon pages, chosen by the "source" intent
 * extra. initView binds the back button, tab strip and pager, and initData, which uses those
 * views, then fills the title and fragment lists in step. Index i of mTitles labels the fragment
 * at index i. Both lists go to the pager adapter, and the tab strip is linked to the pager. The
 * back button is routed to onClick, which closes the activity.
 */
package com.ralrevel.module_gift.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.ui.fragment.GiftFragment;
import com.ralrevel.module_gift.ui.fragment.RechargeCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包中心
 */
@Route(path = "/gift/home/Activity")
public class GiftHomeActivity extends BaseActivity {

    //返回
    private ImageView gift_home_back;

    //TabLayout
    private TabLayout gift_home_tab;
    private ViewPager gift_home_viewPager;
    /**
     * Filled only in initData, always in step with mTitles, and the pager adapter reads both
     * lists.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_home;
    }

    @Override
    protected void initView() {
        gift_home_back = findViewById(R.id.gift_home_back);
        gift_home_tab = findViewById(R.id.gift_home_tab);
        gift_home_viewPager = findViewById(R.id.gift_home_viewPager);

        // The activity itself is the listener, so taps reach onClick below.
        gift_home_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(true);

        // A missing extra reads as 0. Only 1 and 0 are matched, and any other value opens the
        // recharge coupon page alone. Source 0 shows the gift packs and the coupons side by side;
        // source 1 shows the gift packs alone.
        int source = getIntent().getIntExtra("source", 0);
        if (source == 0) {
            mTitles.add("礼包");
            mFragments.add(GiftFragment.newInstance());
            mTitles.add("代金券");
            mFragments.add(RechargeCouponFragment.newInstance());
        } else if (source == 1) {
            mTitles.add("礼包中心");
            mFragments.add(GiftFragment.newInstance());
            // With a single tab, normal and selected text get the same colour, so the lone tab
            // shows no selected state.
            gift_home_tab.setTabTextColors(getResources().getColor(R.color.gift_color_333333), getResources().getColor(R.color.gift_color_333333));
        } else {
            mTitles.add("充值券中心");
            mFragments.add(RechargeCouponFragment.newInstance());
            gift_home_tab.setTabTextColors(getResources().getColor(R.color.gift_color_333333), getResources().getColor(R.color.gift_color_333333));
        }

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        gift_home_viewPager.setAdapter(viewPagerAdapter);
        //默认页
        gift_home_viewPager.setCurrentItem(0);
        // Keeps every page alive.
        gift_home_viewPager.setOffscreenPageLimit(mTitles.size());
        // Called after setAdapter so the tab strip is populated from the pager's pages straight
        // away.
        gift_home_tab.setupWithViewPager(gift_home_viewPager);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.gift_home_back) {
            finish();
        }
    }
}
