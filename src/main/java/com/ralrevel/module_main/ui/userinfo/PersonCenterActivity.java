/*
 * Edits the signed-in user's profile. initData fills the form from AppConfig. The sex and birthday
 * rows open a bottom dialog and a date picker that write into the sex and birthday fields. The
 * avatar opens UserHeaderActivity with request code 4097, and its result (code 65537, extra "url")
 * replaces userHeader. Save copies the inputs into fields and passes them to the presenter's
 * updateUserInfo. On success, updateUserInfoSuccess writes those same fields back into AppConfig
 * and into a LoginConfig record, then closes the page, so what is persisted is what the save click
 * captured.
 */
package com.ralrevel.module_main.ui.userinfo;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PersonCenterPresenter;
import com.ralrevel.module_main.view.PersonCenterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

/**
 * 完善个人信息页面
 */
@Route(path = "/main/UserInfoActivity")
public class PersonCenterActivity extends BaseActivity<PersonCenterPresenter, MainModel> implements PersonCenterView {

    private TextView main_person_center_account;

    private CircleImageView main_person_center_header;

    private AppCompatEditText main_person_center_nickName;

    private AppCompatTextView main_person_center_sex;

    private AppCompatTextView main_person_center_birthday;

    private AppCompatEditText main_person_center_age;

    private AppCompatEditText main_person_center_weChat;

    private AppCompatEditText main_person_center_qq;

    private AppCompatEditText main_person_center_email;

    private AppCompatEditText main_person_center_phone;

    private AppCompatEditText main_person_center_city;

    private AppCompatEditText main_person_center_address;

    private AppCompatButton main_person_center_save;

    /**
     * Avatar URL sent on save; it starts as the stored value and is replaced only by a result from
     * UserHeaderActivity.
     */
    private String userHeader;

    /**
     * Only 0 (shown as 男) or 1 (shown as 女) is ever assigned; any stored value other than 0 is
     * treated as 1.
     */
    private int sex;

    /**
     * This and the following text and number fields hold the values read at save time, so
     * updateUserInfoSuccess stores exactly what was sent to the presenter.
     */
    private String nickName;

    private String weChat;

    private String qq;

    private String email;

    private String phone;

    private String city;

    private String address;

    private int age;

