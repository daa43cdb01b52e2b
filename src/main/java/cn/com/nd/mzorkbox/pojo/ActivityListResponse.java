package cn.com.nd.mzorkbox.pojo;

import c.a.g;
import c.d.b.j;

import com.google.a.a.c_2;

import java.util.List;

/**
 * The three counts come from different keys: total_num → activityCount, total → pageCount,
 * now_total_num → resultCount.
 */
public final class ActivityListResponse {
    @c_2(a = "total_num")
    private int activityCount;
    @c_2(a = "total")
    private int pageCount;
    @c_2(a = "now_total_num")
    private int resultCount;
    @c_2(a = "rank_list")
    private List<ActivityEntity> data = g.a();
    @c_2(a = "scode")
    public String scode;
    @c_2(a = "server_time")
    private long serverTime;

    public final int getActivityCount() {
        return this.activityCount;
    }

    public final List<ActivityEntity> getData() {
        return this.data;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final int getResultCount() {
        return this.resultCount;
    }

    /**
     * When scode is null, j.b("scode") is called before the value is returned.
     */
    public final String getScode() {
        String scode = this.scode;
        if (scode == null) {
            j.b("scode");
        }

        return scode;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public final void setData(List<ActivityEntity> data) {
        j.b(data, "<set-?>");
        this.data = data;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public final void setScode(String scode) {
        j.b(scode, "<set-?>");
        this.scode = scode;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
