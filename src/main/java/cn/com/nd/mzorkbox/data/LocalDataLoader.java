/*
 * Loads three bundled JSON assets into static fields and serves them through getters. cities.json
 * becomes a list of name-to-cities pairs, and rank_section.json and rank_item.json become lists of
 * RankSection and RankItem. init must run before any getter, because gson and parser are created
 * there and each getter returns null until its loader has run. The loaders run in a fixed order,
 * so an IOException in one leaves the later lists unset.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;

import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankSection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LocalDataLoader {
    public static final LocalDataLoader INSTANCE = new LocalDataLoader();

    private static com.google.gson.Gson gson;

    private static com.google.gson.JsonParser parser;

    private static List<? extends android.support.v4.util.Pair<String, List<String>>> cities;

    private static List<? extends RankSection> rankSections;

    private static List<? extends RankItem> rankItems;

    private static String citiesFileName = "cities.json";
    private static String rankSectionFileName = "rank_section.json";
    private static String rankItemFileName = "rank_item.json";

    private LocalDataLoader() {
    }

    private final Reader openReader(Context context, String fileName) throws IOException {

        // Opens the named file from the APK assets and decodes it with the platform default
        // charset.
        return new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
    }

    private final void loadCities(Context context) throws IOException {
        final com.google.gson.JsonArray jsonArray = parser.parse(openReader(context, citiesFileName)).getAsJsonArray();

        final ArrayList<android.support.v4.util.Pair<String, List<String>>> citiesList = new ArrayList<>(jsonArray.size());
        // Only the first entry of each object is read, so extra keys are ignored; for example,
        // [{"A":["x","y"]}] yields one pair of "A" and [x, y].
        for (int index = 0; index <= jsonArray.size() - 1; index++) {
            // each array element is an object with a single province -> cities entry
            final Map.Entry entry = (Map.Entry) jsonArray.get(index)
                    .getAsJsonObject().entrySet().iterator().next();
            citiesList.add(android.support.v4.util.Pair.create((String) entry.getKey(),
                    (List<String>) gson.fromJson((com.google.gson.JsonElement) entry.getValue(), new CityTypeToken().getType())));
        }

        // The list is assigned only after every element has parsed, so a parse error leaves the
        // previous value in place.
        cities = citiesList;
    }

    private final void loadRankSections(Context context) throws IOException {

        // Gson reads the whole asset straight from the reader into a list, using the token's type
        // to build RankSection elements.
        rankSections = (List) gson.fromJson(openReader(context, rankSectionFileName),
                new RankSectionTypeToken().getType());
    }

    private final void loadRankItems(Context context) throws IOException {

        rankItems = (List) gson.fromJson(openReader(context, rankItemFileName),
                new RankItemTypeToken().getType());
    }

    public final List<android.support.v4.util.Pair<String, List<String>>> getCities() {
        return (List) cities;
    }

    /**
     * Creates the shared Gson and JsonParser before the loaders that use them; calling init again
     * rebuilds all three lists.
     */
    public final void init(Context ctx) throws IOException {
        gson = new com.google.gson.Gson();
        parser = new com.google.gson.JsonParser();
        loadCities(ctx);
        loadRankSections(ctx);
        loadRankItems(ctx);
    }

    public final List<RankSection> getRankSections() {
        return (List) rankSections;
    }

    public final List<RankItem> getRankItems() {
        return (List) rankItems;
    }
}
