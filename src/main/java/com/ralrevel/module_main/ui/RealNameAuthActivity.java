/*
 * Shows the real-name verification screen in one of two modes, chosen by AppConfig.isIsFcm(). When
 * the flag is set, it shows read-only name and ID labels and asks the presenter for the stored
 * record; otherwise it shows input fields and a save button. Saving checks both fields and hands
 * them to the presenter, which reports back through the RealNameAuthView callbacks. A successful
 * save sets the flag, persists the login config through LoginConfigUtil.saveDataDB and closes the
 * screen, so the next visit opens in read-only mode.
 */
package com.ralrevel.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RealNameAuthPresenter;
import com.ralrevel.module_main.view.RealNameAuthView;

@Route(path = "/main/RealNameAuthActivity")
public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter, MainModel> implements RealNameAuthView {

    private TextView main_auth_tv_name;
    private TextView main_auth_tv_idCard;
    private EditText main_auth_et_name;
    private EditText main_auth_et_idCard;
    private AppCompatButton main_auth_save;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_real_name_auth;
    }

    @Override
    protected void initView() {
        main_auth_tv_name = findViewById(R.id.main_auth_tv_name);
        main_auth_tv_idCard = findViewById(R.id.main_auth_tv_idCard);
        main_auth_et_name = findViewById(R.id.main_auth_et_name);
        main_auth_et_idCard = findViewById(R.id.main_auth_et_idCard);
        main_auth_save = findViewById(R.id.main_auth_save);
        // The activity itself is the click listener, and onClick picks out the save button by view
        // id.
        main_auth_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("实名认证");
        // Only this branch calls getAuthInfo; in input mode nothing is fetched, so
        // getAuthInfoSuccess is only expected for the read-only labels.
        if(AppConfig.isIsFcm()){
            main_auth_tv_name.setVisibility(View.VISIBLE);
            main_auth_tv_idCard.setVisibility(View.VISIBLE);
            main_auth_et_name.setVisibility(View.GONE);
            main_auth_et_idCard.setVisibility(View.GONE);
            main_auth_save.setVisibility(View.GONE);
            mPresenter.getAuthInfo();
        }else{
            main_auth_tv_name.setVisibility(View.GONE);
            main_auth_tv_idCard.setVisibility(View.GONE);
            main_auth_et_name.setVisibility(View.VISIBLE);
            main_auth_et_idCard.setVisibility(View.VISIBLE);
            main_auth_save.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.main_auth_save){
            // Both values are trimmed before the emptiness check, so a field holding only spaces
            // counts as empty and shows the prompt instead of saving.
            String name = main_auth_et_name.getText().toString().trim();
            if(MyUtil.isEmpty(name)){
                ToastUtils.showToast(mContext,getString(R.string.pleaseInputName));
                return;
            }
            String idCard = main_auth_et_idCard.getText().toString().trim();
            if(MyUtil.isEmpty(idCard)){
                ToastUtils.showToast(mContext,getString(R.string.pleaseInputIdCard));
                return;
            }
            // Reached only when both fields are non-empty; the outcome arrives in
            // saveAuthInfoSuccess or saveAuthInfoFail.
            mPresenter.saveAuthInfo(name,idCard);
        }
    }

    @Override
    public void getAuthInfoSuccess(RealNameAuthBean authBean) {
        main_auth_tv_name.setText(String.format("姓名：%s",authBean.getRealname()));
        main_auth_tv_idCard.setText(String.format("身份证：%s",authBean.getIdcard()));
    }

    @Override
    public void getAuthInfoFail(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    @Override
    public void saveAuthInfoSuccess(Object msg) {
        ToastUtils.showToast(mContext,"认证成功");
        // The flag is set before saveDataDB so that the persisted config carries it, and finish()
        // then returns to the calling screen.
        AppConfig.setIsFcm(true);
        LoginConfigUtil.saveDataDB();
        finish();
    }

    @Override
    public void saveAuthInfoFail(String msg) {
        ToastUtils.showToast(mContext,msg);
    }
}
