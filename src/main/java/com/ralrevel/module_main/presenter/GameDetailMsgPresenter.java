/*
 * Backs the discussion tab of a game's detail screen: getCommentList fetches the comments for a
 * game and addComment posts a new one, each reporting to a GameDetailMsgView through a Success or
 * Fail callback. The two calls are independent, so posting does not refresh the list by itself;
 * the view has to call getCommentList again to see the new comment.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailMsgView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 游戏详情-讨论
 */
public class GameDetailMsgPresenter extends BasePresenter<GameDetailMsgView, MainModel> {

    public void getCommentList(String gameId) {
        mRxManager.add(mModel.getCommentList(gameId)
                .subscribe(new Consumer<List<GameDetailMsgBean>>() {
                    @Override
                    public void accept(List<GameDetailMsgBean> msgBeans) throws Exception {
                        // The list is handed over as the model delivered it; no sorting or
                        // filtering happens here.
                        mView.getCommentListSuccess(msgBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCommentListFail(e.getMessage());
                    }
                }));
    }

    public void addComment(String gameId, String content) {
        mRxManager.add(mModel.addComment(gameId, content)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.addCommentSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.addCommentFail(e.getMessage());
                    }
                }));
    }
}
