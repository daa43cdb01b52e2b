/*
 * Eleven fields with matching getters and setters. Only copyTimes is a primitive int; expired,
 * removed and the Long times are boxed, so unboxing one that holds null throws
 * NullPointerException.
 */
package io.realm;

/**
 * Realm proxy interface of CDKey (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface CDKeyRealmProxyInterface {
    String realmGet$cdkey();
    int realmGet$copyTimes();
    String realmGet$description();
    Boolean realmGet$expired();
    Long realmGet$expiredTime();
    String realmGet$icon();
    String realmGet$id();
    String realmGet$name();
    Boolean realmGet$removed();
    Long realmGet$time();
    Long realmGet$version();
    void realmSet$cdkey(String cdkey);
    void realmSet$copyTimes(int copyTimes);
    void realmSet$description(String description);
    void realmSet$expired(Boolean expired);
    void realmSet$expiredTime(Long expiredTime);
    void realmSet$icon(String icon);
    void realmSet$id(String id);
    void realmSet$name(String name);
    void realmSet$removed(Boolean removed);
    void realmSet$time(Long time);
    void realmSet$version(Long version);
}
