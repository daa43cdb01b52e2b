/*
 * Accessor pairs for two nullable Long keys, category and character, and a primitive long
 * minVersion/maxVersion pair that always holds a number.
 */
package io.realm;

/**
 * Realm proxy interface of StrategyVersion (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface cm {
    Long realmGet$category();
    Long realmGet$character();
    long realmGet$maxVersion();
    long realmGet$minVersion();
    void realmSet$category(Long category);
    void realmSet$character(Long character);
    void realmSet$maxVersion(long maxVersion);
    void realmSet$minVersion(long minVersion);
}
