/*
 * Manages the sub-accounts of one game: it lists them and creates, renames and deletes them
 * through the presenter. initData copies the users passed under smallList into ManagerSmallBean
 * rows and reads the game id from gid before binding the adapter. The create button and the
 * adapter's onEdit and onDelete callbacks each open a dialog whose confirm button fires one
 * presenter request. Results come back through smallNumberSuccess, which rebuilds the shared data
 * list for this game, or smallNumberFail, which shows the message.
 */
package com.ralrevel.module_small_manager.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.adapter.ManagerSmallAdapter;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.presenter.ManagerSmallPresenter;
import com.ralrevel.module_small_manager.view.ManagerSmallView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号管理
 */
public class SmallNumberManagerActivity extends BaseActivity<ManagerSmallPresenter, ManagerModel> implements ManagerSmallView, ManagerSmallAdapter.OnClickListener {

    private ListView manager_small_listView;
    private AppCompatButton main_create_smallNumber;

    private ManagerSmallAdapter adapter;
    private List<ManagerSmallBean> data = new ArrayList<>();
    /**
     * Game whose accounts are shown, read from the gid extra and 0 when that extra is absent; it
     * filters results and is sent with create and delete requests.
     */
    private long gameId;

    @Override
    protected int initLayoutId() {
        return R.layout.manager_activity_small_number_manager;
    }

    @Override
    protected void initView() {

        manager_small_listView = findViewById(R.id.manager_small_listView);
        main_create_smallNumber = findViewById(R.id.main_create_smallNumber);

        // Taps on the create button are handled by this activity's onClick below.
        main_create_smallNumber.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.managerSmallNumber);

        // These extras come from the Bundle built in SmallManagerHomeActivity; a missing or empty
        // list leaves data empty and the list blank.
        List<ManagerListBean.UsersBean> list = getIntent().getParcelableArrayListExtra("smallList");
        gameId = getIntent().getLongExtra("gid", 0);

        if (!MyUtil.isEmpty(list)) {
            // A field-by-field copy turns each passed UsersBean into the row type the adapter
            // uses, which is also the type smallNumberSuccess receives.
            for (int i = 0; i < list.size(); i++) {
                ManagerSmallBean managerSmallBean = new ManagerSmallBean();
                managerSmallBean.setUid(list.get(i).getUid());
                managerSmallBean.setChannel(list.get(i).getChannel());
                managerSmallBean.setGid(list.get(i).getGid());
                managerSmallBean.setIsdefault(list.get(i).getIsdefault());
                managerSmallBean.setIsdel(list.get(i).getIsdel());
                managerSmallBean.setSource(list.get(i).getSource());
                managerSmallBean.setUname(list.get(i).getUname());

                data.add(managerSmallBean);
            }
        }

        if (null == adapter) {
            // The adapter keeps a reference to data, so smallNumberSuccess can refresh the list
            // with notifyDataSetChanged alone.
            adapter = new ManagerSmallAdapter(mContext, data, this);
            manager_small_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.main_create_smallNumber) {
            createSmall();
        }
    }

    /**
     * In the create flow, outside touches and the back key are disabled, so the dialog closes only
     * through its cancel or confirm buttons.
     */
    private void createSmall() {
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_edit_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        TextView manager_small_number_dialog_title = customDialog.findViewById(R.id.manager_small_number_dialog_title);
        manager_small_number_dialog_title.setText("创建小号");
        EditText manager_small_number_dialog_input_name = customDialog.findViewById(R.id.manager_small_number_dialog_input_name);

        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The input is trimmed, so a name made only of spaces counts as empty and keeps
                // the dialog open with a prompt.
                String name = manager_small_number_dialog_input_name.getText().toString().trim();

                if (MyUtil.isEmpty(name)) {
                    ToastUtils.showToast(mContext, "请输入小号名称");
                    return;
                }
                customDialog.dismiss();
                // The dialog closes before the request is sent, so a failure is reported only by
                // the toast in smallNumberFail.
                mPresenter.addSmallNumber(String.valueOf(gameId), name);

            }
        });
    }

    @Override
    public void smallNumberSuccess(List<ManagerSmallBean> list) {

        // The returned list may hold accounts from several games, so only rows for this gameId
        // whose isdel is not 2 are kept. For example, with gameId 5, the rows (gid 5, isdel 0),
        // (gid 7, isdel 0) and (gid 5, isdel 2) leave only the first.
        data.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGid() == gameId) {
                if (list.get(i).getIsdel() != 2) {
                    data.add(list.get(i));
                }
            }
        }

        // The adapter is non-null here because initData creates it before any dialog can send a
        // request.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void smallNumberFail(String msg) {

        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onEdit(int index) {

        // Uses the same layout as the create dialog with a different title; the input starts empty
        // rather than showing the current name.
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_edit_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        TextView manager_small_number_dialog_title = customDialog.findViewById(R.id.manager_small_number_dialog_title);
        manager_small_number_dialog_title.setText("编辑小号");
        EditText manager_small_number_dialog_input_name = customDialog.findViewById(R.id.manager_small_number_dialog_input_name);

        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = manager_small_number_dialog_input_name.getText().toString().trim();

                if (MyUtil.isEmpty(name)) {
                    ToastUtils.showToast(mContext, "请输入小号名称");
                    return;
                }
                customDialog.dismiss();

                // index is the adapter's row position; it is looked up in data when confirm is
                // tapped to get the uid, and the third argument is sent empty.
                mPresenter.updateSmallNumber(String.valueOf(data.get(index).getUid()), name, "");

            }
        });

    }

    /**
     * Delete asks only for confirmation. The request carries the uid at index and the game id.
     */
    @Override
    public void onDelete(int index) {

        // A confirmation layout without an input, which shares the cancel and confirm ids with the
        // edit dialog.
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_delete_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog.dismiss();
                mPresenter.deleteSmallNumber(String.valueOf(data.get(index).getUid()), String.valueOf(gameId));

            }
        });
    }
}
