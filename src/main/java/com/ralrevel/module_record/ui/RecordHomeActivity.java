/*
 * Entry screen of the record module, opened through a router path. initView finds eight TextViews
 * and sets this activity as the click listener for each. onClick compares the clicked view's id
 * and opens the matching record screen with readyGo. The two RecordPtbActivity entries open the
 * same class and differ only in the "title" and "xy_type" strings they put in a Bundle.
 */
package com.ralrevel.module_record.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_record.R;

/**
 * Screens in other modules can open this activity by this ARouter path without referencing the
 * class. Changing the string breaks any navigation that still uses the old path.
 */
@Route(path = "/record/home/Activity")
public class RecordHomeActivity extends BaseActivity {
    private TextView record_mian_txt_play;
    private TextView record_mian_txt_fabu;
    private TextView record_mian_txt_shoucang;
    private TextView record_mian_txt_mydianquan;
    private TextView record_mian_txt_dingdan;
    private TextView record_mian_txt_ptb;
    private TextView record_mian_txt_jf;
    private TextView record_mian_txt_dianquan;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_home;
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_title);
    }

    @Override
    protected void initView() {
        // Every TextView shares one listener, this activity. A new entry needs both a findViewById
        // here and a branch in onClick.
        record_mian_txt_play = findViewById(R.id.record_mian_txt_play);
        record_mian_txt_play.setOnClickListener(this);
        record_mian_txt_fabu = findViewById(R.id.record_mian_txt_fabu);
        record_mian_txt_fabu.setOnClickListener(this);
        record_mian_txt_shoucang = findViewById(R.id.record_mian_txt_shoucang);
        record_mian_txt_shoucang.setOnClickListener(this);
        record_mian_txt_mydianquan = findViewById(R.id.record_mian_txt_mydianquan);
        record_mian_txt_mydianquan.setOnClickListener(this);
        record_mian_txt_dingdan = findViewById(R.id.record_mian_txt_dingdan);
        record_mian_txt_dingdan.setOnClickListener(this);
        record_mian_txt_ptb = findViewById(R.id.record_mian_txt_ptb);
        record_mian_txt_ptb.setOnClickListener(this);
        record_mian_txt_jf = findViewById(R.id.record_mian_txt_jf);
        record_mian_txt_jf.setOnClickListener(this);
        record_mian_txt_dianquan = findViewById(R.id.record_mian_txt_dianquan);
        record_mian_txt_dianquan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs before the id is checked.
        super.onClick(v);
        // Ids are compared with if/else rather than switch. In Android library modules, resource
        // ids are not compile-time constants and cannot be used as case labels.
        int id = v.getId();
        if (id == R.id.record_mian_txt_play) {
            readyGo(RecordPlayActivity.class);
        } else if (id == R.id.record_mian_txt_fabu) {
            readyGo(RecordFabuActivity.class);
        } else if (id == R.id.record_mian_txt_shoucang) {
            readyGo(RecordShoucangActivity.class);
        } else if (id == R.id.record_mian_txt_mydianquan) {
            readyGo(RecordMyDianquanActitvity.class);
        } else if (id == R.id.record_mian_txt_dingdan) {
            readyGo(RecordOrderActivity.class);
        } else if (id == R.id.record_mian_txt_ptb) {
            // The keys "title" and "xy_type" are repeated in the next branch. Only their values
            // differ, so renaming a key means changing both branches.
            Bundle bundle = new Bundle();
            bundle.putString("title", "元宝查询");
            bundle.putString("xy_type", "平台币");
            readyGo(RecordPtbActivity.class, bundle);
        } else if (id == R.id.record_mian_txt_jf) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "金币查询");
            bundle.putString("xy_type", "积分");
            readyGo(RecordPtbActivity.class, bundle);
        } else if (id == R.id.record_mian_txt_dianquan) {
            readyGo(RecordDianquanActivity.class);
        }
    }
}
