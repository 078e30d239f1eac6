/*
 * Searches for chat contacts by a typed query and lets the user open a chat or send an add request
 * from the results. The search button and the keyboard's search action both end in onClick, which
 * checks the query and asks the presenter to search. The presenter answers through
 * getSearchSuccess or getSearchFail. Results are copied into the list the adapter was built on, so
 * the adapter only needs a refresh. Tapping a result comes back through onItem, which either opens
 * the chat screen or asks the presenter to add the contact; getGetAddSuccess then shows a
 * confirmation dialog.
 */
package com.ralrevel.module_chat.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.ChatSearchAdapter;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.ChatSearchPresenter;
import com.ralrevel.module_chat.view.ChatSearchView;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchActivity extends BaseActivity<ChatSearchPresenter, ChatModel> implements ChatSearchView, ChatSearchAdapter.OnItemClickListener, TextView.OnEditorActionListener {

    private String search;
    private XRecyclerView xRecyclerView;
    /**
     * Result list shared with the adapter by reference; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same list object.
     */
    private List<ChatSearchBean> data = new ArrayList<>();
    private EditText chat_search;
    private TextView chat_now_search;
    private ChatSearchAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_search;
    }

    @Override
    protected void initView() {

        xRecyclerView = findViewById(R.id.recy_gamerightsear);
        chat_search = findViewById(R.id.chat_search);
        chat_search.setText(search);
        chat_now_search = findViewById(R.id.chat_now_search);
        // Registers this activity as the click listener, so a tap on the search button reaches
        // onClick, which recognises it by its id.
        chat_now_search.setOnClickListener(this);
        chat_search.setOnEditorActionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Pull-to-refresh and load-more are both turned off, so the list changes only when a
        // search result arrives.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();

        // The adapter receives this activity as its item listener, so a tap on a result calls
        // onItem with that row's id and type.
        adapter = new ChatSearchAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.chat_search_title);

    }

    @Override
    public void getSearchSuccess(List<ChatSearchBean> bean) {
        // Clearing first makes each search replace the previous results; an empty result list
        // leaves the screen empty.
        data.clear();
        data.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getGetAddSuccess(Object msg) {
        // The dialog ignores outside taps and the back key, so one of its two buttons must close
        // it, and both buttons only dismiss it.
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.chat_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setText(R.id.chat_setting_title, "已发送结交请求");
        customDialog.setText(R.id.chat_setting_msg, "对方同意可开始聊天");
        customDialog.findViewById(R.id.chat_setting_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
        customDialog.findViewById(R.id.chat_setting_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();

                    }
                });

    }

    @Override
    public void getGetAddFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.chat_now_search) {

            String q = chat_search.getText().toString();
            // When MyUtil.isEmpty reports the query as empty, a toast is shown and no search
            // request is made.
            if (MyUtil.isEmpty(q)) {
                ToastUtils.showToast(mContext, "请输入搜索内容");
                return;
            }
            KeyBoardUtils.closeKeyboard(this);
            mPresenter.getSearch(q);

        }
    }

    @Override
    public void onItem(String id, String type) {
        // Type "1" opens the chat screen with the id and type passed as bundle extras; any other
        // type, including null, sends an add request for that id instead.
        if ("1".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", type);
            readyGo(RecyclerViewChatActivity.class, bundle);

        } else {
            mPresenter.getAdd(id);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard's search key is routed through the button's click listener, so the
            // empty-query check and keyboard closing run exactly as for a button tap; returning
            // true marks the action as handled.
            chat_now_search.callOnClick();
            return true;

        }
        // Other editor actions return false so the default handling still applies.
        return false;
    }
}
