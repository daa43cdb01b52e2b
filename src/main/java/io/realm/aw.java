package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.UncheckedRow;
import io.realm.internal.j;
import io.realm.internal.k;
import io.realm.internal.o;

import java.util.List;

/**
 * State shared between a model object and the row that backs it.
 *
 * @param <E> type of the model class.
 */
public final class aw<E extends RealmModel> implements k.a_2 {
    /**
     * Set through setRow or b(o); whether it is a k decides where listeners are kept.
     */
    private o row;

    // The Realm the object belongs to
    private io.realm.a_2 realm;

    // The model object this state belongs to
    private E model;

    private boolean active = true;

    private boolean loaded;
    private List<String> excludeFields;
    // Listeners kept locally until an OsObject takes them over
    private j<OsObject.b_2> listeners = new j<>();

    private OsObject osObject;

    private static a_2 notifier = new a_2();

    public aw() {}

    /**
     * @param model the model object this state belongs to.
     */
    public aw(E model) {
        this.model = model;
    }

    private void notifyListeners() {
        listeners.a(notifier);
    }

    // Moves the locally kept listeners to a native OsObject when the Realm and the row allow it.
    private void attachOsObject() {
        // The OsObject is created only once, and only when realm.e is present, realm.e.j() is
        // false and row.d() holds. Otherwise listeners stay in the local list.
        if (realm.e != null
                && !realm.e.j()
                && row.d()
                && osObject == null) {
            osObject = new OsObject(realm.e, (UncheckedRow) row);
            osObject.a(listeners);
            // From here on only osObject holds the listeners. removeChangeListener and
            // notifyChanged check osObject first, so they never reach the nulled list.
            listeners = null;
        }
    }


    public io.realm.a_2 getRealm() {
        return realm;
    }

    public void setRealm(io.realm.a_2 realm) {
        this.realm = realm;
    }

    public void addChangeListener(bo<E> listener) {

        // While the row is a k, the listener is kept locally. With an UncheckedRow it goes to the
        // OsObject. With any other row, no listener is registered.
        if (row instanceof k) {
            listeners.a(new OsObject.b_2(model, listener));
        } else if (row instanceof UncheckedRow) {
            attachOsObject();
            if (osObject != null) {
                osObject.a(model, listener);
            }
        }

    }


    public void setRow(o row) {
        this.row = row;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Returns the row backing this object.
     */
    public o getRow() {
        return row;
    }

    public void removeChangeListener(bo<E> listener) {
        if (osObject != null) {
            osObject.b(model, listener);
        } else {
            listeners.a(model, listener);
        }
    }

    @Override
    public void b(o row) {
        this.row = row;

        // Local listeners are notified before attaching, because attachOsObject sets the local
        // list to null once it hands the listeners over.
        notifyListeners();

        if (row.d()) {
            attachOsObject();
        }

    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<String> getExcludeFields() {
        return excludeFields;
    }

    public void notifyChanged() {
        if (osObject != null) {
            osObject.a(model);
        } else {
            listeners.b();
        }
    }

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        active = false;
        excludeFields = null;
    }

    /**
     * Returns whether the backing row is no longer a pending row.
     */
    public boolean isDetached() {
        return !(row instanceof k);
    }

    /**
     * Triggers the backing row if it is still a pending row.
     */
    public void flush() {
        if (row instanceof k) {
            ((k) row).e();
        }
    }

    // Calls each listener with its model and no change set.
    private static class a_2 implements j.a_2<OsObject.b_2> {
        @Override
        public void a(OsObject.b_2 listener, Object model) {
            listener.a((RealmModel) model, null);
        }
    }


    /**
     * Adapts a {@link RealmChangeListener} to a {@link bo}, ignoring the change set.
     */
    static class b_2<T extends RealmModel> implements bo<T> {

        private final RealmChangeListener<T> listener;

        b_2(RealmChangeListener<T> listener) {
            // Rejecting null here keeps hashCode and a(T, as) from failing later.
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.listener = listener;
        }

        @Override
        public void a(T o, as changeSet) {
            listener.onChange(o);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof b_2) {
                // Equality is by identity of the wrapped bi, so two wrappers around the same
                // listener are equal, consistent with hashCode.
                return listener == ((b_2) o).listener;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

}
