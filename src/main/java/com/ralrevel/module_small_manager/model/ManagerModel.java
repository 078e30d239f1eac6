/*
 * Wraps ManagerService calls for the game list and for adding, editing and deleting users, piping
 * each Observable through RxHelper.handleResult. The list call goes to the VIP base URL with token
 * and uid; the three write calls go to the base URL and carry a signed method name.
 */
package com.ralrevel.module_small_manager.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.http.ManagerApi;

import io.reactivex.Observable;

import java.util.List;

public class ManagerModel extends BaseModel {

    // 获取游戏、小号列表
    public Observable<List<ManagerListBean>> getGameSmallList() {
        return ManagerApi.getVIPDefault().getGameSmallList("MinUserPage", "GameList", AppConfig.getToken(), AppConfig.getUid()).compose(RxHelper.handleResult());
    }

    // 新增小号
    public Observable<List<ManagerSmallBean>> addSmallNumber(String gid, String uname) {
        String timestamp = TimeUtil.getNowTimeStamp();
        // The signature is the MD5 of PID, KEY, timestamp and method name joined by '#', as in
        // PID#KEY#<timestamp>#xy.user.add.min.user; the same timestamp is sent with the request,
        // so both must come from this one call.
        String sign   = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + timestamp + "#" + "xy.user.add.min.user");
        // The game id is also sent with a gid prefix, so gid 12 becomes gid12, followed by a fixed
        // 0.
        return ManagerApi.getBaseDefault().addSmallNumber(ApiService.PID, "xy.user.add.min.user", timestamp, sign, AppConfig.getToken(), gid, uname, "gid" + gid, "0").compose(RxHelper.handleResult());
    }

    // 编辑小号
    public Observable<List<ManagerSmallBean>> updateSmallNumber(String uid, String uname, String upwd) {
        String timestamp = TimeUtil.getNowTimeStamp();
        // Same signing scheme with the update method name, which must match the method string sent
        // below.
        String sign   = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + timestamp + "#" + "xy.user.update.min.user");
        return ManagerApi.getBaseDefault().updateSmallNumber(ApiService.PID, "xy.user.update.min.user", timestamp, sign, AppConfig.getToken(), uid, uname, upwd).compose(RxHelper.handleResult());
    }

    // 删除小号
    public Observable<List<ManagerSmallBean>> deleteSmallNumber(String uid, String gid) {
        String timestamp = TimeUtil.getNowTimeStamp();
        String sign   = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + timestamp + "#" + "xy.user.del.min.user");
        return ManagerApi.getBaseDefault().deleteSmallNumber(ApiService.PID, "xy.user.del.min.user", timestamp, sign, AppConfig.getToken(), uid, gid).compose(RxHelper.handleResult());
    }
}
