/*
 * Runs the monthly sign-in screen: a calendar grid of the current month, a summary line with
 * sign-in counts, a sign button and a list of reward options. initData builds the calendar cells
 * and then issues three presenter requests. Their callbacks fill the summary and button, the
 * reward list, and the signed days. The date grid reports taps through OnSignedSuccess, which
 * selects a cell and sets qiandaoStatus, and onClick reads qiandaoStatus to pick the sign-in
 * request. A successful sign-in refetches the info and the signed days.
 */
package com.ralrevel.module_sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_sign.adapter.SignDateAdapter;
import com.ralrevel.module_sign.adapter.SignListAdapter;
import com.ralrevel.module_sign.adapter.SignWeekAdapter;
import com.ralrevel.module_sign.bean.SignDateBean;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.bean.XySignOptionBean;
import com.ralrevel.module_sign.callback.SignCallback;
import com.ralrevel.module_sign.model.SignModel;
import com.ralrevel.module_sign.presenter.SignPresenter;
import com.ralrevel.module_sign.util.DateUtil;
import com.ralrevel.module_sign.util.InnerGridView;
import com.ralrevel.module_sign.view.SignView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@Route(path = "/sign/home/Activity")
public class SignHomeActivity extends BaseActivity<SignPresenter, SignModel> implements SignView, SignCallback {

    private SignListAdapter adapter;
    //view
    private ImageView sign_back;
    private TextView sign_txt_lianxqd, sign_te_qiandao;
    private XRecyclerView sign_recy_qiandao;

    //日历
    private TextView tvYear;
    private InnerGridView gvWeek, gvDate;
    private SignDateAdapter adapterDate;
    /**
     * Count of blank cells before day 1; the cell for day d sits at index firstDayOfMonth + d - 1.
     */
    private int firstDayOfMonth;

    /**
     * Calendar cells shared with adapterDate: the blank leading cells, then one cell per day of
     * the month.
     */
    private List<SignDateBean> signDateBeans = new ArrayList<>();

    /**
     * Set in initData to today's day of the month, formatted with "d" as the cells are.
     */
    private String dateString = "1";// 时间天数

    private List<XySignOptionBean> data = new ArrayList<>();
    /**
     * Overwritten by each entry in getSignListSuccess, so it ends as the last entry's month.
     */
    private String xy_sign_month = "2020-01";//月份

    @Override
    protected int initLayoutId() {
        return R.layout.sign_activity_home;
    }

