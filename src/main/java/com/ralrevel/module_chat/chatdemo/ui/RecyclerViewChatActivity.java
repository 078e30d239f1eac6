package com.ralrevel.module_chat.chatdemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.ChatPresenter;
import com.ralrevel.module_chat.ui.activity.QunliaoxiangqingActivity;
import com.ralrevel.module_chat.view.ChatView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room of a group (type "1") or friend: joins the group, shows its latest messages and
 * marks them read; the title bar's button opens the group's page.
 */
public class RecyclerViewChatActivity extends BaseActivity<ChatPresenter, ChatModel> implements ChatView {
    private String id;
    private String type;
    private final List<QunXiaoxiBean> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_room;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        setTitles(title == null ? "聊天" : title);
        initStatusBar(true);
        RecyclerView list = findViewById(R.id.chat_room_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.chat_room_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                QunXiaoxiBean message = messages.get(position);
                ((TextView) holder.itemView.findViewById(R.id.chat_room_item_name)).setText(message.getXy_uname() + "  " + message.getXy_createtime());
                ((TextView) holder.itemView.findViewById(R.id.chat_room_item_content)).setText(message.getXy_content());
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        View info = findViewById(R.id.chat_room_info);
        info.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        info.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if ("1".equals(type)) {
            mPresenter.getJoin(id);
        } else {
            mPresenter.getQunXiaoxi(id, "0", "1", "50");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.chat_room_info) {
            startActivity(new Intent(this, QunliaoxiangqingActivity.class).putExtra("qid", id));
        }
    }

    @Override
    public void getJoinSuccess(Object o) {
        mPresenter.getQunXiaoxi(id, "0", "1", "50");
    }

    @Override
    public void getJoinFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getQunXiaoxiSuccess(List<QunXiaoxiBean> list) {
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            mPresenter.getReadMessage(id, String.valueOf(list.get(list.size() - 1).getXy_id()));
        }
    }

    @Override
    public void getQunXiaoxiFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getQunInfoSuccess(QunInfoBean bean) {
    }

    @Override
    public void getQunInfoFail(String msg) {
    }

    @Override
    public void getReadMessageSuccess(Object o) {
    }

    @Override
    public void getReadMessageFail(String msg) {
    }

    @Override
    public void getAddressSuccess(String address) {
    }

    @Override
    public void getAddressFail(String msg) {
    }
}
