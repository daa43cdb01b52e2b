// Stand-in for Realm (io.realm): a to-many field; here a plain mutable list. The store also keeps
// (upserts) the objects it holds when their owner is written.
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
    public RealmList() {
    }

    // Used only by the generated proxies, which the in-memory store never runs.
    public RealmList(Class<E> clazz, LinkView links, BaseRealm realm) { throw new UnsupportedOperationException(); }

    // Used only by the generated proxies, which the in-memory store never runs.
    public boolean isManaged() { throw new UnsupportedOperationException(); }
}
