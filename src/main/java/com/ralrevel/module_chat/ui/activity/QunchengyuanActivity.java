/*
 * Shows the members of one group and filters them live as the user types in the search box.
 * initView reads the group id, wires the text watcher and the list, then asks the presenter for
 * the group info. getQunInfoSuccess fills both the full member list and the displayed list. Each
 * text change rebuilds the displayed list from the full list, so filtering must never modify the
 * full list. The exit callbacks of the shared view interface do nothing here.
 */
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
 * Member list for the group given by the "qid" extra. allMembers holds every member, and data
 * holds the filtered subset the adapter displays.
 */
public class QunchengyuanActivity extends BaseActivity<QunInfoPresenter, ChatModel> implements QunInfoView {
    EditText edt_gname;
    XRecyclerView xRecyclerView;
    List<QunPeopleBean> data = new ArrayList<>();
    List<QunPeopleBean> allMembers = new ArrayList<>();
    QunChengyuanAdapter adapter;
    /**
     * Replaced in initView by the "qid" extra, which is null if the intent carries no such extra.
     */
    String qid = "";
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
        qid = getIntent().getStringExtra("qid");
        edt_gname = findViewById(R.id.edit_qunchengyuan);

        edt_gname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 设置搜索框改变状态
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed. An empty query matches every member because indexOf of an
                // empty string returns 0, so clearing the box restores the full list.
                String edgname = edt_gname.getText().toString().trim();
                //循环成员列表，所有符合的人员信息加入集合
                if (allMembers.size() > 0) {
                    // Until the members have loaded, typing leaves data untouched. After they
                    // load, data is rebuilt from scratch on every change.
                    data.clear();
                    for (int i = 0; i < allMembers.size(); i++) {
                        // Case-sensitive substring match on the member name. With names "Alice"
                        // and "Bob", the query "li" keeps only "Alice", while "LI" keeps none.
                        if (allMembers.get(i).getXy_uname().indexOf(edgname) != -1) {
                            data.add(allMembers.get(i));
                        }
                    }
                }
                // Runs on every text change, so the list redraws after each keystroke.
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
        // The adapter is given data, the filtered list, not allMembers.
        adapter = new QunChengyuanAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
        // The request is sent last, after the adapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        mPresenter.GetQunInfo(qid);
    }

    @Override
    public void exitQunliaoSuccess(Object msg) {

    }

    @Override
    public void exitQunliaoFail(String msg) {

    }

    @Override
    public void getQunInfoSuccess(QunInfoBean msg) {
        // Both lists receive the same members: allMembers is the source for filtering, and data is
        // what is shown.
        allMembers.addAll(msg.getXy_people());
        data.addAll(msg.getXy_people());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunInfoFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

}
