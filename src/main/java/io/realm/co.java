/*
 * Accessor pairs for seven fields: four Strings plus boxed removed, time and version. A reader
 * must check those three for null before unboxing them into primitives.
 */
package io.realm;

/**
 * Realm proxy interface of VideoEntry (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface co {
    String realmGet$id();
    String realmGet$img();
    Boolean realmGet$removed();
    String realmGet$src();
    Long realmGet$time();
    String realmGet$title();
    Long realmGet$version();
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$removed(Boolean removed);
    void realmSet$src(String src);
    void realmSet$time(Long time);
    void realmSet$title(String title);
    void realmSet$version(Long version);
}
