/*
 * Builds the chat module's network requests without running them: each method takes the API
 * instance from ChatApi.getVIPDefault(), calls one endpoint with a page name, an action name, the
 * current uid and token from AppConfig and any caller arguments, then composes the result with
 * RxHelper.handleResult(). Nothing here subscribes; the presenters in this module do that and
 * route each result to their views. The uid and token are read when a method is called, so an
 * Observable built before a login or logout carries the credentials of that moment.
 */
package com.ralrevel.module_chat.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.bean.QungonggaoBean;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.http.ChatApi;

import io.reactivex.Observable;

import java.util.List;

public class ChatModel extends BaseModel {
    /**
     * Every request follows the same argument order: page name, action name, uid, token, then the
     * method's own parameters.
     */
    public Observable<List<XiaoxiBean>> getXiaoxi() {
        return ChatApi.getVIPDefault()
                .getXiaoxi("IMPage", "GetIMMessageList",  AppConfig.getUid(),  AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    public Observable<List<QunguangchangBean>> getQunguangchang() {
        return ChatApi.getVIPDefault()
                .getQunguangchang("IMPage", "GetIMGroupList",  AppConfig.getUid(),  AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    public Observable<List<HaoyouBean>> getHaoyou() {
        return ChatApi.getVIPDefault()
                .getHaoyou("IMPage", "GetIMFriendList",  AppConfig.getUid(),  AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    /**
     * Both friendId and state are forwarded as strings with no check here, so any range for state
     * is left to the server.
     */
    public Observable<Object> isJiejiao(String friendId,String state) {
        return ChatApi.getVIPDefault()
                .isJiejiao("IMPage", "ModifyIMFriendState",  AppConfig.getUid(),  AppConfig.getToken(),friendId,state)
                .compose(RxHelper.handleResult());
    }
    /**
     * userName goes to the server as given; an empty or null value is not filtered in this method.
     */
    public Observable<List<ChatSearchBean>> getSearch(String userName) {
        return ChatApi.getVIPDefault()
                .getSearch("IMPage", "SearchIM",  AppConfig.getUid(),  AppConfig.getToken(),userName)
                .compose(RxHelper.handleResult());
    }
    public Observable<Object> getAdd(String friendId) {
        return ChatApi.getVIPDefault()
                .getAdd("IMPage", "AddFriend",  AppConfig.getUid(),  AppConfig.getToken(),friendId)
                .compose(RxHelper.handleResult());
    }
    /**
     * The only request that uses the NoticePage page name; every other method here sends IMPage.
     */
    public Observable<List<QungonggaoBean>> getGonggao() {
        return ChatApi.getVIPDefault()
                .getGonggao("NoticePage", "GetNotices",  AppConfig.getUid(),  AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    /**
     * Both ids are passed straight through after uid and token, in the order groupId, contentId.
     */
    public Observable<Object> getReadMessage(String groupId,String contentId) {
        return ChatApi.getVIPDefault()
                .getReadMessage("IMPage", "ReadMessage",  AppConfig.getUid(),  AppConfig.getToken(),groupId,contentId)
                .compose(RxHelper.handleResult());
    }
    public Observable<Object> getJoin(String groupId) {
        return ChatApi.getVIPDefault()
                .getJoin("IMPage", "JoinIMGroup",  AppConfig.getUid(),  AppConfig.getToken(),groupId)
                .compose(RxHelper.handleResult());
    }
    /**
     * Emits a plain String rather than a bean, which ChatPresenter.getAddress hands to its view
     * unchanged.
     */
    public Observable<String> getAddress() {
        return ChatApi.getVIPDefault()
                .getAddress("IMPage", "GetWebSocket",  AppConfig.getUid(),  AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
    /**
     * All four arguments are strings forwarded in order after uid and token, so GetQunXiaoxi("g",
     * "c", "1", "20") sends g, c, 1, 20 in that sequence; the paging values are neither parsed nor
     * range-checked here.
     */
    public Observable<List<QunXiaoxiBean>> GetQunXiaoxi(String groupId,String contentId,String pageIndex,String pageSize) {
        return ChatApi.getVIPDefault()
                .GetQunXiaoxi("IMPage", "GetIMContent",  AppConfig.getUid(),  AppConfig.getToken(),groupId,contentId,pageIndex,pageSize)
                .compose(RxHelper.handleResult());
    }
    public Observable<QunInfoBean> GetQunInfo(String groupId) {
        return ChatApi.getVIPDefault()
                .GetQunInfo("IMPage", "GetIMGroup",  AppConfig.getUid(),  AppConfig.getToken(),groupId)
                .compose(RxHelper.handleResult());
    }
    public Observable<Object> exitQunliao(String groupId) {
        return ChatApi.getVIPDefault()
                .exitQunliao("IMPage", "IMExitGroup",  AppConfig.getUid(),  AppConfig.getToken(),groupId)
                .compose(RxHelper.handleResult());
    }
}