    @Override
    protected void initView() {
        sign_back = findViewById(R.id.sign_back);
        sign_back.setOnClickListener(this);
        sign_txt_lianxqd = findViewById(R.id.sign_txt_lianxqd);
        sign_te_qiandao = findViewById(R.id.sign_te_qiandao);
        sign_te_qiandao.setOnClickListener(this);
        sign_recy_qiandao = findViewById(R.id.sign_recy_qiandao);

        tvYear = findViewById(R.id.tvYear);
        gvWeek = findViewById(R.id.gvWeek);
        gvDate = findViewById(R.id.gvDate);
        tvYear.setText(DateUtil.getCurrentYearAndMonth());
        // The week header and the date grid are separate grids; adapterDate gets this as its
        // SignCallback so taps reach OnSignedSuccess.
        gvWeek.setAdapter(new SignWeekAdapter(this));
        adapterDate = new SignDateAdapter(mContext, signDateBeans, this);
        gvDate.setAdapter(adapterDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sign_recy_qiandao.setLayoutManager(layoutManager);
        sign_recy_qiandao.setRefreshProgressStyle(22);
        sign_recy_qiandao.setLoadingMoreProgressStyle(17);
        // Pull refresh and load more are both off, so the reward list only changes through
        // getSignSuccess.
        sign_recy_qiandao.setPullRefreshEnabled(false);
        sign_recy_qiandao.setLoadingMoreEnabled(false);
        sign_recy_qiandao.refresh();
        adapter = new SignListAdapter(mContext, data);
        sign_recy_qiandao.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        Date date = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(Calendar.DATE, 0);
        Date today = gc.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        dateString = sdf.format(today);
        // There are one fewer blank cells than DateUtil.getFirstDayOfMonth() returns. Blank cells
        // carry day "0", which never equals dateString, so a tap on one is never treated as today.
        firstDayOfMonth = DateUtil.getFirstDayOfMonth() - 1;
        for (int i = 0; i < firstDayOfMonth; i++) {
            signDateBeans.add(new SignDateBean(String.valueOf(0), false, false));
        }
        for (int i = 0; i < DateUtil.getCurrentMonthLastDay(); i++) {
            signDateBeans.add(new SignDateBean(String.valueOf(i + 1), false, false));
        }
        // The cells must exist before getSignList replies, since its callback marks them by index.
        mPresenter.getSignInfo();
        mPresenter.getSign();
        mPresenter.getSignList();
    }

    /**
     * Cached so OnSignedSuccess can put the summary text back after tapping another day replaced
     * it.
     */
    private int signDays;
    private int signCount;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.sign_te_qiandao) {
            // The action follows qiandaoStatus as set by getSignInfoSuccess or OnSignedSuccess;
            // for -1 no request is sent.
            if (qiandaoStatus == 0) {
                mPresenter.doQiandao("", "0");
            } else if (qiandaoStatus == 1) {
                mPresenter.doQiandao(riqi, "1");
            }
        } else if (id == R.id.sign_back) {
            finish();
        }
    }

    @Override
    public void getSignInfoSuccess(SignInfoBean signInfoBean) {
        signDays = signInfoBean.getXy_sign_days();
        signCount = signInfoBean.getXy_sign_count();
        sign_txt_lianxqd.setText(String.format("本月已签到%s天,已连续签到%s天", signDays, signCount));
        // Only status 0 enables the button and sets qiandaoStatus to 0; any other status greys and
        // disables it.
        if (signInfoBean.getXy_sign_status() == 0) {
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_juse);
            sign_te_qiandao.setText("签到");
            qiandaoStatus = 0;
            sign_te_qiandao.setEnabled(true);
        } else {
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_huise);
            sign_te_qiandao.setText("已签到");
            sign_te_qiandao.setEnabled(false);
        }
    }

    @Override
    public void getSignInfoFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    private String sys_sign_neednums, sys_sign_type;

    @Override
    public void getSignSuccess(SignGuizeBean signGuizeBean) {
        // Row 0 of the reward list is built from the rule's own score, exp, coin and custom
        // values; the option entries follow it.
        XySignOptionBean xySignOptionBean = new XySignOptionBean();
        xySignOptionBean.setXy_sign_score(signGuizeBean.getXy_sign_score());
        xySignOptionBean.setXy_sign_exp(signGuizeBean.getXy_sign_exp());
        xySignOptionBean.setXy_sign_coin(signGuizeBean.getXy_sign_coin());
        xySignOptionBean.setXy_custom(signGuizeBean.getXy_custom());
        xySignOptionBean.setXy_custom(signGuizeBean.getXy_custom());
        data.add(xySignOptionBean);
        for (int i = 0; i < signGuizeBean.getXy_sign_option().size(); i++) {
            data.add(signGuizeBean.getXy_sign_option().get(i));
        }
        adapter.notifyDataSetChanged();

        sys_sign_neednums = signGuizeBean.getSys_sign_neednums();
        sys_sign_type = signGuizeBean.getSys_sign_type();
    }

    @Override
    public void getSignFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void getSignListSuccess(List<SignListBean> signListBeans) {
        for (int i = 0; i < signListBeans.size(); i++) {
            String day = signListBeans.get(i).getXy_sign_day() + "";
            xy_sign_month = signListBeans.get(i).getXy_sign_month() + "";
            int dayInt = 0;
            try {
                dayInt = Integer.parseInt(day);
                // Example: with 3 blank cells, day 5 marks index 3 + 5 - 1 = 7. A day that isn't a
                // number is logged and skipped, and the other days are still marked.
                signDateBeans.get(firstDayOfMonth + dayInt - 1).setSign(true);
                adapterDate.notifyDataSetChanged();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSignListFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void doQiandaoSuccess(Object data) {
        // Only info and signed days are refetched; getSignSuccess appends, so calling getSign
        // again would repeat the reward rows.
        mPresenter.getSignInfo();
        mPresenter.getSignList();
    }

    @Override
    public void doQiandaoFail(String msg) {
        ToastUtils.showToast(this, msg);
    }

    //0签到，1按 riqi 签到，-1不可签到
    private int qiandaoStatus;
    private String riqi;

    @Override
    public void OnSignedSuccess(int position) {
        int localDate = 0;
        try {
            // localDate is one past today's cell index: with 3 blank cells and today "10", today's
            // cell is 12 and localDate is 13.
            localDate = Integer.parseInt(dateString) + firstDayOfMonth;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Cells before localDate (blank cells, past days and today) take the first branch; later
        // days show the not-started state with the button disabled.
        if (position < localDate) {
            if (signDateBeans.get(position).isSign()) {
                ToastUtils.showToast(mContext, "您已经签到了");
            } else {
                // Only today's unsigned cell brings back the sign button and the counts; an
                // earlier unsigned day hides the button instead.
                if (dateString.equals(signDateBeans.get(position).getDay())) {
                    sign_te_qiandao.setVisibility(View.VISIBLE);
                    sign_te_qiandao.setText("签到");
                    sign_txt_lianxqd.setText(String.format("本月已签到%s天,已连续签到%s天", signDays, signCount));
                    qiandaoStatus = 0;
                } else {
                    sign_te_qiandao.setVisibility(View.GONE);
                    sign_txt_lianxqd.setText("没有签到");
                }
                sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_juse);
                sign_te_qiandao.setEnabled(true);
                // Selection is exclusive: every cell is cleared before the tapped one is marked.
                for (int i = 0; i < signDateBeans.size(); i++) {
                    signDateBeans.get(i).setSelected(false);
                }
                signDateBeans.get(position).setSelected(true);
                adapterDate.notifyDataSetChanged();
            }
        } else {
            for (int i = 0; i < signDateBeans.size(); i++) {
                signDateBeans.get(i).setSelected(false);
            }
            adapterDate.notifyDataSetChanged();
            // With -1, onClick sends no request for the sign button.
            qiandaoStatus = -1;
            sign_te_qiandao.setEnabled(false);
            sign_txt_lianxqd.setText("");
            sign_te_qiandao.setText("未开始");
            sign_te_qiandao.setVisibility(View.VISIBLE);
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_huise);
        }
    }

}
