/*
 * Hosts three download pages in a tabbed pager: downloaded, in progress, and install package
 * management. The screen is reached through the route path declared on the class. The fragment
 * list and the titles array are both passed to the pager adapter, and the tabs take their labels
 * from the pager, so the order of the two must match.
 */
package com.ralrevel.module_download;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.module_download.fragment.DownloadedFragment;
import com.ralrevel.module_download.fragment.DownloadingFragment;
import com.ralrevel.module_download.fragment.InstallManagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/download/DownLoadManager")
public class DownLoadManagerActivity extends BaseActivity {

    private TabLayout downloadTab;
    private ViewPager downloadPager;
    /**
     * Tab labels, matched by index to the fragments added in initView.
     */
    private String[] titles = {"已下载", "正在下载", "安装包管理"};
    private ViewPagerAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.download_activity_down_load_manager;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        setTitles("下载管理");
        downloadTab = findViewById(R.id.downloadTab);
        downloadPager = findViewById(R.id.downloadPager);
        List<Fragment> datas = new ArrayList<>();
        datas.add(DownloadedFragment.newInstance());
        datas.add(DownloadingFragment.newInstance());
        datas.add(InstallManagerFragment.newInstance());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), datas, Arrays.asList(titles));
        downloadPager.setAdapter(adapter);
        // This runs after the pager has its adapter, so the tabs are built from the adapter's
        // pages and titles.
        downloadTab.setupWithViewPager(downloadPager);
    }
}
