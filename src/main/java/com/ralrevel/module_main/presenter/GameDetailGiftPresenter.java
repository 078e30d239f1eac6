/*
 * Backs the gift-pack tab of a game's detail screen: it loads the gift packs for a game and claims
 * a single pack, passing results or error messages to a GameDetailGiftView. Both requests are
 * independent streams registered with mRxManager, and claiming a pack does not trigger a reload of
 * the list here.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.GameDetailGiftView;

import io.reactivex.functions.Consumer;

/**
 * 游戏详情-礼包
 */
public class GameDetailGiftPresenter extends BasePresenter<GameDetailGiftView, MainModel> {

    /**
     * 获取礼包列表
     *
     * @param gameId 游戏id
     */
    public void getGiftPackList(String gameId) {
        mRxManager.add(mModel.getGiftPackList(gameId)
                .subscribe(new Consumer<GiftPackBean>() {
                    @Override
                    public void accept(GiftPackBean giftPackBean) throws Exception {
                        mView.getGiftPackListSuccess(giftPackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.getGiftPackListFail(e.getMessage());
                    }
                }));
    }


    /**
     * 领取礼包
     *
     * @param id 礼包id
     */
    public void receiveGiftPack(String id) {
        mRxManager.add(mModel.receiveGiftPack(id)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String packNumber) throws Exception {
                        // The emitted String, named packNumber, is forwarded to the view as-is.
                        mView.receiveGiftPackSuccess(packNumber);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.receiveGiftPackFail(e.getMessage());
                    }
                }));
    }

}
