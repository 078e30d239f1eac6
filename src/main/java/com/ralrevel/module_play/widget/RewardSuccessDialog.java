/*
 * Shows a centered 300dp-wide dialog announcing a reward. The reward text from the constructor is
 * rendered in initData as a fixed prefix followed by the reward in red. The close view and the
 * receiveReward view both only dismiss it, and nothing is reported back to the caller.
 */
package com.ralrevel.module_play.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.widget.BaseDialog;
import com.ralrevel.module_play.R;

public class RewardSuccessDialog extends BaseDialog {

    private ImageView closeBtn;
    private TextView rewardNum;
    private TextView receiveReward;


    private String reward;

    public RewardSuccessDialog(Context context, String reward) {
        super(context);
        this.reward = reward;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.play_task_detail_dialog_success;
    }

    @Override
    protected void initWindow() {
        windowDeploy(MyUtil.dip2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        closeBtn = findViewById(R.id.closeBtn);
        rewardNum = findViewById(R.id.rewardNum);
        receiveReward = findViewById(R.id.receiveReward);
        closeBtn.setOnClickListener(this);
        receiveReward.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // fromHtml turns the font tag into a color span, so a reward of "50" shows the prefix in
        // the default color and 50 in red.
        Spanned spanned = Html.fromHtml("获得奖励<font color= #E51717>"+ reward +"</font>");
        rewardNum.setText(spanned);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn || id == R.id.receiveReward) {
            dismiss();
        }
    }

}
