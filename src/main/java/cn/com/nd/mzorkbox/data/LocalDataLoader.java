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

/**
 * Loads three asset JSON files into static lists. The getters return null until init has
 * completed.
 */
public final class LocalDataLoader {
    public static final LocalDataLoader INSTANCE = new LocalDataLoader();

    private static com.google.a.e_2 gson;

    private static com.google.a.o parser;

    private static List<? extends android.support.v4.i.i<String, List<String>>> cities;

    private static List<? extends RankSection> rankSections;

    private static List<? extends RankItem> rankItems;

    private static String citiesFileName = "cities.json";
    private static String rankSectionFileName = "rank_section.json";
    private static String rankItemFileName = "rank_item.json";

    private LocalDataLoader() {
    }

    private final Reader openReader(Context context, String fileName) throws IOException {

        return new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
    }

    /**
     * cities.json must be a top-level array, and each element an object whose first entry is taken
     * as province to list of cities.
     */
    private final void loadCities(Context context) throws IOException {
        final com.google.a.g jsonArray = parser.a(openReader(context, citiesFileName)).m();

        // Capacity equals the element count. An empty array yields an empty list, because the loop
        // bound is size - 1.
        final ArrayList<android.support.v4.i.i<String, List<String>>> citiesList = new ArrayList<>(jsonArray.a());
        for (int index = 0; index <= jsonArray.a() - 1; index++) {
            // each array element is an object with a single province -> cities entry
            final Map.Entry entry = (Map.Entry) jsonArray.a(index)
                    .l().a().iterator().next();
            // The entry key becomes the pair's first value. The value is converted to List<String>
            // through CityTypeToken.
            citiesList.add(android.support.v4.i.i.a((String) entry.getKey(),
                    (List<String>) gson.a((com.google.a.j) entry.getValue(), new CityTypeToken().b())));
        }

        cities = citiesList;
    }

    private final void loadRankSections(Context context) throws IOException {

        rankSections = (List) gson.a(openReader(context, rankSectionFileName),
                new RankSectionTypeToken().b());
    }

    private final void loadRankItems(Context context) throws IOException {

        rankItems = (List) gson.a(openReader(context, rankItemFileName),
                new RankItemTypeToken().b());
    }

    public final List<android.support.v4.i.i<String, List<String>>> getCities() {
        return (List) cities;
    }

    /**
     * gson and parser must exist before the loaders run, so they are created first. An IOException
     * stops init and leaves the later lists unset.
     */
    public final void init(Context ctx) throws IOException {
        gson = new com.google.a.e_2();
        parser = new com.google.a.o();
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
