/*
 * Drives three independent model requests for the profit screen: loading the game list, posting a
 * comment on a game, and sending a like for a comment. Each method subscribes to the model's
 * observable and registers the subscription with mRxManager. It then routes the success value, or
 * the error's message, to a matching pair of view callbacks. The methods share no state and can be
 * called in any order.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ProfitView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ProfitPresenter extends BasePresenter<ProfitView, MainModel> {

    public void getGameList() {

        // The four empty strings fill the slots where SearchGamePresenter passes game id, search
        // word, sort and tag, and the page is fixed at 1, so this always asks for the first page.
        // The last argument is 100 here, against 10 in the search screen.
        mRxManager.add(mModel.getGameList("", "", "", "", 1, 100)
                .subscribe(
                        new Consumer<List<GameListBean>>() {
                            @Override
                            public void accept(List<GameListBean> list) throws Exception {
                                mView.getGameListSuccess(list);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getGameListFail(e.getMessage());
                            }
                        })
        );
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
                })
        );
    }

    public void openLike(String commentId, int isTheUp) {
        // isTheUp is forwarded as a plain int, with no range check in this class.
        mRxManager.add(mModel.openLike(commentId, isTheUp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.openLikeSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.openLikeFail(e.getMessage());
                    }
                })
        );
    }

}
