package cn.com.nd.mzorkbox.data;

import cn.com.nd.mzorkbox.entity.RankSection;

import java.util.List;

/**
 * Concrete subclass so the List<RankSection> type argument is kept at runtime for gson.
 */
public final class RankSectionTypeToken extends com.google.a.c.a_2<List<? extends RankSection>> {

    RankSectionTypeToken() {
    }
}
