/*
 * Accessor pairs for five fields: three Strings for the id and both image fields, plus a primitive
 * removed flag and a long version, neither of which can be null.
 */
package io.realm;

/**
 * Realm proxy interface of Wallpaper (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface cq {
    String realmGet$bigImg();
    String realmGet$id();
    String realmGet$img();
    boolean realmGet$removed();
    long realmGet$version();
    void realmSet$bigImg(String bigImg);
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$removed(boolean removed);
    void realmSet$version(long version);
}
