// Stand-in for Realm (io.realm): conditions over one class's stored objects (or over live
// results), read by field path through Store.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    /**
     * Each entry is one call's test; run keeps an object only if it passes all of them.
     */
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    /**
     * A null source queries every stored object of clazz; otherwise the query filters a snapshot
     * of the given results.
     */
    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        // Only store queries look up the path's first segment, "a" in "a.b", on clazz through
        // Store.field; queries over results skip this.
        if (source == null) Store.field(clazz, field.split("\\.")[0]);
        // A path can reach several values, such as a list's elements; the condition holds if any
        // one of them passes.
        conditions.add(o -> {
            for (Object value : Store.values(o, field)) if (test.test(value)) return true;
            return false;
        });
        return this;
    }

    private RealmQuery<E> equal(String field, Object value, boolean equal) {
        // With any-match semantics, notEqualTo(path, 1) still matches an object whose path yields
        // [1, 2], because 2 differs.
        return add(field, v -> Store.same(v, value) == equal);
    }

    public RealmQuery<E> equalTo(String field, String value) { return equal(field, value, true); }

    public RealmQuery<E> equalTo(String field, Integer value) { return equal(field, value, true); }

    public RealmQuery<E> equalTo(String field, Long value) { return equal(field, value, true); }

    public RealmQuery<E> equalTo(String field, Boolean value) { return equal(field, value, true); }

    public RealmQuery<E> notEqualTo(String field, Integer value) { return equal(field, value, false); }

    public RealmQuery<E> notEqualTo(String field, Long value) { return equal(field, value, false); }

    public RealmQuery<E> notEqualTo(String field, Boolean value) { return equal(field, value, false); }

    public RealmQuery<E> between(String field, int from, int to) {
        // Both ends are inclusive: between(f, 1, 3) accepts 1 and 3 and rejects a null value.
        return add(field, v -> v != null && Store.compare(v, from) >= 0 && Store.compare(v, to) <= 0);
    }

    // An empty list or string.
    public RealmQuery<E> isEmpty(String field) {
        // A null value also counts as empty.
        return add(field, v -> v == null || "".equals(v) || v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return add(field, v -> v != null && !"".equals(v) && !(v instanceof Collection && ((Collection<?>) v).isEmpty()));
    }

    List<E> run() {
        // Copying source keeps removeIf from altering the results the query was built on; with no
        // conditions, every object is kept.
        List<E> found = source != null ? new ArrayList<>(source) : realm.store.all(clazz);
        found.removeIf(o -> !conditions.stream().allMatch(c -> c.test(o)));
        return found;
    }

    public long count() {
        return run().size();
    }

    public Number min(String field) {
        return Store.extreme(run(), field, -1);
    }

    public Number max(String field) {
        return Store.extreme(run(), field, 1);
    }

    public RealmResults<E> findAll() {
        // Hands the query itself to RealmResults, with a null comparator for no ordering.
        return new RealmResults<>(realm, this, null);
    }

    public E findFirst() {
        List<E> found = run();
        // Returns null when nothing matches; otherwise the first object in the order run produced.
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAllSorted(field, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String field, Sort sort) {
        return new RealmResults<>(realm, this, order(field, sort));
    }

    public RealmResults<E> findAllSorted(String field1, Sort sort1, String field2, Sort sort2) {
        // field2 only orders objects that tie on field1.
        return new RealmResults<>(realm, this, order(field1, sort1).thenComparing(order(field2, sort2)));
    }

    static Comparator<Object> order(String field, Sort sort) {
        // Compares the first value each object's path yields.
        Comparator<Object> order = (a, b) -> Store.compare(Store.values(a, field).get(0), Store.values(b, field).get(0));
        return sort == Sort.DESCENDING ? order.reversed() : order;
    }
}
