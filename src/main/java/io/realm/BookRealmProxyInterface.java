/*
 * Declares seventeen fields, each with a realmGet$ getter and a realmSet$ setter taking a value of
 * the same type. Flags and counters use primitive boolean and long, so they cannot be null, while
 * the String fields can.
 */
package io.realm;

/**
 * Realm proxy interface of Book (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface BookRealmProxyInterface {
    String realmGet$author();
    boolean realmGet$end();
    String realmGet$icon();
    String realmGet$id();
    /**
     * Flag names keep their is prefix inside the accessor name, as in realmGet$isAscending and
     * realmGet$isFavorite.
     */
    boolean realmGet$isAscending();
    boolean realmGet$isFavorite();
    String realmGet$name();
    boolean realmGet$official();
    long realmGet$orderId();
    boolean realmGet$removed();
    String realmGet$summary();
    boolean realmGet$update();
    String realmGet$updateName();
    String realmGet$updateSeq();
    long realmGet$updateTime();
    long realmGet$version();
    long realmGet$words();
    void realmSet$author(String value);
    void realmSet$end(boolean value);
    void realmSet$icon(String value);
    void realmSet$id(String value);
    void realmSet$isAscending(boolean value);
    void realmSet$isFavorite(boolean value);
    void realmSet$name(String value);
    void realmSet$official(boolean value);
    void realmSet$orderId(long value);
    void realmSet$removed(boolean value);
    void realmSet$summary(String value);
    void realmSet$update(boolean value);
    void realmSet$updateName(String value);
    void realmSet$updateSeq(String value);
    void realmSet$updateTime(long value);
    void realmSet$version(long value);
    void realmSet$words(long value);
}
