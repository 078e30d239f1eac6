/*
 * Hosts a five-tab shell in which a bottom bar of text views switches between home, classify,
 * video, group chat and mine fragments that share one container. On start it may show a blocking
 * agreement dialog, registers for EventBus events and Aria download scheduling, and asks
 * MainPresenter for box info; an update dialog appears when the reported version number is higher
 * than the installed one. Tabs change on bar taps or on an EventBus event with code 17, which
 * jumps to classify. The first back press shows a toast, and only a second press within two
 * seconds clears all activities.
 */
package com.ralrevel.module_main.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ScreenUtils;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.download.MySchedulerListener;
import com.ralrevel.lib_common.download.aria.core.Aria;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.NumberUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.MainPresenter;
import com.ralrevel.module_main.ui.fragment.ClassifyFragment;
import com.ralrevel.module_main.ui.fragment.GroupChatFragment;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.fragment.MineFragment;
import com.ralrevel.module_main.ui.fragment.VideoFragment;
import com.ralrevel.module_main.ui.setting.YinsiActivity;
import com.ralrevel.module_main.view.MainView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainView {

    /**
     * The order is fixed: indices 0 to 4 are home, classify, video, group chat and mine, and
     * onClick and mainThreadEvent index into the array directly by these positions.
     */
    private BaseFragment[] fragments;
    private LinearLayout main_rgLayout;
    private TextView main_home;
    private TextView main_classify;
    private TextView main_video;
    private TextView main_group_chat;
    private TextView main_mine;

    /**
     * Created when the field is initialised and reused as fragments[1], so mainThreadEvent calls
     * setNotify on the same instance that is shown on screen.
     */
    private ClassifyFragment classifyFragment = ClassifyFragment.newInstance();

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initView() {
        main_rgLayout = findViewById(R.id.main_rgLayout);
        main_home = findViewById(R.id.main_home);
        main_classify = findViewById(R.id.main_classify);
        main_video = findViewById(R.id.main_video);
        main_group_chat = findViewById(R.id.main_group_chat);
        main_mine = findViewById(R.id.main_mine);
        main_home.setOnClickListener(this);
        main_classify.setOnClickListener(this);
        main_video.setOnClickListener(this);
        main_group_chat.setOnClickListener(this);
        main_mine.setOnClickListener(this);
        // Marks home as the initially selected tab, which matches index 0 passed to
        // loadMultipleRootFragment.
        main_home.setSelected(true);
        showUserDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar(); //隐藏toolbar
        initStatusBar(true);
        fragments = new BaseFragment[]{
                HomeFragment.newInstance(), classifyFragment,
                VideoFragment.newInstance(), GroupChatFragment.newInstance(),
                MineFragment.newInstance()
        };

        Aria.download(this).addSchedulerListener(new MySchedulerListener(this));
        // Registered here and unregistered in onDestroy, so mainThreadEvent receives events only
        // between these two calls.
        EventBusUtils.register(this);

        //Fragment多布局
        loadMultipleRootFragment(R.id.main_container, 0, fragments);
        //获取APP最新版本
        mPresenter.getBoxInfo();



    }

    /**
     * Kept as a field so that the click listeners inside showUserDialog can dismiss it.
     */
    Dialog dialog;

    public void showUserDialog() {

        // Only a stored value of exactly "1" skips the dialog. An empty value, or any value other
        // than "1", shows it again.
        String isAgreement = PreferenceUtil.getString(mContext, "userDialog");
        if (!TextUtils.isEmpty(isAgreement)) {
            if (isAgreement.equals("1")) {
                return;

            }
        }
        dialog = new Dialog(this, R.style.BottomDialog);

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_user_permission, null);
        LinearLayout noagree = contentView.findViewById(R.id.noagree);
        final LinearLayout agree = contentView.findViewById(R.id.agree);
        TextView content_yinsi = contentView.findViewById(R.id.content_yinsi);
        TextView content_server = contentView.findViewById(R.id.content_server);

        content_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(YinsiActivity.class);
            }
        });

        content_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(YinsiActivity.class, bundle);
            }
        });

        // Declining closes the dialog and finishes this activity without storing anything, so the
        // dialog appears again on the next start.
        noagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // Agreeing stores "1" under "userDialog", the value checked at the top of this method to
        // skip the dialog from then on.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putString(mContext, "userDialog", "1");
                dialog.dismiss();
            }
        });


        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(this);// 宽度
        // The width is the full screen width and the height is 460 dp converted to pixels; for
        // example, at a display density of 3.0 the height is 1380 px.
        lp.height = (int) (460 * getResources().getDisplayMetrics().density);
        dialogWindow.setAttributes(lp);


        // The listener returns false and so consumes no keys. With setCancelable(false) and no
        // dismissal on outside touch, back presses and taps outside do not close the dialog, which
        // leaves agree or decline as the only ways out.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return false;
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every tap first resets all tab icons to unselected and the bar and labels to the light
        // scheme. The matching branch then applies the selected look, so each branch sets only its
        // own icon.
        initBtnImg();
        main_rgLayout.setBackgroundColor(getResources().getColor(R.color.main_color_ffffff));
        main_home.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_classify.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_group_chat.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        main_mine.setTextColor(getResources().getColor(R.color.main_color_2b2b2b));
        int id = v.getId();
        if (id == R.id.main_home) {
            initStatusBar(true);
            setTextViewImg(main_home, R.mipmap.main_icon_recommend_selected);
            showHideFragment(fragments[0]);
        } else if (id == R.id.main_classify) {
            initStatusBar(true);
            setTextViewImg(main_classify, R.mipmap.main_icon_classify_selected);
            showHideFragment(fragments[1]);
        } else if (id == R.id.main_video) {
            initStatusBar(false);
            showHideFragment(fragments[2]);
            //重置
            setTextViewImg(main_home, R.mipmap.main_icon_home);
            setTextViewImg(main_classify, R.mipmap.main_icon_classify);
            setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat);
            setTextViewImg(main_mine, R.mipmap.main_icon_mine);
            main_rgLayout.setBackgroundColor(getResources().getColor(R.color.main_color_000000));
            main_home.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_classify.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_group_chat.setTextColor(getResources().getColor(R.color.main_color_ffffff));
            main_mine.setTextColor(getResources().getColor(R.color.main_color_ffffff));
        } else if (id == R.id.main_group_chat) {
            initStatusBar(true);
            setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat_selected);
            showHideFragment(fragments[3]);
            // 未登录
            if (AppConfig.getToken() == null) {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }
        } else if (id == R.id.main_mine) {
            initStatusBar(false);
            setTextViewImg(main_mine, R.mipmap.main_icon_mine_selected);
            showHideFragment(fragments[4]);
        }
    }

    /**
     * 底部导航栏初始化
     */
    private void initBtnImg() {
        setTextViewImg(main_home, R.mipmap.main_icon_recommend_not_selected);
        setTextViewImg(main_classify, R.mipmap.main_icon_classify_not_selected);
        setTextViewImg(main_group_chat, R.mipmap.main_icon_group_chat_not_selected);
        setTextViewImg(main_mine, R.mipmap.main_icon_mine_not_selected);
    }

    /**
     * 底部导航栏选中资源更换
     *
     * @param textView 控件
     * @param typeImg  图片资源ID
     */
    private void setTextViewImg(TextView textView, int typeImg) {
        // Places the drawable at the top position at its intrinsic size and clears the left, right
        // and bottom drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(typeImg), null, null);
    }

    /**
     * 处理跳转到分类页面
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        // Only events with code 17 are handled here. Only the icons are reset, and the bar colours
        // stay as they are. The event data is cast to Integer, so data of any other type throws
        // ClassCastException.
        if (event.getCode() == 17) {
            initBtnImg();
            setTextViewImg(main_classify, R.mipmap.main_icon_classify_selected);
            showHideFragment(fragments[1]);
            //更新分类页面
            classifyFragment.setNotify((Integer) event.getData());
        }
    }

    @Override
    public void getBoxInfoSuccess(BoxBean boxBean) {
        // A null number skips the update check entirely. Otherwise both version strings go through
        // NumberUtils.getNumber, and the dialog appears only when the server's value is strictly
        // greater, so equal values show nothing.
        if (boxBean.number != null) {
            // 判断版本是否更新
            if (NumberUtils.getNumber(boxBean.number) > NumberUtils.getNumber(DeviceUtil.getVersionName())) {
                //有新版本 弹窗更新
                CustomDialog customDialog = new CustomDialog(mContext, R.layout.main_version_update_dialog);
                customDialog.show();
                customDialog.setBgRadius(10);
                customDialog.setGravity(Gravity.CENTER);
                // With both cancel options turned off, only the close icon or the update button
                // can dismiss this dialog.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setCancelable(false);
                TextView main_version_update_content = customDialog.findViewById(R.id.main_version_update_content);
                TextView main_version_update = customDialog.findViewById(R.id.main_version_update);
                ImageView main_version_update_close = customDialog.findViewById(R.id.main_version_update_close);

                main_version_update_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                main_version_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog, then starts the download through the
                        // DownloadManager instance: the file is named after the app_name string
                        // plus ".apk" and is fetched from boxBean.address.
                        customDialog.dismiss();
                        DownloadManager manager = DownloadManager.getInstance(mContext);
                        manager.setApkName(getResources().getString(R.string.app_name) + ".apk")
                                .setApkUrl(boxBean.address)
                                .setSmallIcon(R.mipmap.main_icon_version_update_app_icon)
                                .download();
                    }
                });
            }
        }
    }

    @Override
    public void getBoxInfoFail(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    /**
     * Holds the time of the last back press in milliseconds. It starts at 0, so the first press
     * always falls outside the two-second window and only shows the toast.
     */
    private double exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a press at time t followed by one at t+1500 ms clears all activities. A
            // second press at t+2500 ms exceeds 2000 ms, so it shows the toast again and restarts
            // the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(mContext, "双击退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                //退出整个应用之前，清除掉所有的Activity
                BaseAppManager.getInstance().clear();
            }
            // Every back key-down is consumed here, so the default back handling never runs on
            // this screen.
            return true;
        }

        // All other keys fall through to the normal handling.
        return super.onKeyDown(keyCode, event);

    }
}
