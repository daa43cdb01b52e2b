/*
 * Lists the accessors ItemCategoryRealmProxy implements and casts source objects to in its copy,
 * update and insert code; unlike the proxy, it has no setter for id or children.
 */
package io.realm;

public interface ItemCategoryRealmProxyInterface {

    long realmGet$id();
    String realmGet$name();
    void realmSet$name(String value);
    long realmGet$parent();
    void realmSet$parent(long value);
    long realmGet$order();
    void realmSet$order(long value);
    RealmList<cn.com.nd.mzorkbox.entity.ItemCategory> realmGet$children();

}
