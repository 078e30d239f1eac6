/*
 * Displays a group's details: its name, avatar, notice, creation time, member count and a
 * six-column grid of member avatars. It also lets the user open the member list or leave the
 * group. initData reads the "qid" extra and requests the group info, and getQunInfoSuccess fills
 * the header views and refreshes the grid from the shared data list. The same qid is passed on to
 * the member-list screen and to the exit request. Leaving goes through a confirmation dialog, only
 * its confirm button calls the presenter, and the result is reported as a toast by
 * exitQunliaoSuccess or exitQunliaoFail.
 */
package com.ralrevel.module_chat.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.QunInfoAdapter;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunPeopleBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.QunInfoPresenter;
import com.ralrevel.module_chat.view.QunInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class QunliaoxiangqingActivity extends BaseActivity<QunInfoPresenter, ChatModel> implements QunInfoView {
    private TextView te_qunchengyuan, te_qunlxqtime, te_qunlxqgogngao, te_qunliaoname;
    private CircleImageView ima_qunxq;
    /**
     * Member list shared with the grid adapter and refilled in place when the group info arrives.
     */
    private List<QunPeopleBean> data = new ArrayList<>();
    private XRecyclerView xRecyclerView;
    private QunInfoAdapter adapter;
    /**
     * Set from the "qid" extra in initData and reused by the member-list navigation and the exit
     * request.
     */
    private String qid = "";
    private RelativeLayout chat_rl_chakan, chat_rl_people;

    @Override
    protected int initLayoutId() {
        return R.layout.chat_activity_qunliaoxiangqing;
    }

    @Override
    protected void initView() {
        te_qunlxqgogngao = findViewById(R.id.te_qunlxqgogngao);
        te_qunlxqtime = findViewById(R.id.te_qunlxqtime);
        te_qunliaoname = findViewById(R.id.te_qunliaoname);
        ima_qunxq = findViewById(R.id.ima_qunxq);
        chat_rl_chakan = findViewById(R.id.chat_rl_chakan);
        // The clickable rows and texts all register this activity, and onClick tells them apart by
        // view id.
        chat_rl_chakan.setOnClickListener(this);
        chat_rl_people = findViewById(R.id.chat_rl_people);
        chat_rl_people.setOnClickListener(this);
        TextView te_tuichuql = findViewById(R.id.te_tuichuql);
        te_tuichuql.setOnClickListener(this);
        te_qunchengyuan = findViewById(R.id.te_qunchengyuan);
        te_qunchengyuan.setOnClickListener(this);
        xRecyclerView = findViewById(R.id.recy_rwjsql);
        // Six member avatars per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Refresh and load-more are disabled, so the grid changes only when getQunInfoSuccess
        // runs.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new QunInfoAdapter(mContext, data);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);

        // getStringExtra returns null when the extra is missing, and that value is passed straight
        // to the presenter.
        qid = getIntent().getStringExtra("qid");
        mPresenter.GetQunInfo(qid);

    }

    @Override
    public void getQunInfoSuccess(QunInfoBean msg) {
        String qunname = msg.getXy_name();
        // The group name doubles as the screen title, which is therefore set only once the data
        // arrives.
        setTitles(qunname);
        String qunimg = msg.getXy_img();
        String qungonggao = msg.getXy_notice();
        String qunct = msg.getXy_createtime();
        te_qunliaoname.setText(qunname);
        te_qunlxqtime.setText(String.format("创建时间%s", qunct));
        te_qunlxqgogngao.setText(qungonggao);

        // GlideUtils receives the default corner icon resource together with the group image
        // address.
        GlideUtils.setImageView(ima_qunxq, R.mipmap.common_icon_corners_default, qunimg);
        // The count is the size of the member list in the response; a list of 12 members gives
        // "共12人".
        te_qunchengyuan.setText(String.format("共%s人", msg.getXy_people().size()));
        // Clearing before adding keeps a repeated load from showing members twice.
        data.clear();
        data.addAll(msg.getXy_people());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQunInfoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void exitQunliaoSuccess(Object msg) {
        ToastUtils.showToast(mContext, "退出成功");
    }

    @Override
    public void exitQunliaoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The details row simply closes this screen.
        if (id == R.id.chat_rl_chakan) {
            finish();
        } else if (id == R.id.chat_rl_people) {
            Bundle bundle = new Bundle();
            bundle.putString("qid", qid);
            // Passes the group id under "qid", the same key QunchengyuanActivity reads in its
            // initView.
            readyGo(QunchengyuanActivity.class, bundle);
        } else if (id == R.id.te_tuichuql) {
            // Leaving the group needs confirmation. The dialog ignores outside taps and the back
            // key, so the user must pick a button.
            final CustomDialog customDialog = new CustomDialog(mContext, R.layout.chat_dialog);
            customDialog.show();
            customDialog.setGravity(Gravity.CENTER);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
            customDialog.setText(R.id.chat_setting_title, "提示");
            customDialog.setText(R.id.chat_setting_msg, "确定要退出群聊吗？");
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
                            // The dialog closes first, then the exit request for qid is sent; its
                            // outcome arrives in exitQunliaoSuccess or exitQunliaoFail.
                            customDialog.dismiss();
                            mPresenter.exitQunliao(qid);
                        }
                    });
        }
    }
}
