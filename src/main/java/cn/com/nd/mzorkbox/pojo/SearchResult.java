/*
 * Gson result page holding a type, the JSON skip value as offset, and a list of RecommendContent.
 * Fields the JSON omits stay null.
 */
package cn.com.nd.mzorkbox.pojo;

import cn.com.nd.mzorkbox.entity.RecommendContent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {
    @SerializedName("type")
    public final Integer type = null;
    @SerializedName("skip")
    public final Integer offset = null;
    @SerializedName("list")
    public final List<RecommendContent> list = null;
}
