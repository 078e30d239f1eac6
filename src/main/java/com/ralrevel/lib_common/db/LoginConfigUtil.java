/*
 * Moves AppConfig's in-memory user into a row through saveDataDB, while the other methods read,
 * rewrite or clear rows without touching AppConfig. Each call fetches the DAO from the
 * application's DaoSession, so CommonApplication must be initialized first.
 */
package com.ralrevel.lib_common.db;

import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.dao.LoginConfigDao;

import java.util.List;

/**
 * The stored login (table LOGIN_CONFIG), one row per user id.
 */
public class LoginConfigUtil {
    private static LoginConfigDao dao() {
        return CommonApplication.getInstance().getDaoSession().getLoginConfigDao();
    }

    public static List<LoginConfig> queryAll() {
        return dao().loadAll();
    }

    /** Stores the signed-in user of AppConfig, in place of that user's earlier row. */
    public static void saveDataDB() {
        // Long.parseLong throws when uid is null or not numeric, so nothing is written; for
        // example "1024" becomes key 1024.
        dao().insertOrReplace(new LoginConfig(Long.parseLong(AppConfig.getUid()), AppConfig.getToken(),
                AppConfig.getNickName(), AppConfig.getHeaderImg(), AppConfig.getVipLevel(), AppConfig.getExp(),
                AppConfig.getCoin(), AppConfig.getIntegral(), AppConfig.getCount(), AppConfig.isIsFcm(),
                AppConfig.isIsStarVip(), AppConfig.getStarVipEndDay(), AppConfig.isIsPayPwd(), AppConfig.getSex(),
                AppConfig.getAge(), AppConfig.getBirthday(), AppConfig.getWeChat(), AppConfig.getQq(),
                AppConfig.getEmail(), AppConfig.getPhone(), AppConfig.getCity(), AppConfig.getAddress()));
    }

    public static void updateData(LoginConfig config) {
        dao().update(config);
    }

    public static void deleteAll() {
        dao().deleteAll();
    }
}
