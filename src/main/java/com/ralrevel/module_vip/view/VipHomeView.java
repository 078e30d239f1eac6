/*
 * Callbacks a VIP screen implements for seven requests, each as a success and fail pair: the
 * success method gets the parsed bean, list, URL string or untyped object, and the fail method
 * gets a message string, so an implementer must handle both outcomes of every request.
 */
package com.ralrevel.module_vip.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;

import java.util.List;

public interface VipHomeView extends BaseView {
    void doTokenSuccess(Object o);

    void doTokenFail(String msg);

    void getStarLightGiftListSuccess(List<StarLightGiftBean> list);

    void getStarLightGiftListFail(String msg);

    void getStarLightGiftSuccess(Object o);

    void getStarLightGiftFail(String msg);

    void getStarLightPayPriceSuccess(StarLightPayPriceBean bean);

    void getStarLightPayPriceFail(String msg);

    void getPayTypeSuccess(List<PayTypeBean> list);

    void getPayTypeFail(String msg);

    void buyStarLightVipSuccess(String url);

    void buyStarLightVipFail(String msg);

    void getUserInfoSuccess(UserBean bean);

    void getUserInfoFail(String msg);
}
