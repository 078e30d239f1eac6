/*
 * Shows one game's detail page and handles the actions on it: playing an H5 game in a web page,
 * downloading, installing or launching a mobile game, collecting the game and sharing it. Each
 * onStart asks the presenter for the game detail and, when logged in, the collected status. The
 * presenter answers through the GameDetailView callbacks, which fill the header, rebuild the
 * four-tab pager and set the main button's label. Download state is spread over isInstall,
 * isDownLoad, apkFile and whether the progress bar or the main button is visible. It is updated
 * both by getGameApkSuccess and by download events arriving over EventBus. The share bitmap is
 * fetched and shrunk in the background once the detail arrives, so WeChat shares only carry it
 * after that work finishes.
 */
package com.ralrevel.module_main.ui.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.AutoHeightViewPager;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.FileHelper;
import com.ralrevel.lib_common.download.aria.core.Aria;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.download.utils.Utils;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.AudioUtils;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.lib_common.video.Jzvd;
import com.ralrevel.lib_common.video.JzvdStd;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailPresenter;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailGiftFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailMsgFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailTradeFragment;
import com.ralrevel.module_main.view.GameDetailView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.Strategies;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path "/main/GameDetail"; the caller supplies the string extras "gid"
 * and "gName", which become gameId and gameName and are read once in initData.
 */
@Route(path = "/main/GameDetail")
public class GameDetailActivity extends BaseActivity<GameDetailPresenter, MainModel> implements GameDetailView, CompoundButton.OnCheckedChangeListener {

    private AppBarLayout main_game_detail_appBar;
    private Toolbar main_game_detail_top;
    private ImageView main_game_detail_top_back, main_game_detail_top_share, main_game_detail_top_download;
    private TextView main_game_detail_top_title;
    private JzvdStd main_game_detail_video;
    private CheckBox main_game_detail_sound;
    private ImageView main_game_detail_gameIcon;
    private TextView main_game_detail_gameName;
    private TextView main_game_detail_gameSize;
    private TextView main_game_detail_gameTheme, main_game_detail_gameStyle, main_game_detail_gameWelfare;
    private TabLayout main_game_detail_tabLayout;
    private AutoHeightViewPager main_game_detail_viewPager;
    private ImageView main_game_detail_collected, main_game_detail_edit;
    private TextView main_game_detail_toGame;
    /**
     * All of these except gameId and gameName are set by getGameDetailSuccess, so they are null
     * until the first detail response arrives. gameName comes from the launching intent and is not
     * replaced by the name in the response. apkLog holds the icon image URL and is passed both to
     * Glide and to the download loader.
     */
    private String gameType, downloadGameUrl, shareUrl, gameId, toGameUrl, installApkName, shareTitle, shareContent, shareImgUrl, gameName, apkLog, apkPackage;
    private FlikerProgressBar flikerProgressBar;
    /**
     * Points at the downloaded package; set from a saved download record or a code 18 event, and
     * opened by the main button only while isDownLoad is true.
     */
    private File apkFile;
    /**
     * isDownLoad becomes true once the package is fully downloaded, which makes the main button
     * open apkFile instead of downloading. isInstall records whether apkPackage was installed when
     * the detail last arrived and is only set for mobile games.
     */
    private boolean isDownLoad = false, isInstall;
    private MyIUiListener mIUiListener;
    /**
     * Collected state as this screen tracks it: 0 goes with the collected icon and 1 with the
     * not-collected icon. It starts at 0, is set by the collected-status callbacks, then flips on
     * each successful save.
     */
    private int state;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_game_detail;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onProgressLoading receives download
        // events for the whole life of the screen, including while it is stopped.
        EventBusUtils.register(this);
        mIUiListener = new MyIUiListener();
        main_game_detail_appBar = findViewById(R.id.main_game_detail_appBar);
        main_game_detail_top = findViewById(R.id.main_game_detail_top);
        main_game_detail_top_back = findViewById(R.id.main_game_detail_top_back);
        main_game_detail_top_share = findViewById(R.id.main_game_detail_top_share);
        main_game_detail_top_download = findViewById(R.id.main_game_detail_top_download);
        main_game_detail_top_title = findViewById(R.id.main_game_detail_top_title);
        flikerProgressBar = findViewById(R.id.flikerbar);
        main_game_detail_video = findViewById(R.id.main_game_detail_video);
        main_game_detail_sound = findViewById(R.id.main_game_detail_sound);
        main_game_detail_gameIcon = findViewById(R.id.main_game_detail_gameIcon);
        main_game_detail_gameName = findViewById(R.id.main_game_detail_gameName);
        main_game_detail_gameSize = findViewById(R.id.main_game_detail_gameSize);
        main_game_detail_gameStyle = findViewById(R.id.main_game_detail_gameStyle);
        main_game_detail_gameTheme = findViewById(R.id.main_game_detail_gameTheme);
        main_game_detail_gameWelfare = findViewById(R.id.main_game_detail_gameWelfare);
        main_game_detail_tabLayout = findViewById(R.id.main_game_detail_tabLayout);
        main_game_detail_viewPager = findViewById(R.id.main_game_detail_viewPager);
        main_game_detail_collected = findViewById(R.id.main_game_detail_collected);
        main_game_detail_edit = findViewById(R.id.main_game_detail_edit);
        main_game_detail_toGame = findViewById(R.id.main_game_detail_toGame);

