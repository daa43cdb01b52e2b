/*
 * Accessor pairs for eight fields, with all the getters declared first in the same order as the
 * setters. There are four Strings, removed and end flags, and long version and word counts; the
 * flags and counts are primitives and never null.
 */
package io.realm;

/**
 * Realm proxy interface of DoujinBook (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface t {
    String realmGet$id();
    String realmGet$icon();
    String realmGet$name();
    String realmGet$author();
    boolean realmGet$removed();
    long realmGet$version();
    long realmGet$words();
    boolean realmGet$end();
    void realmSet$id(String id);
    void realmSet$icon(String icon);
    void realmSet$name(String name);
    void realmSet$author(String author);
    void realmSet$removed(boolean removed);
    void realmSet$version(long version);
    void realmSet$words(long words);
    void realmSet$end(boolean end);
}
