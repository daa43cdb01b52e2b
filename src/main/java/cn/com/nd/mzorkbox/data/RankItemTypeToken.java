package cn.com.nd.mzorkbox.data;

import cn.com.nd.mzorkbox.entity.RankItem;

import java.util.List;

/**
 * Concrete subclass so the List<RankItem> type argument is kept at runtime for gson.
 */
public final class RankItemTypeToken extends com.google.a.c.a_2<List<? extends RankItem>> {
    RankItemTypeToken() {
    }
}
