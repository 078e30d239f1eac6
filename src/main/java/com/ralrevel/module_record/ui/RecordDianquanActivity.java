/*
 * Shows the DianquanBean records in a ListView. initView binds a DianquanAdapter over the data
 * list, and initData sets the title and asks DianquanPresenter to load. The presenter then calls
 * getSuccess to fill the list or getFail to show a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.DianquanAdapter;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.DianquanPresenter;
import com.ralrevel.module_record.view.DianquanView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点券查询页面
 */
public class RecordDianquanActivity extends BaseActivity<DianquanPresenter, RecordModel> implements DianquanView{
    private ListView listView;
    private DianquanAdapter adapter;
    /**
     * Created empty when the activity is built. The adapter is constructed over it in initView, so
     * it must exist before that call.
     */
    private List<DianquanBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        // Reuses the order screen's layout, which is why initView looks up record_order_listView.
        // Editing that layout changes this screen too.
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new DianquanAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_dianquan);
        mPresenter.getDianquan();
    }

    @Override
    public void getSuccess(List<DianquanBean> data) {
        // When MyUtil.isEmpty reports no data, the empty-state view is shown. The method does not
        // return here, so addAll and the adapter notification still run.
        if (MyUtil.isEmpty(data)){
            showEmpty(R.drawable.ic_empty,"暂时还没有数据哦~");
        }
        // Rows are appended, not replaced. The list is loaded once from initData, so it starts
        // empty.
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext,message);
    }
}
