/*
 * Application subclass that, on creation, stores itself in a static field, opens the greenDAO
 * database and keeps one DaoSession, then starts ARouter and Bugly crash reporting. The static
 * getters hand out that instance, its context and resources, and the session. They therefore
 * return null until onCreate has run.
 */
package com.ralrevel.lib_common;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.ralrevel.lib_base.base.BaseApplication;
import com.ralrevel.lib_common.db.SqLiteOpenHelper;
import com.ralrevel.lib_common.db.dao.DaoMaster;
import com.ralrevel.lib_common.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * app
 */
public class CommonApplication extends BaseApplication {
    private static CommonApplication sApplication;
    private DaoSession daoSession;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database and router are started, so static callers reached during the
        // rest of startup already find the instance.
        sApplication = this;
        //初始化数据库
        initDataBase();
        //ARouter初始化
        initARouter();
        // The third argument, false, turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }



    /**
     * ARouter初始化
     */
    private void initARouter() {
        //开启调试模式
        ARouter.openDebug();
        //开启打印日志
        ARouter.openLog();
        ARouter.init(this);
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static CommonApplication getInstance() {
        return sApplication;
    }
    //获取全局 Context
    public static Context getAppContext() {
        return sApplication;
    }

    //获取全局 Resources
    public static Resources getResource() {
        return getAppContext().getResources();
    }

    /*
      数据库初始化
     */
    private void initDataBase(){
        // The database is opened synchronously inside onCreate, so the session exists before any
        // other component can call getDaoSession.
        SqLiteOpenHelper helper=new SqLiteOpenHelper(this,"xykj.db");
        Database db=helper.getWritableDb();
        daoSession=new DaoMaster(db).newSession();
    }
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
