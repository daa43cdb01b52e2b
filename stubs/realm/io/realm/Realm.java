// Stand-in for Realm (io.realm), whose native library cannot load on this JVM. Each configuration
// name has one in-memory store (see Store) holding the entity objects themselves: the objects a
// write stores are the managed ones. Queries, live results and their listeners run over it.
// Members named like a_2/d(..)/getTable(..) below exist for the generated proxies, which this
// stand-in never runs; they throw.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {
    static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.of(configuration.name);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Realm.context = context;
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // Each call builds a new instance over the shared store, where Realm hands back one
        // cached, reference-counted instance per thread and configuration.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    // The data stays in the store after close, as it stays in a Realm file.
    @Override
    public void close() {
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) cancelTransaction();
            throw e;
        }
    }

    // Runs at once on the calling thread; listeners still hear of the commit.
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    // Throws when an object with the same primary key is already stored.
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.put(object, false, new IdentityHashMap<>());
    }

    // A stored object with the same primary key takes the new values and is returned.
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.put(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            // Builds the object through its no-argument constructor and copies it in, even for
            // classes with a primary key, which Realm refuses here, asking for createObject(clazz,
            // primaryKey).
            return copyToRealm(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName(), e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.clear(clazz);
    }

    public void deleteAll() {
        store.clear(null);
    }

    public Table getTable(Class<? extends RealmModel> clazz) { throw new UnsupportedOperationException(); }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey, boolean acceptDefault, List<String> excluded) { throw new UnsupportedOperationException(); }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefault, List<String> excluded) { throw new UnsupportedOperationException(); }

    public interface Transaction {
        void execute(Realm realm);
    }
}
