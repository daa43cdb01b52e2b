// Stand-in for Realm (io.realm): live results of a query. They are evaluated again whenever the
// store has changed since the last read; after each commit that changes them (objects or their
// values), their listeners are called, on the listener's own looper thread.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final Comparator<Object> order;
    private List<E> rows;
    private long version = -1;
    private final List<Object> listeners = new ArrayList<>();
    private Looper looper;
    private List<Object> lastSeen;

    RealmResults(Realm realm, RealmQuery<E> query, Comparator<Object> order) {
        this.realm = realm;
        this.query = query;
        this.order = order;
    }

    private synchronized List<E> rows() {
        long now = realm.store.version;
        if (version != now) {
            rows = query.run();
            if (order != null) rows.sort(order);
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    // Walks the results as they were when the walk began, so deleting while walking is safe.
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, null, this);
    }

    public RealmResults<E> sort(String field, Sort sort) {
        return new RealmResults<>(realm, query, RealmQuery.order(field, sort));
    }

    public Number max(String field) {
        return Store.extreme(rows(), field, 1);
    }

    public void deleteFromRealm(int location) {
        realm.store.remove(get(location));
    }

    public boolean deleteLastFromRealm() {
        if (isEmpty()) return false;
        realm.store.remove(get(size() - 1));
        return true;
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E object : this) realm.store.remove(object);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is ignored here, whereas Realm throws IllegalArgumentException for it.
        listeners.remove(listener);
        if (listeners.isEmpty()) removeAllChangeListeners();
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        synchronized (realm.store.watched) {
            realm.store.watched.remove(this);
        }
    }

    private void listen(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (listeners.isEmpty()) {
            // On a thread without a looper this stays null, so listeners later run on the
            // committing thread; Realm throws IllegalStateException on such threads.
            looper = Looper.myLooper();
            lastSeen = state();
            synchronized (realm.store.watched) {
                realm.store.watched.add(this);
            }
        }
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    // The objects and each one's field values, to tell whether a commit changed the results.
    private List<Object> state() {
        List<Object> state = new ArrayList<>();
        for (E object : this) {
            state.add(object);
            for (java.lang.reflect.Field field : Store.fields(object.getClass())) {
                Object value = Store.read(field, object);
                state.add(value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
        }
        return state;
    }

    void notifyIfChanged() {
        if (looper != null && looper != Looper.myLooper()) {
            new Handler(looper).post(this::notifyIfChanged);
            return;
        }
        List<Object> now = state();
        if (now.equals(lastSeen)) return;
        lastSeen = now;
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof RealmChangeListener) ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            else ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, null);
        }
    }
}
