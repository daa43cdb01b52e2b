/*
 * Each of the ten fields has a getter and a setter of the same type. All types are boxed or
 * String, so every field can hold null. The field Version is spelled with a capital V, unlike the
 * other field names.
 */
package io.realm;

/**
 * Realm proxy interface of BookContent (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface BookContentRealmProxyInterface {
    Long realmGet$Version();
    String realmGet$bookId();
    String realmGet$content();
    String realmGet$id();
    String realmGet$name();
    String realmGet$nextId();
    Integer realmGet$no();
    String realmGet$prevId();
    Boolean realmGet$removed();
    String realmGet$seqNo();
    void realmSet$Version(Long version);
    void realmSet$bookId(String bookId);
    void realmSet$content(String content);
    void realmSet$id(String id);
    void realmSet$name(String name);
    void realmSet$nextId(String nextId);
    void realmSet$no(Integer no);
    void realmSet$prevId(String prevId);
    void realmSet$removed(Boolean removed);
    void realmSet$seqNo(String seqNo);
}
