/*
 * Displays one notice taken from the launching intent's "noticeBean" extra. The notice's title
 * becomes the screen title and its content is rendered in a RichText view.
 */
package com.ralrevel.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.github.moon.RichText;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.NoticeBean;

@Route(path = "/main/Look/Notice")
public class LookNoticeActivity extends BaseActivity {
    private NoticeBean noticeBean;
    private RichText noticeContent;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_look_notice;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        noticeContent = findViewById(R.id.noticeContent);
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("noticeBean");
        // If the extra is absent, neither setTitles nor the content view is touched.
        if (noticeBean != null) {
            setTitles(noticeBean.xy_title);
            noticeContent.text(noticeBean.xy_content);
        }
    }
}
