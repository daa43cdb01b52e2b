package cn.com.nd.mzorkbox.api;

import cn.com.nd.mzorkbox.pojo.ActivityListResponse;

import f.c.t;

import io.a.h_2;

/**
 * Served from the second base address. Its client sends the platform header but no cookie. Each
 * argument is primitive or a String, and the result is not wrapped in ApiResponse.
 */
public interface ActivityApi {
    @f.c.f_2(a = "fuli/")
    h_2<ActivityListResponse> getActivityList(
            @t(a = "type") int type,
            @t(a = "get_type") int getType,
            @t(a = "status") int status,
            @t(a = "server") int server,
            @t(a = "pageindex") int pageIndex,
            @t(a = "pageSize") int pageSize,
            @t(a = "check_code") String checkCode,
            @t(a = "r") String r);
}
