/*
 * Lists the tasks the user has not yet chosen, using the same list layout and setup as the my-task
 * screen, and opens the detail screen with type 0 when a row is tapped. Loading is started in
 * onStart rather than initView, and results come back through getSelectedTaskListSuccess or
 * getSelectedTaskListFail.
 */
package com.ralrevel.module_play.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.adapter.SelectedTaskAdapter;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.SelectedTaskPresenter;
import com.ralrevel.module_play.ui.TaskDetailActivity;
import com.ralrevel.module_play.view.SelectedTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * ProjectName:Xykj_APP
 * describe:可选任务-fragment
 */
public class SelectedTaskFragment extends BaseFragment<SelectedTaskPresenter, PlayModel> implements SelectedTaskAdapter.OnItemClickListener, SelectedTaskView {

    private XRecyclerView xRecyclerView;
    private SelectedTaskAdapter adapter;
    /**
     * The adapter is built over this very list, so the list is refilled in place and never
     * replaced.
     */
    private List<SelectedTaskBean> data = new ArrayList<>();

    public static SelectedTaskFragment newInstance() {
        Bundle bundle = new Bundle();
        SelectedTaskFragment fragment = new SelectedTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.paly_fragment_selected_task;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        // These callbacks load nothing. They only stop the spinner after one second, and both
        // pull-refresh and load-more are turned off above.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> xRecyclerView.refreshComplete(), 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> xRecyclerView.loadMoreComplete(), 1000);
            }
        });
    }

    @Override
    public void onItem(int position, String taskName) {
        Bundle bundle = new Bundle();
        // position indexes data in the adapter's order. The id sent is the bean's xy_id turned
        // into a string.
        bundle.putString("taskId", String.valueOf(data.get(position).getXy_id()));
        bundle.putInt("type", 0);//1是代表我的任务 0是代表未选择的任务
        bundle.putString("text", taskName);
        readyGo(TaskDetailActivity.class, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is reloaded on every start; the rows shown stay until the new list arrives.
        mPresenter.getSelectedTaskList();
    }

    @Override
    public void getSelectedTaskListSuccess(List<SelectedTaskBean> list) {
        // Replaces the rows of an earlier load. The adapter is built once over this same list, so
        // later loads only notify it.
        data.clear();
        data.addAll(list);
        if (adapter == null) {
            adapter = new SelectedTaskAdapter(mContext, data, this);
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSelectedTaskListFail(String msg) {
        // On failure the message is shown as a toast, and the rows from an earlier load stay on
        // screen.
        ToastUtils.showToast(mContext, msg);
    }
}
