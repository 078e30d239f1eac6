/*
 * Shows a centered 300dp-wide dialog with a message given at construction and three clickable
 * views. The close and cancel views only dismiss it, while updateGameRole dismisses it and then
 * calls the caller's OnClickListener. The message is kept in a field and written into the text
 * view only in initData, so initView must bind the views before initData runs.
 */
package com.ralrevel.module_play.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.widget.BaseDialog;
import com.ralrevel.module_play.R;

public class RewardFailDialog extends BaseDialog {

    private TextView content;
    private ImageView closeBtn;
    private TextView cancelBtn;
    private TextView updateGameRole;

    /**
     * Called only for the updateGameRole click; the close and cancel clicks never reach it.
     */
    private OnClickListener listener;
    private String msg;

    public RewardFailDialog(Context context, String msg, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.play_task_detail_dialog_fail;
    }

    @Override
    protected void initWindow() {
        windowDeploy(MyUtil.dip2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        content = findViewById(R.id.content);
        closeBtn = findViewById(R.id.closeBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        updateGameRole = findViewById(R.id.updateGameRole);
        closeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        updateGameRole.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        content.setText(msg);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn || id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.updateGameRole) {
            // Dismisses before calling back, so the callback runs while the dialog is already
            // closing.
            dismiss();
            listener.onClick();
        }
    }

    public interface OnClickListener{
        void onClick();
    }

}
