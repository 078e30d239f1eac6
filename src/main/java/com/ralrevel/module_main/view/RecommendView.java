/*
 * Callbacks for the recommend screen, with one success and fail pair per request: banners, game
 * service list, game list, notices and third-party login info. Success methods carry the parsed
 * beans, as lists except for the single login bean. Fail methods carry a message string.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;

import java.util.List;

public interface RecommendView extends BaseView {

    void getBannerSuccess(List<BannerBean> data);

    void getBannerFail(String msg);

    void getGameServiceListSuccess(List<ClothesBean> list);

    void getGameServiceListFail(String msg);

    void getGameListSuccess(List<GameListBean> list);

    void getGameListFail(String msg);

    void getNoticeSuccess(List<NoticeBean> list);

    void getNoticeFail(String msg);

    void getThirdLoginInfoSuccess(ThirdLoginBean bean);

    void getThirdLoginInfoFail(String msg);

}
