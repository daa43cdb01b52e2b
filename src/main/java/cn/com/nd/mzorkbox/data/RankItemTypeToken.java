/*
 * Gives Gson the generic list type so rank_item.json elements become RankItem objects.
 */
package cn.com.nd.mzorkbox.data;

import cn.com.nd.mzorkbox.entity.RankItem;

import java.util.List;

public final class RankItemTypeToken extends com.google.gson.reflect.TypeToken<List<? extends RankItem>> {
    RankItemTypeToken() {
    }
}
