/*
 * Retrofit implements this interface in PlayApi. Every method posts to one path template, so only
 * the page and action path arguments decide which endpoint is hit. Each response is wrapped in
 * Result, and the Observable emits it once the call completes. The strings in @Field are the form
 * keys sent, so they must match the server even if Java parameter names change.
 */
package com.ralrevel.module_play.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.PlayHomeBean;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.bean.TaskDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The try-play requests of the play domain: a form POST to api/play/PAGE/ACTION, with the user's
 * token where the task is the user's.
 */
public interface PlayService {
    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<List<PlayHomeBean>>> getPlayHomeBanner(@Path("page") String page, @Path("action") String action, @Field("type") int type);

    @POST("api/play/{page}/{action}")
    Observable<Result<List<SelectedTaskBean>>> getSelectedTaskList(@Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<MyTask>> getMyTaskList(@Path("page") String page, @Path("action") String action, @Field("token") String token);

    /**
     * Looks a task up by its taskId, whereas the next two methods use the user's own userTaskId.
     */
    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<TaskDetailBean>> getSelectedTaskDetail(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<TaskDetailBean>> getMyTaskDetail(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("userTaskId") String userTaskId);

    /**
     * Needs both the user task and the sub-task id; the body is untyped Object because only
     * success or failure is used.
     */
    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<Object>> getTaskReward(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("userTaskId") String userTaskId, @Field("infoId") String infoId);

    /**
     * Returns the same TaskDetailBean shape as the detail requests, so a caller can redraw from
     * it.
     */
    @FormUrlEncoded
    @POST("api/play/{page}/{action}")
    Observable<Result<TaskDetailBean>> updateGameRole(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("userTaskId") String userTaskId);
}
