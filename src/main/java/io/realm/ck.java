/*
 * Accessor pairs for a long id, a long parent, an int order, a String name and a raw RealmList of
 * children; the numeric fields are primitives and never null.
 */
package io.realm;

/**
 * Realm proxy interface of StrategySection (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface ck {
    RealmList realmGet$children();
    long realmGet$id();
    String realmGet$name();
    int realmGet$order();
    long realmGet$parent();
    void realmSet$children(RealmList children);
    void realmSet$id(long id);
    void realmSet$name(String name);
    void realmSet$order(int order);
    void realmSet$parent(long parent);
}
