/*
 * Wraps two calls on the service returned by GrowthApi.getVIPDefault(), a "Get" for the task list
 * and a "Post" that sends a techid, both tagged "UserExpTaskPage" with AppConfig's uid and token,
 * and each passed through RxHelper.handleResult before being returned as an Observable.
 */
package com.ralrevel.module_growth.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.http.GrowthApi;

import io.reactivex.Observable;

public class GrowthModel extends BaseModel {

    /**
     * 成长体系列表信息
     */
    public Observable<GrowthBean> getGrowth(){
        return GrowthApi.getVIPDefault().getGrowth("UserExpTaskPage","Get", AppConfig.getUid(),AppConfig.getToken()).compose(RxHelper.<GrowthBean>handleResult());
    }

    /**
     * 领取积分
     */
    public Observable<Object> getGive(String techid){
        return GrowthApi.getVIPDefault().getGive("UserExpTaskPage","Post", AppConfig.getUid(),AppConfig.getToken(),techid).compose(RxHelper.<Object>handleResult());
    }
}
