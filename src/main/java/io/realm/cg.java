/*
 * Declares paired realmGet$/realmSet$ accessors for six fields: two Boolean flags and four Long
 * version counters. All six are boxed types, so any of them can carry null.
 */
package io.realm;

/**
 * Realm proxy interface of Status (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface cg {
    Boolean realmGet$checkin();
    Long realmGet$discoverVersion();
    Long realmGet$itemVersion();
    Long realmGet$newsVersion();
    Boolean realmGet$notice();
    Long realmGet$strategyTagVersion();
    void realmSet$checkin(Boolean checkin);
    void realmSet$discoverVersion(Long discoverVersion);
    void realmSet$itemVersion(Long itemVersion);
    void realmSet$newsVersion(Long newsVersion);
    void realmSet$notice(Boolean notice);
    void realmSet$strategyTagVersion(Long strategyTagVersion);
}
