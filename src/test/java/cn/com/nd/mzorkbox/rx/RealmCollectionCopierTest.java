/*
 * Checks the Realm write helpers and the Realm behaviour the app relies on. RealmCollectionCopier
 * replaces a whole table with a new list. RealmObjectSaver upserts one object by primary key into
 * the default Realm. Query results notify their listener when a commit changes them. Each test
 * uses its own named configuration, so rows from different tests never mix.
 */
package cn.com.nd.mzorkbox.rx;

import cn.com.nd.mzorkbox.config.StaticDataModule;
import cn.com.nd.mzorkbox.entity.RankSection;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RealmCollectionCopierTest {

    /**
     * parentId groups rows under a parent, with 0 for top level, and orderId drives the sort in
     * the queries below.
     */
    private static RankSection section(long id, long parentId, int orderId, String text) {
        RankSection section = new RankSection();
        section.setId(id);
        section.setParentId(parentId);
        section.setOrderId(orderId);
        section.setText(text);
        return section;
    }

    private static List<Long> ids(List<RankSection> sections) {
        List<Long> ids = new ArrayList<>();
        for (RankSection section : sections) ids.add(section.getId());
        return ids;
    }

    @Test
    public void copyReplacesTheTableAndSortedQueryReadsIt() {
        RealmConfiguration config = new RealmConfiguration.Builder().name("static-copier").modules(new StaticDataModule()).build();
        // The first copy stores row 9, which the second copy must remove.
        RealmCollectionCopier.<List<RankSection>>create(config).accept(Arrays.asList(section(9L, 0L, 1, "old")));
        RealmCollectionCopier.<List<RankSection>>create(config).accept(Arrays.asList(
                section(1L, 0L, 2, "a"), section(2L, 0L, 3, "b"), section(3L, 1L, 9, "child"), section(4L, 0L, 1, "c")));

        Realm realm = Realm.getInstance(config);
        // Top-level rows sorted by orderId descending come out as 2 (order 3), 1 (order 2), 4
        // (order 1). Row 3 has parent 1 and is left out.
        RealmResults<RankSection> top = realm.where(RankSection.class).equalTo("parentId", 0L).findAllSorted("orderId", Sort.DESCENDING);
        assertEquals(Arrays.asList(2L, 1L, 4L), ids(top));
        // Four rows, not five: row 9 from the first copy is gone, so the copier replaced the table
        // rather than adding to it.
        assertEquals(4L, realm.where(RankSection.class).count());
        realm.close();
    }

    @Test
    public void savingTheSamePrimaryKeyReplacesTheRow() {
        // RealmObjectSaver.create takes no configuration, so it writes to the default Realm set
        // here.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("content-upsert").build());
        RealmObjectSaver.<RankSection>create().accept(section(5L, 0L, 1, "first"));
        // The same id 5 a second time overwrites the row, so one row with the later text remains.
        RealmObjectSaver.<RankSection>create().accept(section(5L, 0L, 1, "second"));

        Realm realm = Realm.getDefaultInstance();
        RealmResults<RankSection> all = realm.where(RankSection.class).findAll();
        assertEquals(1, all.size());
        assertEquals("second", all.first().getText());
        realm.close();
    }

    @Test
    public void liveResultsTellTheirListenerAfterACommit() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("content-live").build());
        Realm realm = Realm.getDefaultInstance();
        // The query holds only rows with parent 7, and the listener records the result size at
        // each notification.
        RealmResults<RankSection> children = realm.where(RankSection.class).equalTo("parentId", 7L).findAll();
        List<Integer> sizes = new ArrayList<>();
        children.addChangeListener(results -> sizes.add(results.size()));

        RealmObjectSaver.<RankSection>create().accept(section(1L, 7L, 1, "in"));
        RealmObjectSaver.<RankSection>create().accept(section(2L, 8L, 1, "elsewhere"));

        // The test expects exactly one notification, of size 1. The row with parent 8 lies outside
        // the query and adds none.
        assertEquals(Arrays.asList(1), sizes);
        realm.close();
    }
}
