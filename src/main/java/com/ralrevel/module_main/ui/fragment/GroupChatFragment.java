/*
 * Hosts three chat tabs, each a child fragment, in a ViewPager tied to a TabLayout, plus two
 * search views that both open ChatSearchActivity. mTitles and mFragments are filled in parallel in
 * initData and paired by index in ViewPagerAdapter. Whenever the fragment is shown or hidden, and
 * whenever a tab is selected, it posts an event with code 16 and an empty payload.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_chat.ui.activity.ChatSearchActivity;
import com.ralrevel.module_chat.ui.fragment.HaoyouFragment;
import com.ralrevel.module_chat.ui.fragment.QunguangchangFragment;
import com.ralrevel.module_chat.ui.fragment.XiaoxiFragment;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class GroupChatFragment extends BaseFragment {
    private TextView main_group_chat_search, main_group_chat_now_search;
    private TabLayout main_group_chat_tab;
    private ViewPager main_group_chat_viewPager;
    /**
     * Pages of the ViewPager; the fragment at index i belongs to the title at index i in mTitles,
     * so both lists must keep the same length and order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static GroupChatFragment newInstance() {
        Bundle arg = new Bundle();
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(arg);
        return fragment;
    }


    /**
     * The hidden flag is not checked, so the same event goes out both when the fragment is hidden
     * and when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        EventBusUtils.sendEvent(new EventBusEvent<>(16, ""));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_group_chat;
    }

    @Override
    protected void initView() {
        main_group_chat_search = mView.findViewById(R.id.main_group_chat_search);
        main_group_chat_now_search = mView.findViewById(R.id.main_group_chat_now_search);
        main_group_chat_tab = mView.findViewById(R.id.main_group_chat_tab);
        main_group_chat_viewPager = mView.findViewById(R.id.main_group_chat_viewPager);

        main_group_chat_search.setOnClickListener(this);
        main_group_chat_now_search.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        mTitles.add("消息");
        mTitles.add("群广场");
        mTitles.add("好友");

        // Added in the same order as the titles above, which is what pairs each page with its tab
        // label.
        mFragments.add(XiaoxiFragment.newInstance());
        mFragments.add(QunguangchangFragment.newInstance());
        mFragments.add(HaoyouFragment.newInstance());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        main_group_chat_viewPager.setAdapter(adapter);
        main_group_chat_viewPager.setCurrentItem(0);
        // The offscreen limit equals the number of tabs, 3 here, so all three pages are kept alive
        // instead of being rebuilt when swiping between them.
        main_group_chat_viewPager.setOffscreenPageLimit(mTitles.size());

        // Tab labels come from the adapter's titles once the TabLayout is tied to the pager.
        main_group_chat_tab.setupWithViewPager(main_group_chat_viewPager);

        main_group_chat_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the same code-16 event as onHiddenChanged on every tab change; the two
                // scroll callbacks are left empty.
                EventBusUtils.sendEvent(new EventBusEvent<>(16, ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 搜索
        if (v.getId() == R.id.main_group_chat_search || v.getId() == R.id.main_group_chat_now_search) {
            readyGo(ChatSearchActivity.class);
        }
    }
}
