/*
 * Shows a vertically scrolling feed of game videos, built from the presenter's game list by
 * keeping only entries whose gameflash value is not empty. Taps in a row call back here with the
 * row's adapter position. Like and comment taps store that position in mCurrentPosition and then
 * call the presenter. The ProfitView success callbacks then update that list entry and, if the row
 * is on screen, its view holder directly. EventBus download events set or clear each matching
 * entry's download flag. Sharing first downloads and shrinks the cover image on a worker thread,
 * then opens a bottom dialog whose buttons pass the stored share fields to ShareUtils.
 */
package com.ralrevel.module_main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.Constants;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.ShareUtils;
import com.ralrevel.lib_common.video.Jzvd;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.VideoAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ProfitPresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.ProfitView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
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
 * Acts as the presenter's result view (ProfitView) and as the adapter's row-action listener, so
 * every request starts and finishes in this class.
 */
public class VideoFragment extends BaseFragment<ProfitPresenter, MainModel> implements ProfitView, VideoAdapter.OnClickListener {
    private VideoPlayRecyclerView main_video_recyclerView;
    private VideoAdapter adapter;
    /**
     * The same list object is handed to VideoAdapter, and adapter positions from the click
     * callbacks are used as indexes into it.
     */
    private List<GameListBean> videoGameList = new ArrayList<>();
    /**
     * Written by onZan and onSendMsg before each request, and read by the like and comment success
     * callbacks. Those callbacks update whichever position was stored last.
     */
    private int mCurrentPosition;//当前点击的item

