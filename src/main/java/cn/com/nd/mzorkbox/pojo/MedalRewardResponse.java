/*
 * Carries a score and a list of Medal objects, bound to the JSON keys "score" and "medals".
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedalRewardResponse {
    @SerializedName("score")
    public final Long score = null;
    @SerializedName("medals")
    public final List<Medal> medals = null;
}
