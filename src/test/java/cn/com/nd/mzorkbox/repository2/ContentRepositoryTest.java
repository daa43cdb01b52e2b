/*
 * Checks how the category lists reach the static Realm. A startup sync fetches all five lists, and
 * each ends up holding exactly the server's ids. A status check compares the stored version
 * numbers with the server's and refetches only the list whose version differs. ids and serverIds
 * turn Realm rows and server JSON into sorted string sets, so the two sides compare whatever the
 * id type or order. Each test starts from ServerFixture.start, so the static Realm holds only what
 * the test writes.
 */
package cn.com.nd.mzorkbox.repository2;

import cn.com.nd.mzorkbox.entity.DiscoverySection;
import cn.com.nd.mzorkbox.entity.ItemCategory;
import cn.com.nd.mzorkbox.entity.NewsSection;
import cn.com.nd.mzorkbox.entity.ReportCategory;
import cn.com.nd.mzorkbox.entity.Status;
import cn.com.nd.mzorkbox.entity.StrategySection;

import com.google.gson.JsonElement;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import stubserver.ApiServer;

import static cn.com.nd.mzorkbox.repository.ServerFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    /**
     * String.valueOf makes numeric ids comparable with server ids read as strings, and the TreeSet
     * drops duplicates and order.
     */
    private static <E> Set<String> ids(List<E> rows, Function<E, Object> id) {
        Set<String> ids = new TreeSet<>();
        for (E row : rows) ids.add(String.valueOf(id.apply(row)));
        return ids;
    }

    private static Set<String> serverIds(ApiServer server, String key) {
        Set<String> ids = new TreeSet<>();
        // Each element of the array under key must be an object with an id field.
        for (JsonElement e : server.data().getAsJsonArray(key)) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    @Test
    public void startupSyncStoresTheFiveCategoryListsInTheStaticRealm() throws Exception {
        ApiServer server = cn.com.nd.mzorkbox.repository.ServerFixture.start();
        ContentRepository repository = ContentRepository.INSTANCE;
        // Each fetch is awaited in turn, so all five lists are stored before the Realm is read.
        await(repository.fetchNewsSections());
        await(repository.fetchStrategySections());
        await(repository.fetchDiscoverySections());
        await(repository.fetchItemCategories());
        await(repository.fetchReportCategories());

        Realm realm = Realm.getInstance(RealmManager.getStaticConfig());
        assertEquals(serverIds(server, "newsSections"), ids(realm.where(NewsSection.class).findAll(), NewsSection::getId));
        // Only rows with parent id 0 are compared, so rows under another parent do not count
        // against the server's list.
        assertEquals(serverIds(server, "strategySections"),
                ids(realm.where(StrategySection.class).equalTo(StrategySection.Companion.getPARENT_ID(), 0L).findAll(), StrategySection::getId));
        assertEquals(serverIds(server, "discoverySections"), ids(realm.where(DiscoverySection.class).findAll(), DiscoverySection::getId));
        assertEquals(serverIds(server, "itemCategories"), ids(realm.where(ItemCategory.class).findAll(), ItemCategory::getId));
        assertEquals(serverIds(server, "reportCategories"), ids(realm.where(ReportCategory.class).findAll(), ReportCategory::getId));
        realm.close();
    }

    @Test
    public void statusCheckRefreshesOnlyTheSectionWhoseVersionChangedAndKeepsTheNewStatus() throws Exception {
        ApiServer server = cn.com.nd.mzorkbox.repository.ServerFixture.start();
        Realm realm = Realm.getInstance(RealmManager.getStaticConfig());
        // The stored status has version 1 for news, strategy tags and discovery, and 0 for items.
        // The test expects the server's status to match the first three and differ only in the
        // item version.
        Status stored = new Status();
        stored.setNewsVersion(1L);
        stored.setStrategyTagVersion(1L);
        stored.setDiscoverVersion(1L);
        stored.setItemVersion(0L);
        realm.beginTransaction();
        // insertOrUpdate keeps a single Status row; the count check below expects it still to be
        // one.
        realm.insertOrUpdate(stored);
        realm.commitTransaction();

        await(ContentRepository.INSTANCE.fetchStatus(RuntimeEnvironment.getApplication()));
        // The item list may be stored after fetchStatus has emitted, so the looper is pumped until
        // item rows appear instead of relying on await alone.
        cn.com.nd.mzorkbox.repository.ServerFixture.idleUntil(() -> realm.where(ItemCategory.class).count() > 0);

        // One item request and none for the unchanged lists: only a differing version leads to a
        // refetch.
        assertEquals(1, server.requests("api/category/itemtype").size());
        assertTrue(server.requests("api/category/news").isEmpty());
        assertTrue(server.requests("api/tag/strategy").isEmpty());
        assertTrue(server.requests("api/category/discovery").isEmpty());
        // Still one Status row, now with item version 1. The server's status replaced the stored
        // one instead of being added beside it.
        assertEquals(1L, realm.where(Status.class).count());
        assertEquals(Long.valueOf(1), realm.where(Status.class).findFirst().getItemVersion());
        realm.close();
    }
}
