/*
 * Lists MydianquanBean records. initView binds a MydianquanAdapter over the data list, and
 * initData sets the title and calls MydianquanPresenter.getMydianquan. The presenter's callbacks
 * either append the results or show a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.MydianquanAdapter;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.MydianquanPresenter;
import com.ralrevel.module_record.view.MydianquanView;

import java.util.ArrayList;
import java.util.List;

public class RecordMyDianquanActitvity extends BaseActivity<MydianquanPresenter, RecordModel> implements MydianquanView {

    private ListView listView;
    private MydianquanAdapter adapter;
    /**
     * Backs the adapter created in initView. Only getSuccess adds to it.
     */
    private List<MydianquanBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_my_dianquan;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_my_dianquan_listView);
        adapter = new MydianquanAdapter(mContext,data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_mydianquan);
        mPresenter.getMydianquan();
    }

    @Override
    public void getSuccess(List<MydianquanBean> data) {
        // A result that MyUtil.isEmpty treats as empty shows the empty placeholder. Execution then
        // continues into addAll and the adapter refresh without returning.
        if (MyUtil.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }
        // Appends to the current rows. Nothing clears the list, and the only load is the one
        // started in initData.
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        // Reports the error text from the presenter as a toast. The text may be null.
        ToastUtils.showToast(mContext,message);
    }
}
