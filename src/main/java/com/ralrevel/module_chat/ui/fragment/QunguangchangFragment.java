/*
 * Lists group entries fetched through the presenter and opens a chat screen for the group that is
 * tapped. The list given to the adapter in initView is refilled by getQunSuccess on each load, and
 * each onStart starts a new load. onItemClick reads the tapped row from that same list, so a
 * position maps to the entry the adapter is showing.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunguangchangAdapter;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunguangchangPresenter;
import com.ralrevel.module_chat.view.QunguangchangView;

import java.util.ArrayList;
import java.util.List;

public class QunguangchangFragment extends BaseFragment<QunguangchangPresenter, ChatModel> implements QunguangchangView, AdapterView.OnItemClickListener {
    private ListView guangchang_listView;
    List<QunguangchangBean> data = new ArrayList<>();
    QunguangchangAdapter adapter;

    public static QunguangchangFragment newInstance() {
        Bundle args = new Bundle();
        QunguangchangFragment fragment = new QunguangchangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_quanguangchang;
    }

    @Override
    protected void initView() {
        guangchang_listView = mView.findViewById(R.id.guangchang_listView);
        adapter = new QunguangchangAdapter(mContext, data);
        guangchang_listView.setAdapter(adapter);
        // The fragment handles row taps itself, in onItemClick.
        guangchang_listView.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.getQunguangchang();
    }

    @Override
    public void getQunSuccess(List<QunguangchangBean> data) {
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // The list is cleared even for an empty result, so the empty view is not backed by old
        // rows.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), RecyclerViewChatActivity.class);
        // The chat screen gets the id as a string, so xy_id 7 becomes "7", and the group name as
        // its title. Type "1" is sent for every row opened from this list.
        intent.putExtra("id", data.get(position).getXy_id() + "");
        intent.putExtra("title", data.get(position).getXy_name());
        intent.putExtra("type", "1");
        startActivity(intent);
    }
}
