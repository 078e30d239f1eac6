/*
 * initView reads the id, type and title extras and builds the message list. initData then either
 * joins the group or, for any other type, loads messages at once. For a group, getJoinSuccess
 * loads the latest 50 messages and asks for the socket address, and getAddressSuccess opens the
 * socket. Every page load and every incoming frame goes through shown(), which refreshes the list,
 * scrolls to the end and reports the read mark. The socket is closed in onDestroy.
 */
package com.ralrevel.module_chat.chatdemo.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat room of a group (type "1") or friend: joins the group, shows its latest messages and
 * marks them read, then talks through the chat socket (GetWebSocket): the user's messages go out
 * on it and every new message of the group comes in on it. The title bar's button opens the
 * group's page.
 */
public class RecyclerViewChatActivity extends BaseActivity<ChatPresenter, ChatModel> implements ChatView {
    private String id;
    private String type;
    /**
     * Shared by the adapter, the loaded page and the socket callback. onMessage runs on OkHttp's
     * own thread, so frames are added through runOnUiThread, where the adapter reads this list.
     */
    private final List<QunXiaoxiBean> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView list;
    private EditText input;
    /**
     * Null until getAddressSuccess opens it; both the send path and onDestroy check for that.
     */
    private WebSocket socket;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_room;
    }

    @Override
    protected void initView() {
        // id names the group or friend and type "1" marks a group; when the title extra is
        // missing, the bar shows 聊天.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        setTitles(title == null ? "聊天" : title);
        initStatusBar(true);
        list = findViewById(R.id.chat_room_list);
        input = findViewById(R.id.chat_room_input);
        findViewById(R.id.chat_room_send).setOnClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough
                // here; the two text views are looked up again on each bind.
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
        // Only a group gets the info button, whose click hands this id to the group page as qid.
        info.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        info.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A group has to be joined first, so loading messages and opening the socket wait until
        // getJoinSuccess.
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
        } else if (v.getId() == R.id.chat_room_send) {
            // Trimmed, so input of spaces alone counts as empty and raises the toast.
            String content = input.getText().toString().trim();
            if (MyUtil.isEmpty(content)) {
                ToastUtils.showToast(mContext, "请输入消息内容");
            } else if (socket == null || !socket.send(new Gson().toJson(new OutMessage(id, content)))) {
                ToastUtils.showToast(mContext, "连接中，请稍后再发");
            } else {
                // Cleared only after the frame has been queued.
                input.setText("");
            }
        }
    }

    @Override
    public void getJoinSuccess(Object o) {
        // Messages are loaded and the socket address is requested only after the join has
        // succeeded.
        mPresenter.getQunXiaoxi(id, "0", "1", "50");
        mPresenter.getAddress();
    }

    @Override
    public void getJoinFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getQunXiaoxiSuccess(List<QunXiaoxiBean> list) {
        // The page replaces the list rather than being appended, so loading again adds no
        // duplicates.
        messages.clear();
        messages.addAll(list);
        shown();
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
        // A new OkHttpClient is made for this socket. Only text frames are handled, and each one
        // is read as a single message in JSON.
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(address).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                QunXiaoxiBean message = new Gson().fromJson(text, QunXiaoxiBean.class);
                runOnUiThread(() -> {
                    messages.add(message);
                    shown();
                });
            }
        });
    }

    /** Shows the messages, the newest at the bottom, and marks them read up to the newest. */
    private void shown() {
        adapter.notifyDataSetChanged();
        // On an empty list there is nothing to scroll to or mark; index size - 1 would be -1.
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
            // Reports the newest id, e.g. with ids 40 to 45 shown it sends "45". Each arriving
            // frame repeats this with its own id.
            mPresenter.getReadMessage(id, String.valueOf(messages.get(messages.size() - 1).getXy_id()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            // 1000 is the web-socket code for a normal close; a socket that was never opened is
            // simply skipped.
            socket.close(1000, null);
        }
    }

    /** What the room sends on the socket: the group and the text. */
    private static class OutMessage {
        /**
         * The field names become the JSON keys that Gson writes, so renaming them changes what the
         * server receives.
         */
        final String groupId;
        final String content;

        OutMessage(String groupId, String content) {
            this.groupId = groupId;
            this.content = content;
        }
    }

    @Override
    public void getAddressFail(String msg) {
    }
}
