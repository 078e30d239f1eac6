/*
 * Loads the recommend screen's data through five independent model requests: third-party login
 * info, the game service list, notices, banners and a game list. Each method subscribes once, adds
 * the subscription to mRxManager, and calls one success or one failure method on the view. None of
 * them waits for another, so results can reach the view in any order and a caller may fire them
 * all together.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RecommendView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendView, MainModel> {

    public void getThirdLoginInfo() {
        // The ThirdLoginBean is forwarded unchanged, and nothing in this class caches it.
        mRxManager.add(mModel.getThirdLoginInfo()
                .subscribe(new Consumer<ThirdLoginBean>() {
                    @Override
                    public void accept(ThirdLoginBean thirdLoginBean) throws Exception {
                        mView.getThirdLoginInfoSuccess(thirdLoginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getThirdLoginInfoFail(e.getMessage());
                    }
                })
        );
    }

    public void getGameServiceList() {
        // Unlike the other methods here, the error side is a plain lambda rather than an
        // RxServerError. Errors reach getGameServiceListFail directly from that lambda instead of
        // through an overridden onError, but the view still gets only the message.
        mRxManager.add(mModel.getGameServiceList()
                .subscribe(
                        new Consumer<List<ClothesBean>>() {
                            @Override
                            public void accept(List<ClothesBean> list) throws Exception {
                                mView.getGameServiceListSuccess(list);
                            }
                        },
                        e -> {
                            mView.getGameServiceListFail(e.getMessage());
                        }
                )
        );
    }

    public void getNotice() {
        // The model method is getHomeNotice, not the paged getNotice used by NoticePresenter, so
        // no page number is sent.
        mRxManager.add(mModel.getHomeNotice()
                .subscribe(
                        list -> {
                            mView.getNoticeSuccess(list);
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getNoticeFail(e.getMessage());
                            }
                        }));
    }

    public void getBanner() {
        mRxManager.add(mModel.getBanner()
                .subscribe(
                        new Consumer<List<BannerBean>>() {
                            @Override
                            public void accept(List<BannerBean> list) throws Exception {
                                mView.getBannerSuccess(list);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getBannerFail(e.getMessage());
                            }
                        })
        );
    }

    public void getGameList() {
        // The four string slots (game id, search word, sort and tag in SearchGamePresenter) are
        // left empty and the page is 1, so this always asks for the first page. The last argument
        // is 37 here, against 100 in ProfitPresenter and 10 in SearchGamePresenter.
        mRxManager.add(mModel.getGameList("", "", "", "", 1, 37)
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

}
