package com.ralrevel.module_ranking.bean;

import java.util.List;

/** The wealth ranking, richest first, and the signed-in user's own place. */
public class RankBean {
    private List<RankingListBean> ranking_list;
    private RankingOneselfBean ranking_oneself;

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public RankingOneselfBean getRanking_oneself() {
        return ranking_oneself;
    }
}
