/*
 * Gson model for one page of activity results: counts, the page's ActivityEntity list under
 * "rank_list", an scode and the server time.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActivityListResponse {
    /**
     * JSON keys and field names differ here: "total_num" maps to activityCount, "total" to
     * pageCount and "now_total_num" to resultCount.
     */
    @SerializedName("total_num")
    private int activityCount;
    @SerializedName("total")
    private int pageCount;
    @SerializedName("now_total_num")
    private int resultCount;
    /**
     * data starts as an empty list and setData rejects null, so callers normally get a list rather
     * than null.
     */
    @SerializedName("rank_list")
    private List<ActivityEntity> data = CollectionsKt.emptyList();
    @SerializedName("scode")
    public String scode;
    @SerializedName("server_time")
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
     * scode has no default. Reading it before the JSON or setScode supplies a value throws
     * UninitializedPropertyAccessException.
     */
    public final String getScode() {
        String scode = this.scode;
        if (scode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scode");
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
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public final void setScode(String scode) {
        Intrinsics.checkParameterIsNotNull(scode, "<set-?>");
        this.scode = scode;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
