/*
 * Loads one page of the game hall list for a GameListView, filtered by the given flags and name,
 * and reports the list of GameListBean or the error message.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameListView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 游戏大厅
 */
public class GameListPresenter extends BasePresenter<GameListView, MainModel> {

    /**
     * 获取游戏列表
     */
    public void getGameList(String orignalIsbt, String orderNumber, String gName, String isPc, int pageIndex) {
        // The trailing 10 is fixed here, so callers choose only pageIndex and the filters, and
        // every request passes the same value.
        mRxManager.add(mModel.getGameList(orignalIsbt, orderNumber, gName, isPc, pageIndex, 10)
                .subscribe(new Consumer<List<GameListBean>>() {
                    @Override
                    public void accept(List<GameListBean> gameListBeans) throws Exception {
                        // Only the requested page is delivered; this presenter does not merge it
                        // with earlier pages.
                        mView.getGameListSuccess(gameListBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getGameListFail(e.getMessage());
                    }
                }));
    }

}