        // The activity itself is the click listener; onClick tells the views apart by their id.
        main_game_detail_collected.setOnClickListener(this);
        main_game_detail_edit.setOnClickListener(this);
        main_game_detail_toGame.setOnClickListener(this);
        flikerProgressBar.setOnClickListener(this);
        main_game_detail_top_back.setOnClickListener(this);
        main_game_detail_top_share.setOnClickListener(this);
        main_game_detail_top_download.setOnClickListener(this);
        main_game_detail_sound.setOnCheckedChangeListener(this);

        main_game_detail_appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is negative while the bar collapses, so its absolute value is
                // compared with the total scroll range; with a range of 600 px the header counts
                // as fully collapsed once the offset reaches -600.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    main_game_detail_top_title.setVisibility(View.VISIBLE);
                    main_game_detail_top.setBackgroundColor(getResources().getColor(R.color.main_color_F1304A));
                    // Once the video header has scrolled out of sight, any playing video is
                    // released rather than left running off screen.
                    Jzvd.releaseAllVideos();
                } else {
                    main_game_detail_top_title.setVisibility(View.INVISIBLE);
                    main_game_detail_top.setBackgroundColor(getResources().getColor(R.color.main_color_000000));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        // Audio starts with the speaker closed; afterwards the sound check box opens and closes it
        // through onCheckedChanged.
        AudioUtils.closeSpeaker(mContext);
        gameId = getIntent().getStringExtra("gid");
        gameName = getIntent().getStringExtra("gName");
        main_game_detail_top_title.setText(gameName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so coming back from login, an install or the
        // download manager reloads the detail and re-evaluates the install and download state.
        // Collected status is only requested when a token exists; without one, state and the icon
        // keep their previous values.
        mPresenter.getGameDetail(gameId);
        if (AppConfig.getToken() != null) {
            mPresenter.getCollectedStatus(gameId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Videos are released whenever the screen leaves the foreground, so playback stops when
        // another screen covers this one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_game_detail_top_back) {
            finish();
        } else if (id == R.id.main_game_detail_top_share) {
            // Sharing requires a login; without a token the user is routed to the login screen
            // instead of seeing the share dialog.
            if (AppConfig.getToken() == null) {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            } else {
                showShareDialog();
            }
        } else if (id == R.id.main_game_detail_top_download) {
            RouterUtil.navigation(mContext, "/download/DownLoadManager");
        } else if (id == R.id.main_game_detail_collected) {
            // Sends 1 while state is 0 and 0 otherwise. state itself only changes in
            // saveCollectedStatusSuccess, so a failed save leaves both the icon and state as they
            // were.
            if (state == 0) {
                mPresenter.saveCollectedStatus(gameId, 1);
            } else {
                mPresenter.saveCollectedStatus(gameId, 0);
            }
        } else if (id == R.id.main_game_detail_edit) {
            // Posts an event with code 6 for other subscribers; this button is only visible while
            // the second tab is selected.
            EventBusUtils.sendEvent(new EventBusEvent<>(6));
        } else if (id == R.id.flikerbar) {
            // The pause and resume toggle acts only when Utils.isFastClick() returns true, and
            // does nothing once the bar reports it has finished.
            if (Utils.isFastClick()) {
                if (!flikerProgressBar.isFinish()) {
                    // The bar's stopped flag decides the action: a stopped bar resumes the task
                    // keyed by downloadGameUrl and a running one pauses it. The flag is flipped
                    // before the call so the bar shows the new state at once.
                    if (flikerProgressBar.isStop()) {
                        flikerProgressBar.setStop(false);
                        Aria.download(this)
                                .load(downloadGameUrl, apkLog, apkPackage)
                                .resume();
                    } else {
                        flikerProgressBar.setStop(true);
                        Aria.download(this)
                                .load(downloadGameUrl, apkLog, apkPackage)
                                .pause();
                    }
                }
            }
        } else if (id == R.id.main_game_detail_toGame) {
            // H5 games open in WebActivity with the server URL, icon and name; no login check is
            // made here, and the bundle passes isCheckToken as true.
            if ("H5".equals(gameType)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", toGameUrl);
                bundle.putBoolean("isCheckToken", true);
                bundle.putBoolean("source", true);
                bundle.putString("imageUrl", apkLog);
                bundle.putString("gameName", gameName);
                readyGo(WebActivity.class, bundle);
            } else if ("手游".equals(gameType)) {
                if (AppConfig.getToken() != null) {
                    // Mobile games need a login and are then handled as installed, downloaded or
                    // not yet downloaded, in that order. An installed package is launched by its
                    // package name; if no launch intent exists, nothing happens.
                    if (isInstall) {
                        //正常打开
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(apkPackage);
                        if (launchIntent != null) {
                            // The game starts in its own task rather than on top of this screen's
                            // task.
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(launchIntent);
                        }
                    } else {
                        // A completed download is handed to Utils.openFile; otherwise the progress
                        // bar replaces the main button and a download begins.
                        if (isDownLoad) {
                            Utils.openFile(this, apkFile);
                        } else {
                            // The bar is reset to unfinished and running before it replaces the
                            // main button, so a bar left finished by an earlier download responds
                            // to taps again.
                            flikerProgressBar.setFinish(false);
                            flikerProgressBar.setStop(false);
                            flikerProgressBar.setVisibility(View.VISIBLE);
                            main_game_detail_toGame.setVisibility(View.GONE);
                            // An existing record for this user and URL is resumed. Only when none
                            // exists is a new task started, saved at the default folder plus
                            // installApkName; for example, a game named "Star" is saved as
                            // "Star.apk" in that folder. With no download URL only a log line is
                            // written, and the bar stays visible.
                            DownloadEntity query = DownloadFileUtil.query(AppConfig.getUid(), downloadGameUrl);
                            if (query != null) {
                                Aria.download(this)
                                        .load(downloadGameUrl, apkLog, apkPackage)
                                        .resume();
                            } else {
                                if (downloadGameUrl != null) {
                                    Aria.download(this)
                                            .load(downloadGameUrl, apkLog, apkPackage)
                                            .setDownloadPath(FileHelper.getFileDefaultPath() + installApkName)
                                            .start();
                                } else {
                                    Log.e("TAG", "无下载链接");
                                }
                            }
                        }
                    }
                } else {
                    RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
                }
            }
        }
    }

    @Override
    public void getGameDetailSuccess(GameDetailBean gameDetailBean) {
        // The detail can arrive many times because onStart requests it on each start, so the
        // pager's old views are cleared before a new adapter is set.
        main_game_detail_viewPager.removeAllViews();

        gameType = gameDetailBean.getType();
        toGameUrl = gameDetailBean.getServerurl();
        // File name used when onClick starts a new download, built from the game's name in the
        // response.
        installApkName = gameDetailBean.getName() + ".apk";
        downloadGameUrl = gameDetailBean.getAndroid();
        apkLog = gameDetailBean.getImage1();
        apkPackage = gameDetailBean.getAndroidpackage();
        //--------分享的信息
        shareUrl = gameDetailBean.getShareurl();
        shareTitle = gameDetailBean.getName();
        shareContent = gameDetailBean.getContent();

        shareImgUrl = gameDetailBean.getImage();//分享的小图标
        // The share image is only fetched when a URL is given; otherwise shareBitmap stays null
        // and WeChat shares are given a null bitmap.
        if (!MyUtil.isEmpty(shareImgUrl)) {
            downloadCompressImage(shareImgUrl);
        }

        // An empty flash URL still calls setUp, with an empty URL, so the player is configured the
        // same way in both cases. The thumbnail below falls back to the default banner when no
        // preview image is given.
        if (MyUtil.isEmpty(gameDetailBean.getGameflash())) {
            main_game_detail_video.setUp("", "");
        } else {
            main_game_detail_video.setUp(gameDetailBean.getGameflash(), "");
        }

        if (MyUtil.isEmpty(gameDetailBean.getGameflashimg())) {
            main_game_detail_video.thumbImageView.setImageResource(R.mipmap.common_icon_banner_default);
        } else {
            GlideUtils.setBigImage(main_game_detail_video.thumbImageView, R.mipmap.common_icon_banner_default, gameDetailBean.getGameflashimg());
        }

        GlideUtils.setCornersRadiusImage(main_game_detail_gameIcon, apkLog, 10, R.mipmap.common_icon_corners_default);
        main_game_detail_gameName.setText(gameDetailBean.getName());
        main_game_detail_gameSize.setText(gameDetailBean.getGpackagesize());
        main_game_detail_gameTheme.setText(gameDetailBean.getGtype());
        main_game_detail_gameStyle.setText(gameDetailBean.getStyle());
        main_game_detail_gameWelfare.setText(gameDetailBean.getGlable());

        // Up to five introduction images are gathered from image4 to image8 in order, skipping
        // empty ones; if only image4 and image6 are set, the list holds those two in that order.
        String introduceOne = gameDetailBean.getImage4();
        String introduceTwo = gameDetailBean.getImage5();
        String introduceThree = gameDetailBean.getImage6();
        String introduceFour = gameDetailBean.getImage7();
        String introduceFive = gameDetailBean.getImage8();
        String introduceContent = gameDetailBean.getContent();
        ArrayList<String> introduceImageList = new ArrayList<>();
        if (!MyUtil.isEmpty(introduceOne)) {
            introduceImageList.add(introduceOne);
        }
        if (!MyUtil.isEmpty(introduceTwo)) {
            introduceImageList.add(introduceTwo);
        }
        if (!MyUtil.isEmpty(introduceThree)) {
            introduceImageList.add(introduceThree);
        }
        if (!MyUtil.isEmpty(introduceFour)) {
            introduceImageList.add(introduceFour);
        }
        if (!MyUtil.isEmpty(introduceFive)) {
            introduceImageList.add(introduceFive);
        }

        // Titles and fragments are paired by index: details, comments, trade and gift, in that
        // order. The second page (index 1) is therefore the comments page that onPageSelected
        // checks for.
        List<Fragment> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        titleList.add("详情");
        titleList.add("评论");
        titleList.add("交易");
        titleList.add("礼包");

        list.add(GameDetailFragment.newInstance(introduceContent, introduceImageList));
        list.add(GameDetailMsgFragment.newInstance(gameId));
        list.add(GameDetailTradeFragment.newInstance(gameId, gameType));
        list.add(GameDetailGiftFragment.newInstance(gameId));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, titleList);

        main_game_detail_viewPager.setAdapter(viewPagerAdapter);
        main_game_detail_viewPager.setCurrentItem(0);
        // A limit equal to the page count (4) keeps every page alive, so switching tabs does not
        // recreate the fragments.
        main_game_detail_viewPager.setOffscreenPageLimit(list.size());
        main_game_detail_tabLayout.setupWithViewPager(main_game_detail_viewPager);
        main_game_detail_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The edit button shows only on the comments page. requestLayout after each switch
                // asks the pager to measure and lay out again for the newly selected page.
                if (position == 1) {
                    main_game_detail_edit.setVisibility(View.VISIBLE);
                } else {
                    main_game_detail_edit.setVisibility(View.GONE);
                }
                main_game_detail_viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if ("H5".equals(gameType)) {
            main_game_detail_toGame.setText("开始玩");
        } else if ("手游".equals(gameType)) {
            // Installation is checked each time the detail arrives; an installed game just gets
            // the play label and skips the download lookup. For types other than H5 and 手游, the
            // label is not set here.
            isInstall = MyUtil.isAppInstalled(mContext, apkPackage);
            if (isInstall) {
                main_game_detail_toGame.setText("开始玩");
            } else {
                if (AppConfig.getToken() != null) {
                    if (gameName != null) {
                        // For a logged-in user with a game name, storage read and write
                        // permissions are requested. If they are granted, the presenter looks up a
                        // saved download for this user and URL, and its result lands in
                        // getGameApkSuccess or getGameApkFail. A denied request does nothing
                        // further, and an error shows its message.
                        new RxPermissions(this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        mPresenter.getGameApk(AppConfig.getUid(), downloadGameUrl, FileHelper.getFileDefaultPath(), gameName);
                                    }
                                }, throwable -> ToastUtils.showToast(mContext, throwable.getMessage()));
                    }
                }
            }
        }
    }

    @Override
    public void getGameDetailFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void saveCollectedStatusSuccess(Object data) {
        // state flips only here and is based on its value before the click: from 0 it moves to 1
        // with the not-collected icon and the cancel toast, and from 1 it moves to 0 with the
        // collected icon.
        if (state == 0) {
            state = 1;
            ToastUtils.showToast(mContext, "取消收藏成功");
            main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_not_collected);
        } else {
            state = 0;
            ToastUtils.showToast(mContext, "收藏成功");
            main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_collected);
        }
    }

    @Override
    public void saveCollectedStatusFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void getGameApkSuccess(DownloadEntity entity) {
        if (entity != null) {
            // apkFile is taken from the record even when the download is incomplete, but it is
            // only opened once isDownLoad is true.
            apkFile = new File(entity.getDownloadPath());
            if (entity.getIsDownloadComplete()) { // 下载完成
                isDownLoad = true;
                main_game_detail_toGame.setText("去安装");
            } else { // 未下载完成
                isDownLoad = false;
                // For an unfinished record, a running download shows live progress on the bar.
                // Any other state shows the "继续下载" button, which resumes through the main button.
                if (entity.getState() == DownloadEntity.STATE_RUNNING) {
                    flikerProgressBar.setFinish(false);
                    flikerProgressBar.setStop(false);
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setVisibility(View.GONE);
                    // Progress is multiplied by 100 as a long before dividing, so integer division
                    // keeps whole percents: 30,000,000 of 120,000,000 bytes gives 3,000,000,000 /
                    // 120,000,000 = 25.
                    int percent = (int) (entity.getCurrentProgress() * 100L / entity.getFileSize());
                    flikerProgressBar.setProgress(percent);
                } else {
                    flikerProgressBar.setVisibility(View.GONE);
                    main_game_detail_toGame.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setText("继续下载");
                }
            }
        } else {
            // No saved record means nothing has been downloaded yet, so the button offers a fresh
            // download.
            isDownLoad = false;
            main_game_detail_toGame.setText("下载游戏");
        }
    }

    @Override
    public void getGameApkFail(String errorMsg) {
        // A failed lookup is treated like a missing record: the button offers a fresh download.
        isDownLoad = false;
        main_game_detail_toGame.setText("下载游戏");
    }

    @Override
    public void getCollectedStatusSuccess(Object data) {
        // A successful status query is read as collected and a failed one as not collected, so any
        // query error also shows the not-collected icon.
        state = 0;
        main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_collected);
    }

    @Override
    public void getCollectedStatusFail(String errorMsg) {
        state = 1;
        main_game_detail_collected.setImageResource(R.mipmap.main_icon_game_detail_not_collected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        // The bus carries other events too; only events whose data is a DownloadTask keyed by this
        // game's URL are handled, so downloads of other games do not move this bar.
        if (!(event.getData() instanceof DownloadTask)) {
            return;
        }
        DownloadTask task = (DownloadTask) event.getData();
        if (TextUtils.equals(task.getKey(), downloadGameUrl)) {
            // Code 7 carries progress: at 100 the bar finishes and the install label appears, and
            // below 100 the bar replaces the button and shows the percent. Codes 8 and 9 only mark
            // the bar stopped, so the next bar tap resumes the download.
            if (event.getCode() == 7) {
                int percent = task.getPercent();
                if (percent == 100) {
                    flikerProgressBar.finishLoad();
                    flikerProgressBar.setVisibility(View.GONE);
                    main_game_detail_toGame.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setText("去安装");
                } else {
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    main_game_detail_toGame.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(percent);
                }
            } else if (event.getCode() == 8) {
                flikerProgressBar.setStop(true);
            } else if (event.getCode() == 9) {
                flikerProgressBar.setStop(true);
            } else if (event.getCode() == 18) {
                // Code 18 records the finished file and sets isDownLoad, so the main button then
                // opens the package instead of downloading.
                apkFile = new File(task.getDownloadEntity().getDownloadPath());
                isDownLoad = true;
                flikerProgressBar.finishLoad();
                flikerProgressBar.setVisibility(View.GONE);
                main_game_detail_toGame.setVisibility(View.VISIBLE);
                main_game_detail_toGame.setText("去安装");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 leads to a check of canRequestPackageInstalls on Android 8.0 and
        // later. If it is granted, the saved record for this user and URL is installed; a missing
        // record shows a toast asking the user to download again. Below 8.0, this branch does
        // nothing.
        if (requestCode == 1000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
                boolean granted = getPackageManager().canRequestPackageInstalls();
                if (granted) {
                    DownloadEntity entity = DownloadFileUtil.query(AppConfig.getUid(), downloadGameUrl);
                    if (entity != null) {
                        Utils.installAPK(new File(entity.getDownloadPath()), mContext);
                    } else {
                        ToastUtils.showToast(mContext, "安装包已失效，请重新下载");
                    }
                } else {
                    ToastUtils.showToast(mContext, "获取权限失败，请手动开启未知应用来源权限");
                }
            }
        } else {
            // All other results go to the Tencent SDK along with mIUiListener, which is how QQ
            // share outcomes reach the toasts below.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    /**
     * Receives QQ share results forwarded from onActivityResult and shows a success, error or
     * cancel toast; it holds no state.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "分享取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtils.unregister(this);
    }

    //底部分享弹窗
    private void showShareDialog() {
        // Four share targets and a cancel button are bound in the dialog layout. WeChat friend and
        // moments differ only in the last argument, 0 or 1, and pass the compressed shareBitmap,
        // while QQ and Weibo pass shareImgUrl directly.
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BottomDialog.cancel();
                            }
                        });
                        v.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap reloads "pid" from preferences into the shared
                                // ApiService.PID before comparing; when it equals "52xinyou", the
                                // tap does nothing.
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                } else {
                                    ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, shareBitmap, 0);
                                }
                            }
                        });
                        v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                } else {
                                    ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, shareBitmap, 1);
                                }
                            }
                        });
                        v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                } else {
                                    ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl, mIUiListener);
                                }
                            }
                        });
                        v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiService.PID = PreferenceUtil.getString(mContext, "pid");
                                if (ApiService.PID.equals("52xinyou")) {
                                    return;
                                } else {
                                    ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                                }
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * Compressed share thumbnail for WeChat; null until downloadCompressImage succeeds, and
     * replaced whenever a later compression succeeds.
     */
    private Bitmap shareBitmap;

    //下载图片并进行压缩
    public void downloadCompressImage(final String shareImgUrl) {
        // The Glide download blocks, so it runs on a new thread and the file is handed to the main
        // thread. A failed or interrupted download completes without emitting, so no compression
        // runs and shareBitmap keeps its previous value.
        Flowable
                .create((FlowableOnSubscribe<File>) emitter -> {
                    try {
                        File apply = Glide.with(mContext).downloadOnly().load(shareImgUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();//拿到图片的保存路径
                        emitter.onNext(apply);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Compression targets at most 120 by 120 and, on success, decodes the
                        // result into shareBitmap; errors are ignored. The name factory always
                        // returns "cacheFile", so each compression reuses the same file name.
                        Compress.with(mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        shareBitmap = BitmapFactory.decodeFile(file.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                })
                                .setCacheNameFactory(new CacheNameFactory() {//缓存文件名工厂
                                    @Override
                                    public String getFileName() {
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)//压缩质量
                                .setTargetDir("")//缓存文件的路径
                                .strategy(Strategies.compressor())
                                .setMaxHeight(120f)
                                .setMaxWidth(120f)
                                .setScaleMode(1)//缩放方式
                                .launch();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked opens the speaker and unchecked closes it.
        if (b) {
            AudioUtils.openSpeaker(mContext);
        } else {
            AudioUtils.closeSpeaker(mContext);
        }
    }
}
