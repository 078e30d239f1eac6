/*
 * Shows one trial-play task and lets the user claim its step rewards. The intent's "type" picks
 * which presenter query loads the task, and getTaskDetailSuccess fills the header, role panel,
 * play buttons, end-time text and reward list from the returned bean. A java.util.Timer lowers
 * taskTime once per second on its own thread and posts to handler, which redraws the text on the
 * main thread. Reward claims come from the adapter through onReceiveClick and end in
 * getTaskRewardSuccess. A role refresh locks its button for two minutes through MyCountDownTimer,
 * and onDestroy cancels both timers.
 */
package com.ralrevel.module_play.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.adapter.TaskDetailAdapter;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.TaskDetailPresenter;
import com.ralrevel.module_play.view.TaskDetailView;
import com.ralrevel.module_play.widget.RewardFailDialog;
import com.ralrevel.module_play.widget.RewardSuccessDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter, PlayModel> implements View.OnClickListener, TaskDetailView, TaskDetailAdapter.OnReceiveClickListener {

    private ImageView gameIcon;
    private TextView gameName;
    private TextView taskNum;
    private TextView taskIntegral;
    private TextView updateGameRole;

    private TextView currentGameName;
    private LinearLayout noRole;
    private LinearLayout alreadyRole;
    private LinearLayout gotoGameLayout;
    private CircleImageView accountHeader;
    private TextView accountName;
    private TextView accountLevel;
    private TextView accountRechargeAmt;
    private TextView downloadGame;
    private TextView gotoGame;
    private MyListView listView;
    private TextView taskEndTime;

    /**
     * The adapter is given this exact list, so reloads clear and refill it in place rather than
     * replacing it.
     */
    private List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data = new ArrayList<>();
    private TaskDetailAdapter adapter;

    private String taskId;
    private String gameType;
    private String downLoadApkUrl;
    private String gotoGameUrl;
    private Timer taskTimer;
    /**
     * Milliseconds left until the task ends. The timer thread decrements it and the handler reads
     * it on the main thread.
     */
    private long taskTime;
    private int type;
    private MyCountDownTimer myCountDownTimer;
    /**
     * The bean's xy_id as text, used for both role updates and reward claims. It stays null until
     * a detail load succeeds.
     */
    private String taskUserId;
    /**
     * mPosition and taskReward are saved by onReceiveClick so the asynchronous reward result knows
     * which row to mark and which label to show.
     */
    private int mPosition;
    private String taskReward;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initView() {
        gameIcon = findViewById(R.id.gameIcon);
        gameName = findViewById(R.id.gameName);
        taskNum = findViewById(R.id.taskNum);
        taskIntegral = findViewById(R.id.taskIntegral);
        updateGameRole = findViewById(R.id.updateGameRole);

        currentGameName = findViewById(R.id.currentGameName);
        noRole = findViewById(R.id.noRole);
        alreadyRole = findViewById(R.id.alreadyRole);
        gotoGameLayout = findViewById(R.id.gotoGameLayout);
        accountHeader = findViewById(R.id.accountHeader);
        accountName = findViewById(R.id.accountName);
        accountLevel = findViewById(R.id.accountLevel);
        accountRechargeAmt = findViewById(R.id.accountRechargeAmt);
        downloadGame = findViewById(R.id.downloadGame);
        gotoGame = findViewById(R.id.gotoGame);

        listView = findViewById(R.id.listView);
        taskEndTime = findViewById(R.id.taskEndTime);

        updateGameRole.setOnClickListener(this);
        downloadGame.setOnClickListener(this);
        gotoGame.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("试玩详情");

        taskId = getIntent().getStringExtra("taskId");
        // A missing extra defaults to 0, which selects the selected-task query; any other value
        // loads the user's own task.
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            mPresenter.getSelectedTaskDetail(taskId);
        } else {
            mPresenter.getMyTaskDetail(taskId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.updateGameRole) {
            mPresenter.updateGameRole(taskUserId);
        } else if (id == R.id.downloadGame) {
            // An empty download URL only shows a toast, so no intent is sent without data.
            if (MyUtil.isEmpty(downLoadApkUrl)) {
                ToastUtils.showToast(mContext, "游戏下载地址为空");
            } else {
                // ACTION_VIEW with the parsed URL hands the link to whatever installed activity
                // can view it.
                Intent intent = new Intent();
                intent.setData(Uri.parse(downLoadApkUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        } else if (id == R.id.gotoGame) {
            // H5 games open their play URL inside PlayWebActivity rather than an external app.
            Bundle bundle = new Bundle();
            bundle.putString("url", gotoGameUrl);
            readyGo(PlayWebActivity.class, bundle);
        }
    }

    @Override
    public void getTaskDetailSuccess(TaskDetailBean bean) {
        taskUserId = String.valueOf(bean.getXy_id());
        Glide.with(mContext).load(bean.getXy_task().getXy_mobile_buttom_img()).into(gameIcon);
        gameName.setText(String.format("%s%s", bean.getXy_task().getXy_gname(), bean.getXy_task().getXy_task_name()));
        taskNum.setText(String.format("任务数量：%s/%s", bean.getXy_task().getXy_task_remaining(), bean.getXy_task().getXy_task_count()));

        // The points text comes from the launching intent, not from the loaded bean.
        taskIntegral.setText(getIntent().getStringExtra("text"));

        currentGameName.setText(bean.getXy_task().getXy_gname());
        // Only one of the two role panels is made visible here, depending on whether a role name
        // came back.
        if (MyUtil.isEmpty(bean.getXy_rname())) {
            noRole.setVisibility(View.VISIBLE);
        } else {
            alreadyRole.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppConfig.getHeaderImg()).into(accountHeader);
            accountName.setText(bean.getXy_rname());
            accountLevel.setText(bean.getXy_rlevel());
            accountRechargeAmt.setText(String.valueOf(bean.getXy_pay_money()));
        }
        // The assignment inside the condition also stores gameType. Mobile games show only the
        // download button, H5 games show only the play button, and any other type hides the whole
        // row.
        if ("手游".equals(gameType = bean.getXy_task().getXy_gtype())) {
            gotoGameLayout.setVisibility(View.VISIBLE);
            downloadGame.setVisibility(View.VISIBLE);
            gotoGame.setVisibility(View.GONE);
        } else if ("H5".equals(gameType)) { // H5游戏
            gotoGameLayout.setVisibility(View.VISIBLE);
            downloadGame.setVisibility(View.GONE);
            gotoGame.setVisibility(View.VISIBLE);
        } else {
            gotoGameLayout.setVisibility(View.GONE);
        }
        downLoadApkUrl = bean.getXy_task().getXy_android_uri(); // 安卓下载地址
        gotoGameUrl = bean.getXy_task().getXy_play_uri(); // 去试玩地址

        // The parsed end time minus now. An end ten minutes ahead gives 600000, and an end in the
        // past gives a negative value.
        taskTime = MyUtil.getStringToDate(mContext, bean.getXy_task().getXy_task_end()) - System.currentTimeMillis();
        int status = bean.getXy_user_task_status();
        // Only status 0 with time remaining starts a live countdown. Statuses 1, 2 and 3 show
        // fixed text, and other values leave the text unchanged.
        if (status == 0) {
            if (taskTime > 0) {
                // The timer is created only once, so a reload never adds a second ticker. Its zero
                // delay makes the first tick run at once and subtract 1000 immediately.
                if (taskTimer == null) {
                    taskTimer = new Timer();
                    taskTimer.schedule(timerTask, 0, 1000);
                }
                Spanned spanned = Html.fromHtml("任务剩余时间：<font color= #E51717>" + MyUtil.stringForTime(taskTime) + "</font>");
                taskEndTime.setText(spanned);
            } else {
                taskEndTime.setText("任务已过期");
            }
        } else if (status == 1) {
            taskEndTime.setText("任务已完成");
        } else if (status == 2) {
            taskEndTime.setText("任务已过期");
        } else if (status == 3) {
            taskEndTime.setText("任务已下架");
        }

        data.clear();
        data.addAll(bean.getXy_task().getXy_task_infos());
        // The adapter receives taskTime and status as they are on first load. Later loads only
        // refresh the rows.
        if (adapter == null) {
            adapter = new TaskDetailAdapter(mContext, data, taskTime, status, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTaskDetailFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getTaskRewardSuccess(Result<Object> result) {
        if (result.isSuccess()) {
            // Setting the claimed row's status to 2 and notifying redraws that row as claimed.
            data.get(mPosition).setXy_status(2);
            adapter.notifyDataSetChanged();
            new RewardSuccessDialog(mContext, taskReward).show();
        } else {
            // The dialog shows the server's message, and its button sends a role update with the
            // current taskUserId.
            new RewardFailDialog(mContext, result.msg, new RewardFailDialog.OnClickListener() {
                @Override
                public void onClick() {
                    mPresenter.updateGameRole(taskUserId);
                }
            }).show();
        }
    }

    @Override
    public void getTaskRewardFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void updateGameRoleSuccess(TaskDetailBean bean) {
        ToastUtils.showToast(mContext, "更新游戏角色成功");
        if (MyUtil.isEmpty(bean.getXy_rname())) {
            noRole.setVisibility(View.VISIBLE);
            alreadyRole.setVisibility(View.GONE);
        } else {
            noRole.setVisibility(View.GONE);
            alreadyRole.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppConfig.getHeaderImg()).into(accountHeader);
            accountName.setText(bean.getXy_rname());
            accountLevel.setText(bean.getXy_rlevel());
            accountRechargeAmt.setText(String.valueOf(bean.getXy_pay_money()));
        }
        // Locks the button until the countdown finishes. With 120000 ms and 1000 ms ticks, the
        // label counts down from about 119 seconds.
        updateGameRole.setEnabled(false);
        // The single countdown instance is reused, and start() restarts it from the full two
        // minutes.
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(120000, 1000);
        }
        myCountDownTimer.start();
    }

    @Override
    public void updateGameRoleFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops further callbacks from touching this activity's views after
        // it is destroyed.
        if (taskTimer != null) {
            taskTimer.cancel();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    public void onReceiveClick(int position) {
        mPosition = position;
        // Reward types 0, 1 and 2 add different unit words to the amount. Any other type keeps the
        // previous taskReward text.
        if (data.get(mPosition).getXy_reward_type() == 0) {
            taskReward = data.get(mPosition).getXy_reward() + "元宝";
        } else if (data.get(mPosition).getXy_reward_type() == 1) {
            taskReward = data.get(mPosition).getXy_reward() + "金币";
        } else if (data.get(mPosition).getXy_reward_type() == 2) {
            taskReward = data.get(mPosition).getXy_reward() + "点券";
        }
        // The claim names both the user's task record and the clicked row's own xy_id.
        mPresenter.getTaskReward(taskUserId, String.valueOf(data.get(mPosition).getXy_id()));
    }

    /**
     * Runs on the Timer's background thread, so it only changes taskTime and posts a message; all
     * view work happens in handler. Starting from 3000, one tick leaves 2000 and posts 0. Starting
     * from 1000, one tick leaves 0 and posts 1.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            taskTime -= 1000;
            if (taskTime > 0) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Created as an activity field, so it is bound to the main looper and may update views. What 0
     * redraws the remaining time. Any other value marks the task expired, stops the timer and
     * refreshes the rows.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Spanned spanned = Html.fromHtml("任务剩余时间：<font color= #E51717>" + MyUtil.stringForTime(taskTime) + "</font>");
                taskEndTime.setText(spanned);
            } else {
                taskEndTime.setText("任务已过期");
                taskTimer.cancel();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Drives the role-update cooldown: each tick relabels updateGameRole, and finishing restores
     * and re-enables it.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 119980 ms shows as 119 seconds.
            updateGameRole.setText(String.format("更新游戏角色(%s秒)", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Cancels the outer instance and then restores the button's enabled state and original
            // label.
            myCountDownTimer.cancel();
            updateGameRole.setEnabled(true);
            updateGameRole.setText("更新游戏角色");
        }
    }
}
