/*
 * Shows one share task's details and lets the user share it to a platform, show it as a QR code,
 * or claim its prize. initData reads the task id from the launching Intent and asks the presenter
 * for the task detail, and getShareTaskDetailSuccess fills the text views, the image and the prize
 * button. Choosing a share target stores a platform code in type and requests a share URL.
 * getShareTaskUrlSuccess then shares at once when there is no share image, or first downloads and
 * compresses the image in downloadCompressImage. Both paths re-request the task detail so the
 * progress counts refresh. The share fields, type and ivQrCode are shared state that the callbacks
 * read when they run, not when the request was made.
 */
package com.ralrevel.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.utils.QRCodeUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareTaskDetailPresenter;
import com.ralrevel.share.presenter.contract.ShareTaskDetailView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.Strategies;

/**
 * 分享详情
 */
public class ShareDetailActivity extends BaseActivity<ShareTaskDetailPresenter, ShareModel> implements ShareTaskDetailView,
        View.OnClickListener {
    private TextView mTvTaskContent;
    private TextView mTvTaskPrize;
    private TextView mTvTaskStandard;
    private TextView mTvTaskTimes;
    private ImageView mIvTaskImg;
    private Button mBtnGetPrize;
    /**
     * Read from the "taskId" Intent extra, 0 when the extra is absent, and passed to every
     * presenter request this screen makes.
     */
    private int taskId;
    /**
     * Assigned only when the scan dialog binds its view; the type 4 branches of both share paths
     * draw the QR code into it.
     */
    ImageView ivQrCode;


    /**
     * The four share strings are overwritten by each getShareTaskUrlSuccess response and read
     * again later inside the compression callback of downloadCompressImage.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;
    private String shareUrl;
    /**
     * A 500 by 500 QR bitmap encoding shareUrl, rebuilt on every share URL response.
     */
    private Bitmap shareQrCode;


    /**
     * Both share paths branch on this code, and any value other than 0 to 3 takes the QR branch.
     * Only the value at callback time counts, so a second tap before a response arrives changes
     * where the first response is sent.
     */
    private int type = 0;//0微信 1 朋友圈 2 QQ 3微博 4 二维码

    /**
     * Handed to the QQ share call and to Tencent.onActivityResultData, so the QQ outcome ends as a
     * toast.
     */
    private MyIUiListener mIUiListener;


    @Override
    protected int initLayoutId() {
        return R.layout.share_task_detail;
    }

    @Override
    protected void initView() {
        mTvTaskContent = findViewById(R.id.tv_task_content);
        mTvTaskPrize = findViewById(R.id.tv_task_prize);
        mTvTaskStandard = findViewById(R.id.tv_task_standard);
        mTvTaskTimes = findViewById(R.id.tv_task_times);
        mIvTaskImg = findViewById(R.id.iv_task_img);
        mBtnGetPrize = findViewById(R.id.btn_get_prize);
        findViewById(R.id.tv_share_invite).setOnClickListener(this);
        findViewById(R.id.tv_share_scan).setOnClickListener(this);
        findViewById(R.id.btn_get_prize).setOnClickListener(this);
        mIUiListener = new MyIUiListener();


    }


    /**
     * Turns the QQ share outcome into a toast; the result object passed to onComplete is not
     * inspected.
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
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.title_center_share);
        taskId = getIntent().getIntExtra("taskId", 0);
        // The SDK setting response reaches getShareSDKSuccess, which is empty, so that result is
        // not used on this screen.
        mPresenter.getTaskDetail(taskId);
        mPresenter.getShareSDKSetting();
    }

    @Override
    public void getShareSDKSuccess(ShareSDKBean entity) {
    }

    @Override
    public void getShareTaskDetailSuccess(ShareTaskDetailBean entity) {
        mTvTaskContent.setText(entity.getXy_task_content());
        mTvTaskPrize.setText(entity.getXy_prize());
        // Visit, invite and share tasks show the required count and the current count, with the
        // current count in colour through an HTML font tag. First recharge and recharge tasks show
        // only the required amount. Any other type string leaves the text unchanged.
        switch (entity.getXy_type()) {
            case "访问量":
                mTvTaskStandard.setText(Html.fromHtml("需要访问量【" + entity.getXy_task_rule() + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_rule_now() + "】</font>次"));
                break;
            case "邀请":
                mTvTaskStandard.setText(Html.fromHtml("需要邀请【" + entity.getXy_task_rule() + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_rule_now() + "】</font>次"));
                break;
            case "首充":
                mTvTaskStandard.setText(String.format("需要首充【%s】元", entity.getXy_task_rule()));
                break;
            case "充值":
                mTvTaskStandard.setText(String.format("需要充值【%s】元", entity.getXy_task_rule()));
                break;
            case "分享":
                mTvTaskStandard.setText(Html.fromHtml("需要分享【" + entity.getXy_task_rule() + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_rule_now() + "】</font>次"));

                break;
        }
        // The cycle picks the prefix: 0 means one-off, -1 means long-term, any other value means
        // every N days. The interval then gives the allowed count: 0 shows unlimited, -1 shows 1,
        // other values are shown as they are. For example, cycle 7, interval 3 and interval_now 1
        // give every 【7】 days, 【3】 times, done 【1】.
        int xy_task_cycle = entity.getXy_task_cycle();
        int xy_task_interval = entity.getXy_task_interval();
        if (xy_task_cycle == 0) {   //一次性任务
            if (xy_task_interval == 0) {     //无限次

                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【无限】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else if (xy_task_interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【1】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else {
                mTvTaskTimes.setText(Html.fromHtml("一次性任务，可完成【" + xy_task_interval + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            }
        } else if (xy_task_cycle == -1) { //长期任务
            if (xy_task_interval == 0) {     //无限次

                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【无限】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else if (xy_task_interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【1】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else {
                mTvTaskTimes.setText(Html.fromHtml("长期任务，可完成【" + xy_task_interval + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));
            }
        } else {
            if (xy_task_interval == 0) {     //无限次

                mTvTaskTimes.setText(Html.fromHtml("每【" + xy_task_cycle + "】天，可完成【无限】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else if (xy_task_interval == -1) {
                mTvTaskTimes.setText(Html.fromHtml("每【" + xy_task_cycle + "】天，可完成【1】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            } else {
                mTvTaskTimes.setText(Html.fromHtml("每【" + xy_task_cycle + "】天，可完成【" + xy_task_interval + "】次，当前完成<font color=\'#FFA91F\'>【" + entity.getXy_task_interval_now() + "】</font>次"));

            }
        }
        // The share task icon is the placeholder while loading and also the image used if the load
        // fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_share_task).error(R.drawable.icon_share_task);
        Glide.with(mContext)
                .load(entity.getXy_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(mIvTaskImg);
        // A state of 0 makes the button unclickable and switches its background; any other state
        // makes it clickable.
        if (entity.getXy_task_state() == 0) {

            //不可领取
            mBtnGetPrize.setClickable(false);
            mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg_enable));
        } else {
            mBtnGetPrize.setClickable(true);
            mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg));
        }


    }

    @Override
    public void getShareTaskDetailFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getShareTaskUrlSuccess(ShareTaskUrlBean entity) {
        shareUrl = entity.getUrl();
        shareImgUrl = entity.getShareimg();
        shareTitle = entity.getTitle();
        shareContent = entity.getDescription();

        // Built before the branch so that both the immediate path and the compression callback can
        // use the same bitmap.
        shareQrCode = QRCodeUtils.generateBitmap(shareUrl, 500, 500);

        // Without a share image, WeChat shares get a null thumbnail, and QQ and Weibo receive
        // shareImgUrl as it stands. Type 4 or any other value puts the QR code into the scan
        // dialog's image view.
        if (MyUtil.isEmpty(shareImgUrl)) {
            if (type == 0) {
                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, null, 0);
            } else if (type == 1) {
                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, null, 1);
            } else if (type == 2) {
                ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl, mIUiListener);
            } else if (type == 3) {
                ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
            } else {
                ivQrCode.setImageBitmap(shareQrCode);
            }
            // Refreshes the task so the share progress counts shown on screen are current after
            // sharing.
            mPresenter.getTaskDetail(taskId);
        } else {
            // With a share image, all sharing and the detail refresh happen only once compression
            // succeeds.
            downloadCompressImage();
        }


    }

    @Override
    public void getShareTaskUrlFail(String msg) {
        ToastUtils.showToast(mContext, msg);

    }

    /**
     * After a successful claim, the button gets the same unclickable state and background as a
     * task whose state is 0.
     */
    @Override
    public void getShareTaskPrizeSuccess(Object o) {
        ToastUtils.showToast(mContext, "领取成功");
        //不可领取
        mBtnGetPrize.setClickable(false);
        mBtnGetPrize.setBackground(mContext.getDrawable(R.drawable.share_task_btn_bg_enable));

    }

    @Override
    public void getShareTaskPrizeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getShareSDKPrizeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_invite) {
            showShareDialog();
        } else if (id == R.id.tv_share_scan) {
            showShareScanDialog();
        } else if (id == R.id.btn_get_prize) {
            // The claim result comes back through getShareTaskPrizeSuccess or
            // getShareTaskPrizeFail.
            mPresenter.getTaskPrice(taskId);
        }

    }

    /**
     * Each of the four targets sets type before requesting the URL, so the response callback knows
     * where to send it. Both WeChat buttons request the "moments" channel and differ only in the
     * type they set.
     */
    private void showShareDialog() {
        BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BottomDialog.cancel();
                    }
                });
                v.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 0 is passed on to ShareUtils.shareWx as its last argument, while the
                        // moments button passes 1.
                        type = 0;
                        mPresenter.getTaskShareUrl(taskId, "moments");

                    }
                });
                v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 1;
                        mPresenter.getTaskShareUrl(taskId, "moments");
                    }
                });
                v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 2;
                        mPresenter.getTaskShareUrl(taskId, "qq");
                    }
                });
                v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 3;
                        mPresenter.getTaskShareUrl(taskId, "sina");
                    }
                });
            }
        }).setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * The URL request starts as soon as the dialog's view is bound, with no button press needed.
     */
    private void showShareScanDialog() {
        BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                v.findViewById(R.id.iv_share_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BottomDialog.cancel();
                    }
                });
                // Set before the request so that the response callback finds a view to draw the QR
                // code into.
                ivQrCode = v.findViewById(R.id.iv_share_scan);
                type = 4;
                mPresenter.getTaskShareUrl(taskId, "code");

            }
        }).setLayoutRes(R.layout.share_task_scan_dialog)
                .setDimAmount(0.7f)
                .show();
    }

    /**
     * 压缩图片
     */
    public void downloadCompressImage() {

        // Glide downloads the image at its original size, and futureTarget.get blocks until it is
        // done, which is why this runs on a new thread. The file is delivered on the main thread.
        // On failure the stack trace is printed and the stream completes without emitting, so
        // nothing is shared and the detail is not refreshed.
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> e) throws Exception {
                FutureTarget<File> futureTarget = Glide.with(mContext)
                        .downloadOnly()
                        .load(shareImgUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                try {
                    File imageFile = futureTarget.get();
                    e.onNext(imageFile);
                } catch (ExecutionException | InterruptedException execution) {
                    execution.printStackTrace();
                    e.onComplete();
                }

            }
        }, BackpressureStrategy.BUFFER)//不丢失事件
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The downloaded file is compressed at quality 100 to at most 120 by 120,
                        // and the result is decoded into a bitmap.
                        Compress
                                .with(mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        //压缩完成回调
                                        Bitmap bt = BitmapFactory.decodeFile(file.getPath());
                                        // Only the WeChat branches use the compressed bitmap, as
                                        // the thumbnail. QQ and Weibo still receive the image URL.
                                        if (type == 0) {
                                            ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bt, 0);
                                        } else if (type == 1) {
                                            ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bt, 1);
                                        } else if (type == 2) {
                                            ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl, mIUiListener);
                                        } else if (type == 3) {
                                            ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                                        } else {
                                            // The QR branch loads shareQrCode and not the
                                            // compressed image, with the scan placeholder used
                                            // both while loading and on error.
                                            RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_share_scan_defualt).error(R.drawable.icon_share_scan_defualt);

                                            Glide.with(mContext)
                                                    .load(shareQrCode)
                                                    .transition(DrawableTransitionOptions.withCrossFade())
                                                    .apply(options)
                                                    .into(ivQrCode);
                                        }
                                        // Runs after every successful compression, whichever
                                        // branch was taken.
                                        mPresenter.getTaskDetail(taskId);
                                    }

                                    // A compression error is ignored, so no share happens and the
                                    // task detail is not refreshed.
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).setCacheNameFactory(
                                new CacheNameFactory() {
                                    @Override
                                    public String getFileName() {
                                        // Every compression uses this same cache file name.
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)
                                .setTargetDir("")
                                .strategy(Strategies.compressor())
                                .setMaxHeight(120)
                                .setMaxWidth(120)
                                .setScaleMode(1).launch();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Tencent SDK reports the QQ share result through the activity result, and this
        // forwards it to mIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }
}
