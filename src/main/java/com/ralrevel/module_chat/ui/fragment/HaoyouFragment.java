/*
 * Shows a list of friend entries loaded through the presenter and lets the user confirm a befriend
 * or unfriend action on any row. initView hands the adapter the same list that getHaoyouSuccess
 * later refills, and each onStart asks the presenter for a fresh list. The adapter reports row
 * actions through onItem, which opens a confirmation dialog. A successful isJiejiao call triggers
 * another getHaoyou, so the change shows up only after the list is reloaded from the presenter.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.HaoyouAdapter;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.HaoyouPresenter;
import com.ralrevel.module_chat.view.HaoyouView;

import java.util.ArrayList;
import java.util.List;

public class HaoyouFragment extends BaseFragment<HaoyouPresenter, ChatModel> implements HaoyouView, HaoyouAdapter.OnItemClickListener {
    private ListView haoyou_listView;
    /**
     * Created once and passed to the adapter in initView; getHaoyouSuccess clears and refills this
     * same instance instead of assigning a new list.
     */
    private List<HaoyouBean> data = new ArrayList<>();
    private HaoyouAdapter adapter;

    public static HaoyouFragment newInstance() {
        Bundle args = new Bundle();
        HaoyouFragment fragment = new HaoyouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_haoyou;
    }

    @Override
    protected void initView() {
        haoyou_listView = mView.findViewById(R.id.haoyou_listView);
        adapter = new HaoyouAdapter(mContext, data, this);
        haoyou_listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this fragment from another screen fetches the
        // list again.
        mPresenter.getHaoyou();
    }

    @Override
    public void getHaoyouSuccess(List<HaoyouBean> data) {
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // The old rows are cleared even when the result is empty, so no stale entries remain
        // behind the empty view.
        this.data.clear();
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHaoyouFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void isJiejiaoSuccess(Object response) {
        // No row is edited locally after a befriend or unfriend; the list reflects the change only
        // once this reload succeeds.
        mPresenter.getHaoyou();
    }

    @Override
    public void isJiejiaoFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItem(int actionType, int xy_id) {
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.chat_dialog);
        customDialog.show();
        // 设置dialog居中
        customDialog.setGravity(Gravity.CENTER);
        // 设置点击屏幕和物理返回键Dialog都不消失
        customDialog.setCanceledOnTouchOutside(false);
        // With the previous call, this means the dialog can only be closed through the cancel or
        // confirm buttons wired below.
        customDialog.setCancelable(false);
        customDialog.findViewById(R.id.chat_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        // actionType 0 sends "1" and actionType 1 sends "-1", with the id turned into a string, so
        // xy_id 42 becomes "42". For any other actionType no confirm listener is set here, and the
        // message text is not changed.
        if (actionType == 0) {
            customDialog.setText(R.id.chat_setting_msg, "确定结交吗？");
            customDialog.findViewById(R.id.chat_setting_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    mPresenter.isJiejiao(xy_id + "", "1");
                }
            });
        } else if (actionType == 1) {
            customDialog.setText(R.id.chat_setting_msg, "确定绝交吗？");
            customDialog.findViewById(R.id.chat_setting_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    mPresenter.isJiejiao(xy_id + "", "-1");
                }
            });
        }
    }
}
