/*
 * Builds Retrofit clients for the VIP module's service interface on one shared VipApi instance,
 * using the OkHttp client and Retrofit field inherited from Api. Each static getter calls
 * initRetrofit with a different base URL from ApiService and returns the service it just created.
 * Because initRetrofit overwrites mRetrofit and vipService on that single instance, a caller
 * should use the service it gets back rather than read the field later.
 */
package com.ralrevel.module_vip.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VipApi extends Api {

    private VipService vipService;

    /**
     * Calls Api.getInstance() and discards the result before any Retrofit is built here.
     */
    public VipApi() {
        Api.getInstance();
    }

    public VipApi initRetrofit(String baseUrl){
        // Gson reads and writes Date fields with the pattern "yyyy-MM-dd HH:mm:ss".
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Retrofit pairs the inherited client with Gson conversion and the RxJava2 call adapter,
        // so service methods can return Observables.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl).build();
        // vipService is replaced on every call, so it always matches the base URL passed last.
        vipService = mRetrofit.create(VipService.class);
        return this;
    }

    public static VipService getRechargeDefault(){
        return VipApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).vipService;
    }

    public static VipService getVIPDefault(){
        return VipApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).vipService;
    }

    public static VipService getBoxDefault(){
        return VipApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).vipService;
    }

    public static VipService getBaseDefault(){
        return VipApiHolder.instance.initRetrofit(ApiService.BASE_URL).vipService;
    }

    /**
     * The nested holder class is initialized on first use of any getter, and the JVM runs that
     * initialization only once.
     */
    private static class VipApiHolder {
        static VipApi instance = new VipApi();
    }
}
