// Stand-in for Realm (io.realm): marks a class the store can hold.
package io.realm;

public interface RealmModel {
}
