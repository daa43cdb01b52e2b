package cn.com.nd.mzorkbox.pojo;

import cn.com.nd.mzorkbox.entity.RecommendContent;

import com.google.a.a.c_2;

import java.util.List;

public class SearchResult {
    @c_2(a = "type")
    public final Integer type = null;
    /**
     * The c_2 key "skip" fills offset. All three fields start null.
     */
    @c_2(a = "skip")
    public final Integer offset = null;
    @c_2(a = "list")
    public final List<RecommendContent> list = null;
}
