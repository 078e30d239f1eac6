/*
 * Runs a game search for the search screen, forwarding the caller's id, search word, sort, tag and
 * page. It reports the resulting list, or the error message, to the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.SearchGameView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchGamePresenter extends BasePresenter<SearchGameView, MainModel> {
    public void getGameList(String gameId, String searchWord, String sort, String tag, int page) {
        // Only the last argument is fixed, at 10. A caller paging through results calls again with
        // the next page number, and each call delivers its own list to getGameListSuccess, with no
        // merging here.
        mRxManager.add(mModel.getGameList(gameId, searchWord, sort, tag, page, 10)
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
