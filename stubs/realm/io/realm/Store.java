// Stand-in for Realm (io.realm): the in-memory data of one configuration name. Each model class
// keeps its objects in insertion order, keyed by the @PrimaryKey value when the class has one.
// Writes need the write transaction (one thread at a time, as with a Realm file); a commit bumps
// the version that live results check, then tells their listeners.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Map<Class<?>, LinkedHashMap<Object, RealmModel>> rows = new HashMap<>();
    private Map<Class<?>, LinkedHashMap<Object, RealmModel>> backup;
    private final ReentrantLock writeLock = new ReentrantLock();
    final List<RealmResults<?>> watched = new ArrayList<>();
    volatile long version;

    static synchronized Store of(String name) {
        return STORES.computeIfAbsent(name, n -> new Store());
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) throw new IllegalStateException("The Realm is already in a write transaction");
        writeLock.lock();
        synchronized (this) {
            backup = new HashMap<>();
            // The snapshot copies only each table's map, so cancel restores which objects are
            // stored but not values written into stored objects meanwhile; Realm's
            // cancelTransaction reverts those too.
            rows.forEach((c, t) -> backup.put(c, new LinkedHashMap<>(t)));
        }
    }

    void commit() {
        end(false);
        List<RealmResults<?>> listening;
        synchronized (watched) {
            listening = new ArrayList<>(watched);
        }
        for (RealmResults<?> results : listening) results.notifyIfChanged();
    }

    void cancel() {
        end(true);
    }

    private void end(boolean rollBack) {
        checkWrite();
        synchronized (this) {
            if (rollBack) rows = backup;
            backup = null;
            version++;
        }
        writeLock.unlock();
    }

    private void checkWrite() {
        if (!inTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
        LinkedHashMap<Object, RealmModel> table = rows.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
    }

    synchronized boolean contains(RealmModel object) {
        LinkedHashMap<Object, RealmModel> table = rows.get(object.getClass());
        return table != null && table.containsValue(object);
    }

    // Stores the object, or with update copies its values into the stored object with the same
    // primary key; the objects in its lists and links are stored too. Returns the stored object.
    synchronized <E extends RealmModel> E put(E object, boolean update, Map<Object, Object> done) {
        checkWrite();
        if (done.containsKey(object)) return (E) done.get(object);
        Field key = primaryKey(object.getClass());
        if (RealmObject.isManaged(object) && ((RealmObject) object).store != this) object = copy(object, null);
        // Without a @PrimaryKey, each put adds a new row even when update is true, whereas Realm's
        // copyToRealmOrUpdate rejects such a class with IllegalArgumentException.
        Object id = key == null ? new Object() : read(key, object);
        LinkedHashMap<Object, RealmModel> table = rows.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>());
        E stored = (E) table.get(id);
        if (stored == null) {
            // The caller's own instance becomes the stored row, whereas Realm's copyToRealm leaves
            // the given object unmanaged and returns a managed copy.
            table.put(id, stored = object);
            if (object instanceof RealmObject) ((RealmObject) object).store = this;
        } else if (stored != object) {
            if (!update) throw new RealmException("Primary key value already exists: " + id);
            copy(object, stored);
        }
        done.put(object, stored);
        for (Field field : fields(stored.getClass())) {
            Object value = read(field, stored);
            // as in Realm, a stored object's list is never null: an empty list where none was given
            if (value == null && field.getType() == RealmList.class) write(field, stored, value = new RealmList<>());
            if (value instanceof RealmList) {
                List<RealmModel> list = (List<RealmModel>) value;
                for (int i = 0; i < list.size(); i++) if (list.get(i) != null) list.set(i, put(list.get(i), update, done));
            } else if (value instanceof RealmModel) {
                write(field, stored, put((RealmModel) value, update, done));
            }
        }
        version++;
        return stored;
    }

    synchronized void remove(RealmModel object) {
        checkWrite();
        LinkedHashMap<Object, RealmModel> table = rows.get(object.getClass());
        // The removed object keeps its fields and its store link, whereas Realm makes a deleted
        // object invalid.
        if (table != null && table.values().removeIf(o -> o == object)) version++;
    }

    // Empties one class's table, or every table when clazz is null.
    synchronized void clear(Class<?> clazz) {
        checkWrite();
        if (clazz == null) rows.clear(); else rows.remove(clazz);
        version++;
    }

    // Copies every stored field of from into to (a new object when to is null).
    private static <E> E copy(E from, E to) {
        try {
            if (to == null) to = (E) from.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + from.getClass().getName(), e);
        }
        for (Field field : fields(from.getClass())) write(field, to, read(field, from));
        return to;
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            return list;
        });
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        return null;
    }

    // The values a query reads at a field path such as "bookId" or "sections.id"; a list met on
    // the way contributes every element's value.
    static List<Object> values(Object object, String path) {
        List<Object> values = Collections.singletonList(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object value : values) {
                if (value == null) continue;
                Object read = read(field(value.getClass(), names[i]), value);
                if (read instanceof List && i < names.length - 1) next.addAll((List<?>) read); else next.add(read);
            }
            values = next;
        }
        return values;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) if (field.getName().equals(name)) return field;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Order used by sorts, min and max: null first, numbers by value, else natural order.
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            boolean real = a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
            return real ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : a == null ? b == null : a.equals(b);
    }

    // The largest (sign 1) or smallest (sign -1) value of a numeric field, null when there are no rows.
    static Number extreme(List<?> objects, String field, int sign) {
        Number best = null;
        for (Object object : objects) {
            Number value = (Number) read(field(object.getClass(), field), object);
            if (value != null && (best == null || compare(value, best) * sign > 0)) best = value;
        }
        return best;
    }
}
