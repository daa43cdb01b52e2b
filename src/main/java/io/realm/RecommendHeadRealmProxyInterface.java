/*
 * Eleven fields with matching accessor pairs. orderId, the counts, time and version are long, type
 * is int and removed is boolean, all primitives; href, id and img are Strings.
 */
package io.realm;

/**
 * Realm proxy interface of RecommendHead (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface RecommendHeadRealmProxyInterface {
    long realmGet$comments();
    String realmGet$href();
    String realmGet$id();
    String realmGet$img();
    long realmGet$orderId();
    boolean realmGet$removed();
    long realmGet$stars();
    long realmGet$time();
    int realmGet$type();
    long realmGet$version();
    long realmGet$votes();
    void realmSet$comments(long comments);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$orderId(long orderId);
    void realmSet$removed(boolean removed);
    void realmSet$stars(long stars);
    void realmSet$time(long time);
    void realmSet$type(int type);
    void realmSet$version(long version);
    void realmSet$votes(long votes);
}
