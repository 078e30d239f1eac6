/*
 * Callbacks for the wealth ranking: one RankBean on success, a message on failure.
 */
package com.ralrevel.module_ranking.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_ranking.bean.RankBean;

public interface RankView extends BaseView {
    void getRankListSuccess(RankBean bean);

    void getRankListFail(String message);
}