    /**
     * Date part only: "yyyy-MM-dd" from the picker, or the part of the stored value before its
     * first space; empty when nothing is stored.
     */
    private String birthday;


    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_person_center;
    }

    @Override
    protected void initView() {
        main_person_center_account = findViewById(R.id.main_person_center_account);
        main_person_center_header = findViewById(R.id.main_person_center_header);
        main_person_center_nickName = findViewById(R.id.main_person_center_nickName);
        main_person_center_sex = findViewById(R.id.main_person_center_sex);
        main_person_center_birthday = findViewById(R.id.main_person_center_birthday);
        main_person_center_age = findViewById(R.id.main_person_center_age);
        main_person_center_weChat = findViewById(R.id.main_person_center_weChat);
        main_person_center_qq = findViewById(R.id.main_person_center_qq);
        main_person_center_email = findViewById(R.id.main_person_center_email);
        main_person_center_phone = findViewById(R.id.main_person_center_phone);
        main_person_center_city = findViewById(R.id.main_person_center_city);
        main_person_center_address = findViewById(R.id.main_person_center_address);
        main_person_center_save = findViewById(R.id.main_person_center_save);


        // The activity itself is the listener, so all four taps are routed through onClick by view
        // id.
        main_person_center_sex.setOnClickListener(this);
        main_person_center_header.setOnClickListener(this);
        main_person_center_birthday.setOnClickListener(this);
        main_person_center_save.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);

        setTitles(R.string.main_personCenter);

        //加载数据
        main_person_center_account.setText(PreferenceUtil.getString(mContext, "account"));

        // Seeded here so that saving without picking a new avatar resends the current one instead
        // of an empty value.
        userHeader = AppConfig.getHeaderImg();

        GlideUtils.setImageView(main_person_center_header,R.mipmap.common_icon_default_header,AppConfig.getHeaderImg());

        main_person_center_nickName.setText(AppConfig.getNickName());

        // The label and the sex code are set together so the code sent on save matches what the
        // user sees.
        if (AppConfig.getSex() == 0){
            sex = 0;
            main_person_center_sex.setText("男");
        }else {
            sex = 1;
            main_person_center_sex.setText("女");
        }

        if (!MyUtil.isEmpty(AppConfig.getBirthday())){
            // Keeps the text before the first space, so a stored date-and-time value is cut to its
            // date; a value with no space is kept whole.
            birthday = AppConfig.getBirthday().split(" ")[0];
        }else {
            birthday = "";
        }

        main_person_center_birthday.setText(birthday);

        // The stored age is shown as its decimal text, so a stored 0 appears as "0" rather than an
        // empty box.
        main_person_center_age.setText(String.valueOf(AppConfig.getAge()));

        main_person_center_weChat.setText(AppConfig.getWeChat());

        main_person_center_qq.setText(AppConfig.getQq());

        main_person_center_email.setText(AppConfig.getEmail());

        main_person_center_phone.setText(AppConfig.getPhone());

        main_person_center_city.setText(AppConfig.getCity());

        main_person_center_address.setText(AppConfig.getAddress());

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.main_person_center_sex){
            //选择性别
            showSelectedSex();

        }else if (id == R.id.main_person_center_birthday){
            //选择生日
            showTimePickView();
        }else if (id == R.id.main_person_center_header){
            // The request code 4097 must match the check in onActivityResult, where the chosen
            // image URL is read.
            readyGoForResult(UserHeaderActivity.class,4097);
        }else if (id == R.id.main_person_center_save){
            //保存数据
            nickName = main_person_center_nickName.getText().toString().trim();
            // The age field must hold an integer; empty or non-numeric text is refused.
            try {
                age = Integer.parseInt(main_person_center_age.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Returning here sends nothing and keeps the page open; nickName has already been
                // read, but nothing is stored until a later successful update.
                ToastUtils.showToast(mContext, "请输入正确的年龄");
                return;
            }
            weChat = main_person_center_weChat.getText().toString().trim();
            qq = main_person_center_qq.getText().toString().trim();
            email = main_person_center_email.getText().toString().trim();
            phone = main_person_center_phone.getText().toString().trim();
            // Unlike the fields above, city and address are not trimmed, so surrounding spaces are
            // sent as typed.
            city = main_person_center_city.getText().toString();
            address = main_person_center_address.getText().toString();

            // Only the request is made here; local storage is written in updateUserInfoSuccess, so
            // a failed update leaves AppConfig and the saved record unchanged.
            mPresenter.updateUserInfo(userHeader,nickName,sex,birthday,age,weChat,qq,email,phone,city,address);
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimePickView(){
        // The first three setType flags show only year, month and day; the picker opens at today's
        // date and can be dismissed by tapping outside it.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is kept only in the field and the label until save; nothing is
                // sent at this point.
                birthday = MyUtil.getDate(date,"yyyy-MM-dd");

                main_person_center_birthday.setText(birthday);
            }
        })
                .setType(new boolean[]{true,true,true,false,false,false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.main_color_12D15E))
                .setCancelColor(getResources().getColor(R.color.main_color_999999))
                .setTitleBgColor(getResources().getColor(R.color.main_color_ffffff))
                .setBgColor(getResources().getColor(R.color.main_color_ffffff))
                .setDate(Calendar.getInstance())
                .setLabel("年","月","日","时","分","秒")
                .build();

        pvTime.show();
    }

    /**
     * 选择性别
     */
    private void showSelectedSex(){
        // The dialog has three buttons. Cancel just closes it; the other two set the label and the
        // sex code (0 or 1, the same codes initData reads) and then close it.
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener(){
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.main_person_center_pop_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });

                        v.findViewById(R.id.main_person_center_pop_man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_person_center_sex.setText("男");
                                sex = 0;
                                BottomDialog.cancel();
                            }
                        });

                        v.findViewById(R.id.main_person_center_pop_woman).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                main_person_center_sex.setText("女");
                                sex = 1;
                                BottomDialog.cancel();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_person_center_info_pop)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is taken only when data is present and both codes match those used with
        // UserHeaderActivity; backing out of that page leaves the current avatar in place.
        if (data!=null && requestCode == 4097 && resultCode == 65537){
            userHeader = data.getStringExtra("url");
            // The new avatar is only previewed here; it is sent with the rest of the form when the
            // user saves.
            GlideUtils.setImageView(main_person_center_header, R.mipmap.common_icon_default_header, userHeader);
        }
    }

    @Override
    public void updateUserInfoSuccess(Object data) {
        // Stores the values sent by the save click, not the current text of the inputs, so
        // anything edited after pressing save is not kept.
        AppConfig.setHeaderImg(userHeader);
        AppConfig.setNickName(nickName);
        AppConfig.setSex(sex);
        AppConfig.setBirthday(birthday);
        AppConfig.setAge(age);
        AppConfig.setWeChat(weChat);
        AppConfig.setQq(qq);
        AppConfig.setEmail(email);
        AppConfig.setPhone(phone);
        AppConfig.setCity(city);
        AppConfig.setAddress(address);

        //更新数据
        LoginConfig config = new LoginConfig();
        // The record's id comes from parsing the stored uid string, and the token is carried over
        // unchanged.
        config.setId(Long.parseLong(AppConfig.getUid()));
        config.setToken(AppConfig.getToken());
        config.setHeaderImg(userHeader);
        config.setNickName(nickName);
        config.setSex(sex);
        config.setBirthday(birthday);
        config.setAge(age);
        config.setWeChat(weChat);
        config.setQq(qq);
        config.setEmail(email);
        config.setPhone(phone);
        config.setCity(city);
        config.setAddress(address);

        // Fields that this page does not edit are filled from AppConfig, so the record written
        // holds the full profile and not just the edited fields.
        config.setVipLevel(AppConfig.getVipLevel());
        config.setExp(AppConfig.getExp());
        config.setCoin(AppConfig.getCoin());
        config.setIntegral(AppConfig.getIntegral());
        config.setCount(AppConfig.getCount());
        config.setIsFcm(AppConfig.isIsFcm());
        config.setIsStarVip(AppConfig.isIsStarVip());
        config.setStarVipEndDay(AppConfig.getStarVipEndDay());
        config.setIsPayPwd(AppConfig.isIsPayPwd());

        LoginConfigUtil.updateData(config);

        // The page closes only after both AppConfig and the saved record are updated.
        finish();
    }

    @Override
    public void updateUserInfoFail(String msg) {
        // The page stays open with the user's input as typed, so the user can correct it and save
        // again.
        ToastUtils.showToast(mContext,msg);
    }
}
