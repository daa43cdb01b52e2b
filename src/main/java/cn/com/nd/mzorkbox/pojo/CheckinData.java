/*
 * Gson model for check-in state: a list of day numbers, the CheckinItem entries, a score, a count,
 * and a default score from "defscore". num is the only mutable, primitive field, so it reads 0
 * when absent.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinData {
    @SerializedName("days")
    public final List<Integer> days = null;
    @SerializedName("items")
    public final List<CheckinItem> items = null;
    @SerializedName("score")
    public final Long score = null;
    @SerializedName("num")
    public int num;
    @SerializedName("defscore")
    public final Long defaultScore = null;
}
