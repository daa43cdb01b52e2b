/*
 * Checks two repository flows against the shared REST server with empty Realms. In news paging, a
 * refresh fetches the newest page and a load-more asks for entries older than the lowest version
 * already held, and both pages land in the default Realm. In favourites, an item added through the
 * API shows among active collections after the next fetch. setUp gives each test a reset server
 * and cleared Realms, and await drives each Observable to its first value.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.entity.Collection;
import cn.com.nd.mzorkbox.entity.News;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ApiServer;

import static cn.com.nd.mzorkbox.repository.ServerFixture.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListRepositoryTest {
    private ApiServer server;

    /**
     * Runs before every test, so no news or favourites carry over between tests.
     */
    @Before
    public void setUp() {
        server = ServerFixture.start();
    }

    @Test
    public void newsLoadsTheNewestPageThenPagesOlderOnesIntoRealm() throws Exception {
        JsonArray news = server.data().getAsJsonArray("news");
        // Twenty type-201 items get versions 100 through 119, so the lowest version on the first
        // page is 100 (from i = 0).
        for (int i = 0; i < 20; i++) {
            news.add(JsonParser.parseString("{\"id\":\"n" + i + "\",\"type\":201,\"subject\":\"s\",\"time\":1,\"ver\":" + (100 + i) + ",\"rem\":false}"));
        }
        assertEquals(20, await(NewsQuery.INSTANCE.refreshNews(201)).size());
        // The test expects a second page of two entries, which the server's seed holds for this
        // type beside the twenty added here.
        assertEquals(2, await(NewsQuery.INSTANCE.loadMoreNews(201)).size());

        // The first call asks with version 0. The second asks with ops 1 and the first page's
        // lowest version, 100, so paging is driven by that version.
        List<ApiServer.Received> calls = server.requests("api/news/201");
        assertEquals("0", calls.get(0).query.get("ver"));
        assertEquals("1", calls.get(1).query.get("ops"));
        assertEquals("100", calls.get(1).query.get("ver"));
        Realm realm = Realm.getDefaultInstance();
        // 20 plus 2 rows: the second page is stored beside the first rather than replacing it.
        assertEquals(22, realm.where(News.class).equalTo(News.Companion.getTYPE(), Long.valueOf(201)).count());
        realm.close();
    }

    @Test
    public void aFavouriteAddedIsListedAfterTheNextFetch() throws Exception {
        ApiClient.instance.setCookie(server.login("u1"));
        // The add is mapped through ResponseMapper, so a non-zero response code becomes an error
        // and fails the test inside await.
        await(ApiClient.instance.getService().addFriendCollect("news1", 1).map(ResponseMapper.create()));
        await(CollectionRepository.INSTANCE.fetchNewCollections());

        Realm realm = Realm.getDefaultInstance();
        RealmResults<Collection> favourites = CollectionRepository.INSTANCE.queryActiveCollections(realm);
        // The Realms were emptied in setUp, so the single row can only be the one just added.
        assertEquals(1, favourites.size());
        assertEquals("news1", favourites.get(0).getId());
        realm.close();
    }
}
