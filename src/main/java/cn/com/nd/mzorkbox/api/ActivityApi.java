/*
 * Declares the Retrofit endpoint for the paged activity list: a GET on fuli/ whose eight arguments
 * become query parameters, answered as an RxJava Observable of ActivityListResponse.
 */
package cn.com.nd.mzorkbox.api;

import cn.com.nd.mzorkbox.pojo.ActivityListResponse;

import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ActivityApi {
    @retrofit2.http.GET("fuli/")
    Observable<ActivityListResponse> getActivityList(
            @Query("type") int type,
            @Query("get_type") int getType,
            @Query("status") int status,
            @Query("server") int server,
            @Query("pageindex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("check_code") String checkCode,
            @Query("r") String r);
}