    /**
     * Created in initView. It is passed both to the QQ share call and to
     * Tencent.onActivityResultData, so the share result reaches this one instance.
     */
    private MyIUiListener mIUiListener;//QQ分享返回
    /**
     * These four fields are filled by onShare and read later, when a share-dialog button is
     * clicked.
     */
    private String shareImgUrl;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_video;
    }

    @Override
    protected void initView() {
        main_video_recyclerView = mView.findViewById(R.id.main_video_recyclerView);
        // Registration here is paired with unregister in onDestroy, so download events arrive for
        // the whole life of the fragment instance.
        EventBusUtils.register(this);//注册订阅
        mIUiListener = new MyIUiListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever the fragment leaves the foreground, so no video keeps
        // playing off screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding a fragment through a show/hide transaction does not call onPause, so playback is
        // also released here.
        if(hidden){
            Jzvd.releaseAllVideos();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // The response arrives asynchronously in getGameListSuccess or getGameListFail.
        mPresenter.getGameList();//游戏列表
    }

    @Override
    public void getGameListSuccess(List<GameListBean> data) {
        //将包含有视频的游戏找出来
        for (int i = 0; i < data.size(); i++) {
            // Each matching entry is appended to the existing list; the list is not cleared first.
            if (!MyUtil.isEmpty(data.get(i).getGameflash())) {
                videoGameList.add(data.get(i));
            }
        }
        // On the first load the adapter is created and attached. Later loads reuse it and only
        // tell it that the shared list has changed.
        if (adapter == null) {
            adapter = new VideoAdapter(mContext, videoGameList, this);
            main_video_recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGameListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void addCommentSuccess(Object data) {
        // Bumps the comment count in the local model by one instead of reloading it, e.g. 4
        // becomes 5.
        videoGameList.get(mCurrentPosition).setUsercomment(videoGameList.get(mCurrentPosition).getUsercomment() + 1);
        ToastUtils.showToast(mContext, "评论成功");

        // Returns null when the row is not laid out. Null fails the instanceof check, so only a
        // visible row's text is changed here.
        RecyclerView.ViewHolder viewHolder = main_video_recyclerView.getRecyclerView().findViewHolderForAdapterPosition(mCurrentPosition);
        if(viewHolder instanceof VideoAdapter.ViewHolder){
            ((VideoAdapter.ViewHolder) viewHolder).main_video_item_msg.setText(String.valueOf(videoGameList.get(mCurrentPosition).getUsercomment()));
        }
    }

    @Override
    public void addCommentFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void openLikeSuccess(Object data) {
        // Toggles the local like state to match the request sent in onZan. For example, gameislike
        // 0 with userlike 5 becomes 1 and 6, and gameislike 1 with userlike 6 becomes 0 and 5.
        if (videoGameList.get(mCurrentPosition).getGameislike() == 0) {
            videoGameList.get(mCurrentPosition).setGameislike(1);
            videoGameList.get(mCurrentPosition).setUserlike(videoGameList.get(mCurrentPosition).getUserlike() + 1);
            ToastUtils.showToast(mContext,"点赞成功");
        } else {
            videoGameList.get(mCurrentPosition).setGameislike(0);
            videoGameList.get(mCurrentPosition).setUserlike(videoGameList.get(mCurrentPosition).getUserlike() - 1);
            ToastUtils.showToast(mContext,"取消点赞");
        }
        // Only a row that is currently on screen gets its icon and count refreshed directly.
        RecyclerView.ViewHolder viewHolder = main_video_recyclerView.getRecyclerView().findViewHolderForAdapterPosition(mCurrentPosition);
        if(viewHolder instanceof VideoAdapter.ViewHolder){
            VideoAdapter.ViewHolder holder = ((VideoAdapter.ViewHolder) viewHolder);
            // The icon is picked from the new like state. setCompoundDrawables draws using the
            // drawable's bounds, which is why setBounds is called first.
            if (videoGameList.get(mCurrentPosition).getGameislike() == 0){
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main_icon_video_zan);;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.main_video_item_zan.setCompoundDrawables(null,drawable,null,null);
            }else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main_icon_video_zaned);;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.main_video_item_zan.setCompoundDrawables(null,drawable,null,null);
            }
            holder.main_video_item_zan.setText(String.valueOf(videoGameList.get(mCurrentPosition).getUserlike()));
        }
    }

    @Override
    public void openLikeFail(String message) {
        ToastUtils.showToast(mContext, message);
    }


    /* 进度条监听*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        // Entries are matched by comparing their getAndroid() value with the task key. Every entry
        // that matches is flagged, not just the first one.
        if (event.getCode() == 7) {//下载完成
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < videoGameList.size(); i++) {
                if (TextUtils.equals(videoGameList.get(i).getAndroid(), task.getKey())) {
                    videoGameList.get(i).setDownloadComplete(true);//下载完成
                }
            }
        } else if (event.getCode() == 18 || event.getCode() == 8 || event.getCode() == 9) {
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < videoGameList.size(); i++) {
                if (TextUtils.equals(videoGameList.get(i).getAndroid(), task.getKey())) {
                    videoGameList.get(i).setDownloadComplete(false);
                }
            }
        }

        // Runs for every event received, including codes that changed nothing, and redraws the
        // whole list.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep calling onProgressLoading on a destroyed fragment.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onZan(int position) {
        mCurrentPosition = position;
        // Sends the current gameislike value with the id, and the model is only flipped after
        // success arrives in openLikeSuccess.
        mPresenter.openLike(String.valueOf(videoGameList.get(position).getId()), videoGameList.get(position).getGameislike());
    }

    @Override
    public void onSendMsg(int position) {
        // The position is stored here because addCommentSuccess reads mCurrentPosition, not the
        // dialog's captured position.
        mCurrentPosition = position;
        showMsgEditBox(position);
    }

    @Override
    public void onShare(int position) {
        // With no token the user is sent to the login route and nothing is shared.
        if (AppConfig.getToken() == null) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        } else {
            shareUrl = videoGameList.get(position).getShareurl();//分享地址
            shareTitle = videoGameList.get(position).getName();//分享标题
            shareContent = videoGameList.get(position).getContent();//分享内容
            shareImgUrl = videoGameList.get(position).getImage();//分享图片地址

            // With an image URL, the dialog opens later, after the download and compression in
            // downloadCompressImage. Without one, it opens at once with no bitmap.
            if (!MyUtil.isEmpty(shareImgUrl)) {
                downloadCompressImage(shareImgUrl);
            } else {
                showShareDialog(null);
            }
        }
    }

    @Override
    public void toGameDetail(int position) {
        Bundle bundle = new Bundle();
        // The detail activity receives the game id as a string under "gid" and its name under
        // "gName".
        bundle.putString("gid", String.valueOf(videoGameList.get(position).getId()));
        bundle.putString("gName", videoGameList.get(position).getName());
        readyGo(GameDetailActivity.class, bundle);
    }

    /* 快捷评论弹框*/
    private void showMsgEditBox(int position) {
        // Opens a bottom sheet with an edit box, opens the keyboard for it, and wires the send
        // button to post the comment.
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        final EditText editText = v.findViewById(R.id.main_game_detail_msg_edit);
                        KeyBoardUtils.openKeyboard(editText, mContext);
                        v.findViewById(R.id.main_game_detail_msg_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Input that is blank after trimming only shows a toast, and the
                                // dialog stays open.
                                String msg = editText.getText().toString().trim();
                                if (MyUtil.isEmpty(msg)) {
                                    ToastUtils.showToast(mContext, "请输入评论内容");
                                    return;
                                }
                                // The text is cleared, the keyboard closed and the dialog
                                // dismissed before the request goes out, so success or failure is
                                // reported only by toast.
                                editText.getText().clear();
                                KeyBoardUtils.closeKeyboard(editText, mContext);
                                BottomDialog.cancel();
                                mPresenter.addComment(String.valueOf(videoGameList.get(position).getId()), msg);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_game_detail_msg_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }


    /* 分享弹框*/
    private void showShareDialog(Bitmap bitmap) {
        // The bitmap is only used by the two WeChat buttons. The QQ and Weibo buttons pass
        // shareImgUrl, so they still get an image when the bitmap is null.
        BottomDialog.create(getChildFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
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
                            public void onClick(View view) {
                                // Differs from the next handler only in the final argument passed
                                // to shareWx, 0 here and 1 there.
                                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 0);
                            }
                        });
                        v.findViewById(R.id.tv_share_moment).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShareUtils.shareWx(mContext, Constants.WX_APPID, shareUrl, shareTitle, shareContent, bitmap, 1);
                            }
                        });
                        v.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Casts mContext to Activity, which requires the host context to
                                // be an Activity. The outcome comes back through mIUiListener via
                                // onActivityResult.
                                ShareUtils.shareQQ((Activity) mContext, Constants.QQ_APPID, shareUrl, shareTitle, shareContent, shareImgUrl, mIUiListener);
                            }
                        });
                        v.findViewById(R.id.tv_share_weibo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShareUtils.shareWeibo((Activity) mContext, shareTitle, shareContent, shareUrl, shareImgUrl);
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.common_share_dialog)
                .setDimAmount(0.7f)
                .show();
    }


    /**
     * The image is downloaded on a new thread, handed to the main thread, compressed, decoded to a
     * Bitmap, and then passed to showShareDialog.
     */
    public void downloadCompressImage(final String url) {
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) {
                // 子线程下载图片
                try {
                    // get() blocks until Glide has the file; this is allowed because subscribeOn
                    // moves this work onto a new thread.
                    File file = Glide.with(mContext)
                            .downloadOnly()
                            .load(url)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    emitter.onNext(file);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure it completes without emitting a file, so the consumer never runs
                    // and no share dialog is shown.
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {//主线程压缩位图
                    @Override
                    public void accept(File file) throws Exception {
                        // Compresses to fit within 120 by 120 pixels at quality 100, using the
                        // compressor strategy.
                        Compress.with(mContext, file)
                                .setCompressListener(new CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Decodes the compressed file and opens the dialog with
                                        // it. onError is empty, so a failed compression shows no
                                        // dialog and no message.
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                        showShareDialog(bitmap);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                })
                                .setCacheNameFactory(new CacheNameFactory() {
                                    @Override
                                    public String getFileName() {
                                        // Every compression uses this same fixed file name.
                                        return "cacheFile";
                                    }
                                })
                                .setQuality(100)
                                .setTargetDir("")
                                .strategy(Strategies.compressor())
                                .setMaxHeight(120)
                                .setMaxWidth(120)
                                .setScaleMode(1)
                                .launch();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Tencent SDK, which passes the QQ share outcome to
        // mIUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

    /**
     * 分享QQ回调监听器
     */
    class MyIUiListener implements IUiListener {
        /**
         * Each callback of this listener does nothing but show a toast for success, error or
         * cancel.
         */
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
}
