package com.ralrevel.module_chat.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunChengyuanAdapter;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunPeopleBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunInfoPresenter;
import com.ralrevel.module_chat.view.QunInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Member list for the group given by the "qid" extra. data2 holds every member, and data holds the
 * filtered subset the adapter displays.
 */
public class QunchengyuanActivity extends BaseActivity<QunInfoPresenter, ChatModel> implements QunInfoView {
    EditText edt_gname;
    XRecyclerView xRecyclerView;
    List<QunPeopleBean> data = new ArrayList<>();
    List<QunPeopleBean> data2 = new ArrayList<>();
    QunChengyuanAdapter adapter;
    String id_2 = "";
    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_qunchengyuan;
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.chat_qunchengyuan_title);


    }

    @Override
    protected void initView() {
        id_2 = getIntent().getStringExtra("qid");
        edt_gname = findViewById(R.id.edit_qunchengyuan);

        edt_gname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 设置搜索框改变状态
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed before matching. A blank box matches every name, which
                // restores the full list.
                String edgname = edt_gname.getText().toString().trim();
                //循环成员列表，所有符合的人员信息加入集合
                if (data2.size() > 0) {
                    data.clear();
                    for (int i = 0; i < data2.size(); i++) {
                        // Plain substring match on the member name. For example, "an" matches
                        // "Zhang".
                        if (data2.get(i).getXy_uname().indexOf(edgname) != -1) {
                            data.add(data2.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        xRecyclerView = findViewById(R.id.recy_quncy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new QunChengyuanAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
        // Requested after the adapter exists, because getQunInfoSuccess notifies it.
        mPresenter.GetQunInfo(id_2);
    }

    /**
     * Required by QunInfoView. This screen never calls exitQunliao.
     */
    @Override
    public void exitQunliaoSuccess(Object msg) {

    }

    @Override
    public void exitQunliaoFail(String msg) {

    }

    @Override
    public void getQunInfoSuccess(QunInfoBean msg) {
        // Both lists receive the same members: data2 is the source for filtering, and data is what
        // is shown.
        data2.addAll(msg.getXy_people());
        data.addAll(msg.getXy_people());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunInfoFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

}
