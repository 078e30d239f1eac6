/*
 * Shows the user's own tasks in one vertical list and opens a task's detail screen when a row is
 * tapped. initView sets up the list and asks the presenter for the tasks once. The presenter
 * answers through getMyTaskListSuccess or getMyTaskListFail. On success, four groups of the reply
 * are flattened, in a fixed order, into the shared data list, and each row is tagged with a status
 * from 0 to 3. onItem later reads that same list by position to find the task id.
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
import com.ralrevel.module_play.adapter.MyTaskAdapter;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.MyTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.MyTaskPresenter;
import com.ralrevel.module_play.ui.TaskDetailActivity;
import com.ralrevel.module_play.view.MyTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * ProjectName:Xykj_APP
 * describe:我的任务-fragment
 */
public class MyTaskFragment extends BaseFragment<MyTaskPresenter, PlayModel> implements MyTaskAdapter.OnItemClickListener, MyTaskView {

    private XRecyclerView xRecyclerView;
    private MyTaskAdapter adapter;
    /**
     * Rows behind the adapter. The adapter is built over this very list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<MyTaskBean> data = new ArrayList<>();

    /**
     * Builds the fragment with an empty arguments bundle; nothing is read from it here.
     */
    public static MyTaskFragment newInstance() {
        Bundle bundle = new Bundle();
        MyTaskFragment fragment = new MyTaskFragment();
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
        // The listener fetches no data. It only ends the refresh or load-more spinner after one
        // second. Rows come only from the presenter call below.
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

        // Requests the list once per view setup. The answer arrives later through
        // getMyTaskListSuccess or getMyTaskListFail.
        mPresenter.getMyTaskList();
    }

    @Override
    public void onItem(int position, String taskName) {
        Bundle bundle = new Bundle();
        // position indexes data, so it must match the adapter's row order: conduct rows first,
        // then over, expired and under. The id sent is the entry's xy_id as a string.
        bundle.putString("taskId", data.get(position).getTaskId());
        bundle.putInt("type", 1);//1是代表我的任务 0是代表未选择的任务
        bundle.putString("text", taskName);
        readyGo(TaskDetailActivity.class, bundle);
    }

    @Override
    public void getMyTaskListSuccess(MyTask myTask) {
        // Clearing first lets a later reply replace the rows. If myTask is null, the list stays
        // empty and the adapter is still set or notified, so no rows show.
        data.clear();
        if (myTask != null) {
            // Conduct entries become rows with status 0. Unlike the other three groups, every task
            // info is joined here, even one whose reward is 0. For example, types A and B with
            // rewards 5 and 0 give "A,B," and "5,0,", each with a trailing comma.
            for (int i = 0; i < myTask.getConduct().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int j = 0; j < myTask.getConduct().get(i).getXy_task().getXy_task_infos().size(); j++) {
                    xy_reward_type += myTask.getConduct().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward_type() + ",";
                    xy_reward += myTask.getConduct().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() + ",";
                }
                // The title joins gname and task name with no separator between them. The
                // remaining arguments are the joined reward strings, the status and the task end.
                data.add(new MyTaskBean(String.valueOf(myTask.getConduct().get(i).getXy_id()), myTask.getConduct().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTask.getConduct().get(i).getXy_task().getXy_gname() + myTask.getConduct().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type, xy_reward, 0,  myTask.getConduct().get(i).getXy_task().getXy_task_end()));
            }

            // Over entries become rows with status 1. Only infos whose reward is above 0 are
            // joined, so rewards 5 and 0 give just "5," plus the first type. If no reward is
            // positive, both strings stay empty.
            for (int i = 0; i < myTask.getOver().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int j = 0; j < myTask.getOver().get(i).getXy_task().getXy_task_infos().size(); j++) {
                    if (myTask.getOver().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() > 0) {
                        xy_reward_type += myTask.getOver().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward_type() + ",";
                        xy_reward += myTask.getOver().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTask.getOver().get(i).getXy_id()), myTask.getOver().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTask.getOver().get(i).getXy_task().getXy_gname() + myTask.getOver().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type, xy_reward, 1, myTask.getOver().get(i).getXy_task().getXy_task_end()));
            }

            // Expired entries become rows with status 2, using the same rule of keeping only
            // positive rewards.
            for (int i = 0; i < myTask.getExpired().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int j = 0; j < myTask.getExpired().get(i).getXy_task().getXy_task_infos().size(); j++) {
                    if (myTask.getExpired().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() > 0) {
                        xy_reward_type += myTask.getExpired().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward_type() + ",";
                        xy_reward += myTask.getExpired().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTask.getExpired().get(i).getXy_id()), myTask.getExpired().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTask.getExpired().get(i).getXy_task().getXy_gname() + myTask.getExpired().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type, xy_reward, 2, myTask.getExpired().get(i).getXy_task().getXy_task_end()));
            }

            // Under entries become rows with status 3, using the same rule of keeping only
            // positive rewards.
            for (int i = 0; i < myTask.getUnder().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int j = 0; j < myTask.getUnder().get(i).getXy_task().getXy_task_infos().size(); j++) {
                    if (myTask.getUnder().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() > 0) {
                        xy_reward_type += myTask.getUnder().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward_type() + ",";
                        xy_reward += myTask.getUnder().get(i).getXy_task().getXy_task_infos().get(j).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTask.getUnder().get(i).getXy_id()), myTask.getUnder().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTask.getUnder().get(i).getXy_task().getXy_gname() + myTask.getUnder().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type, xy_reward, 3, myTask.getUnder().get(i).getXy_task().getXy_task_end()));
            }
        }

        // The adapter is created on the first reply over data; later replies only notify it.
        if (adapter == null) {
            adapter = new MyTaskAdapter(mContext, data, this);
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMyTaskListFail(String msg) {
        // On failure the message is shown as a toast, and any rows already listed stay.
        ToastUtils.showToast(mContext, msg);
    }
}
