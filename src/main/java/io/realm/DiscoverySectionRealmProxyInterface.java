/*
 * Five fields: id and parentId are long, order is int and text is a String.
 */
package io.realm;

/**
 * Realm proxy interface of DiscoverySection (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface DiscoverySectionRealmProxyInterface {
    /**
     * A raw RealmList with no type argument, so the compiler does not check what the children list
     * holds.
     */
    RealmList realmGet$children();
    long realmGet$id();
    int realmGet$order();
    long realmGet$parentId();
    String realmGet$text();
    void realmSet$children(RealmList children);
    void realmSet$id(long id);
    void realmSet$order(int order);
    void realmSet$parentId(long parentId);
    void realmSet$text(String text);
}
