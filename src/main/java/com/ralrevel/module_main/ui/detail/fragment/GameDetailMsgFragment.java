/*
 * Shows the comments for one game and lets the user post a new one from a bottom sheet. initData
 * stores the game id from the "gid" argument and registers for EventBus events. An event with code
 * 6 opens the editor, and the fragment unregisters in onDestroy. The comment list is fetched each
 * time the fragment becomes visible and again after a post succeeds. Replies are filtered to this
 * game before the empty or content state is chosen.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailMsgAdapter;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailMsgPresenter;
import com.ralrevel.module_main.view.GameDetailMsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailMsgFragment extends BaseFragment<GameDetailMsgPresenter, MainModel>
        implements GameDetailMsgView {

    private RecyclerView main_fragment_msg_recyclerView;
    private GameDetailMsgAdapter adapter;
    /**
     * The adapter was given this list, so it is cleared and refilled in place.
     */
    private List<GameDetailMsgBean> data = new ArrayList<>();
    /**
     * Set in initData and read by the list request, the comment filter and the post request.
     */
    private String gameId;

    public static GameDetailMsgFragment newInstance(String gid) {
        Bundle bundle = new Bundle();
        GameDetailMsgFragment fragment = new GameDetailMsgFragment();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is reloaded every time the fragment becomes visible, not only the first time.
        if (isVisibleToUser) {
            mPresenter.getCommentList(gameId);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_msg;
    }

    @Override
    protected void initView() {
        main_fragment_msg_recyclerView = mView.findViewById(R.id.main_fragment_msg_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        main_fragment_msg_recyclerView.setLayoutManager(manager);
        adapter = new GameDetailMsgAdapter(mContext, data);
        main_fragment_msg_recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so events reach the fragment only between
        // the two calls.
        EventBusUtils.register(this);
        gameId = getArguments().getString("gid");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> busEvent) {
        switch (busEvent.getCode()) {
            // Only code 6 is handled, and it opens the comment editor; other codes are ignored.
            case 6:
                showMsgEditBox();
                break;
        }
    }

    private void showMsgEditBox() {
        // The sheet uses the child fragment manager. bindView receives the inflated
        // main_game_detail_msg_pop_layout, opens the keyboard on its edit box and wires up the
        // send button.
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        /* 发送消息 */
                        EditText editText = v.findViewById(R.id.main_game_detail_msg_edit);
                        KeyBoardUtils.openKeyboard(editText, mContext);
                        v.findViewById(R.id.main_game_detail_msg_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String msg = editText.getText().toString().trim();
                                // The input was trimmed, so text made only of spaces counts as
                                // empty; a toast shows and the sheet stays open.
                                if (MyUtil.isEmpty(msg)) {
                                    ToastUtils.showToast(mContext, "请输入评论内容");
                                    return;
                                }
                                // The box is cleared, the keyboard closed and the sheet dismissed
                                // before the request, so they close even if the post fails; on
                                // failure only a toast shows.
                                editText.getText().clear();
                                KeyBoardUtils.closeKeyboard(editText, mContext);
                                BottomDialog.cancel();
                                mPresenter.addComment(gameId, msg);
                            }
                        });
                    }
                }).setLayoutRes(R.layout.main_game_detail_msg_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void getCommentListSuccess(List<GameDetailMsgBean> bean) {
        data.clear();
        for (int i = 0; i < bean.size(); i++) {
            // Keeps only comments whose xy_gid equals the game id parsed as a long, so "42" keeps
            // entries with xy_gid 42. gameId must be numeric or parseLong throws
            // NumberFormatException.
            if (bean.get(i).getXy_gid() == Long.parseLong(gameId)) {
                data.add(bean.get(i));
            }
        }
        // The check runs after filtering, so a reply that holds only other games' comments still
        // shows the empty state.
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }


    @Override
    public void addCommentSuccess(Object bean) {
        ToastUtils.showToast(mContext, "评论成功");
        // Reloads the whole list so the new comment appears.
        mPresenter.getCommentList(gameId);
    }

    @Override
    public void addCommentFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
