// Stand-in for Realm (io.realm): base of the entities. An object is managed once a store holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // The store holding this object; transient, so Gson leaves it out.
    transient Store store;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object malformed: missing object in Realm.");
        store.remove(this);
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).store != null;
    }

    // Unmanaged objects are valid; a managed one stops being valid once deleted.
    public static boolean isValid(RealmModel object) {
        return !isManaged(object) || ((RealmObject) object).store.contains(object);
    }
}
