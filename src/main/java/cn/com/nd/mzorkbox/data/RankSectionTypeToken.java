/*
 * Gives Gson the generic list type so LocalDataLoader reads rank_section.json into RankSection
 * objects.
 */
package cn.com.nd.mzorkbox.data;

import cn.com.nd.mzorkbox.entity.RankSection;

import java.util.List;

public final class RankSectionTypeToken extends com.google.gson.reflect.TypeToken<List<? extends RankSection>> {

    RankSectionTypeToken() {
    }
}
