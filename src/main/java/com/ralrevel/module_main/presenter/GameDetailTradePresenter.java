/*
 * Loads one page of the small-account trade listings for a game, filtered by status and
 * commodityClassify, and passes the GameDetailTradeBean or the error message to a
 * GameDetailTradeView.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailTradeView;

import io.reactivex.functions.Consumer;

/**
 * 游戏详情-大厅
 */
public class GameDetailTradePresenter extends BasePresenter<GameDetailTradeView, MainModel> {
    /**
     * 获取小号交易列表
     */
    public void getSmallTradeList(String gameId, String status, String commodityClassify, int page) {
        // page is passed straight through; paging state lives with the caller.
        mRxManager.add(mModel.getSmallTradeList(gameId, status, commodityClassify, page)
                .subscribe(new Consumer<GameDetailTradeBean>() {
                    @Override
                    public void accept(GameDetailTradeBean tradeBean) throws Exception {
                        mView.getSmallTradeListSuccess(tradeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.getSmallTradeListFail(e.getMessage());
                    }
                }));
    }
}
