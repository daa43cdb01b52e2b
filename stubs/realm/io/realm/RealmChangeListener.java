// Stand-in for Realm (io.realm): told when live results change after a commit.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
