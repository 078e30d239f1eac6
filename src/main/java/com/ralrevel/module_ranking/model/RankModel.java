package com.ralrevel.module_ranking.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_ranking.bean.RankBean;
import com.ralrevel.module_ranking.http.RankApi;

import io.reactivex.Observable;

/**
 * The ranking request names the page "RankingPage" plus an action, as the other VIP-domain
 * models do, with the uid and token of whoever is logged in when it runs.
 */
public class RankModel extends BaseModel {

    public Observable<RankBean> getRankList() {
        return RankApi.getVIPDefault().getRankList("RankingPage", "GetWealth", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
}
