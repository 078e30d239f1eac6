package com.ralrevel.module_ranking.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_ranking.bean.RankBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The wealth ranking on the VIP domain: a form POST to api/vip/PAGE/ACTION with the user's uid and
 * token (empty for a guest, who gets the list without a row of their own).
 */
public interface RankService {
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<RankBean>> getRankList(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);
}
