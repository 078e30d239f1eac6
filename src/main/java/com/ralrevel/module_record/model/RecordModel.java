/*
 * Builds the network requests behind the record screens. Each method calls one RecordApi endpoint
 * on RecordApi.getVIPDefault() and passes two fixed strings that select the server page and
 * action. It then passes the current uid and token, read from AppConfig on every call. Each
 * request goes through RxHelper.handleResult() before it is returned, and presenters subscribe to
 * the Observable that comes out. The class keeps no state, so every call builds a fresh request
 * with the credentials current at that moment.
 */
package com.ralrevel.module_record.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.http.RecordApi;

import io.reactivex.Observable;

import java.util.List;

public class RecordModel extends BaseModel {

    //PlayBean

    public Observable<List<PlayBean>> getPlay() {
        // The argument order is page, action, uid, token. Only the page and action strings change
        // between the list queries in this class.
        return RecordApi.getVIPDefault().getPlay(
                "UserPage",
                "GetPlayed",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    //FabuBean

    public Observable<List<FabuBean>> getFabu() {
        return RecordApi.getVIPDefault().getFabu(
                "MyGameCommentPage",
                "Get",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    //ShoucangBean

    public Observable<List<ShoucangBean>> getShoucang() {
        return RecordApi.getVIPDefault().getShougcang(
                "MyGameCollectedPage",
                "Get",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * Uses the same page string as getShoucang but the "Post" action. id and isCollected are
     * forwarded unchanged, and the response is typed only as Object because callers just need
     * success or failure.
     */
    public Observable<Object> isShoucang(String id, String isCollected) {
        return RecordApi.getVIPDefault().isShougcang(
                "MyGameCollectedPage",
                "Post",
                id,
                isCollected,
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    //MydianquanBean

    public Observable<List<MydianquanBean>> getMydianquan() {
        return RecordApi.getVIPDefault().getMydianquan(
                "MyPointPage",
                "Get",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    //OrderBean

    public Observable<List<OrderBean>> getOrder() {
        return RecordApi.getVIPDefault().geOrder(
                "OrderPage",
                "Get",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    //PtbBean

    public Observable<List<PtbBean>> getPtb(String xytype) {
        // This is the only list query that takes a caller-supplied filter. xytype goes in
        // unchanged between the action string and the uid.
        return RecordApi.getVIPDefault().getPtb(
                "RecordPage",
                "Get",
                xytype,
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    //DianquanBean

    public Observable<List<DianquanBean>> getDianquan() {
        return RecordApi.getVIPDefault().getDianquan(
                "PointPage",
                "Get",
                AppConfig.getUid(),
                AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
}
