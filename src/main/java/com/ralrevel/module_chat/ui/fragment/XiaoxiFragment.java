/*
 * Shows a message list fetched through the presenter and reloads it on each onStart and whenever
 * an event bus event with code 16 arrives. The fragment registers with the event bus in initView
 * and unregisters in onDestroy, so the subscription is not tied to onStart and onStop. Loaded
 * results replace the contents of the list that was given to the adapter.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.XiaoxiAdapter;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.XiaoxiPresenter;
import com.ralrevel.module_chat.view.XiaoxiView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoxiFragment extends BaseFragment<XiaoxiPresenter, ChatModel> implements XiaoxiView {
    private ListView xiaoxi_listView;
    private List<XiaoxiBean> data = new ArrayList<>();
    private XiaoxiAdapter adapter;

    public static XiaoxiFragment newInstance() {
        Bundle args = new Bundle();
        XiaoxiFragment fragment = new XiaoxiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_xiaoxi;
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        xiaoxi_listView = mView.findViewById(R.id.xiaoxi_listView);
        adapter = new XiaoxiAdapter(mContext, data);
        xiaoxi_listView.setAdapter(adapter);
    }

    /**
     * Delivered on the main thread, so the presenter is called from the UI thread here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> data) {
        // Only code 16 starts a reload; events with any other code that reach this subscriber are
        // ignored.
        if (data.getCode() == 16) {
            mPresenter.getXiaoxi();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.getXiaoxi();
    }

    @Override
    public void getXiaoxiSuccess(List<XiaoxiBean> data) {
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // The list is cleared even when the result is empty, so no earlier messages stay visible.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getXiaoxiFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
