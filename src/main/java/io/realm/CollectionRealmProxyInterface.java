/*
 * Fourteen fields with matching getters and setters. The counts comments, stars, visit and votes,
 * plus time and version, are long, type is int and removed is boolean, so none of them can be
 * null; author, href, id, img, subject and summary are Strings.
 */
package io.realm;

/**
 * Realm proxy interface of Collection (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface CollectionRealmProxyInterface {
    String realmGet$author();
    long realmGet$comments();
    String realmGet$href();
    String realmGet$id();
    String realmGet$img();
    boolean realmGet$removed();
    long realmGet$stars();
    String realmGet$subject();
    String realmGet$summary();
    long realmGet$time();
    int realmGet$type();
    long realmGet$version();
    long realmGet$visit();
    long realmGet$votes();
    void realmSet$author(String author);
    void realmSet$comments(long comments);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$img(String img);
    void realmSet$removed(boolean removed);
    void realmSet$stars(long stars);
    void realmSet$subject(String subject);
    void realmSet$summary(String summary);
    void realmSet$time(long time);
    void realmSet$type(int type);
    void realmSet$version(long version);
    void realmSet$visit(long visit);
    void realmSet$votes(long votes);
}
