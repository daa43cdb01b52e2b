/*
 * Eleven fields, each with a matching getter and setter. eventType, targetType and type are int,
 * time and version are long and removed is boolean; these primitives cannot be null, unlike the
 * String fields such as targetId and href.
 */
package io.realm;

/**
 * Realm proxy interface of Broadcast (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface BroadcastRealmProxyInterface {
    int realmGet$eventType();
    String realmGet$href();
    String realmGet$id();
    String realmGet$message();
    boolean realmGet$removed();
    String realmGet$subject();
    String realmGet$targetId();
    int realmGet$targetType();
    long realmGet$time();
    int realmGet$type();
    long realmGet$version();
    void realmSet$eventType(int eventType);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$message(String message);
    void realmSet$removed(boolean removed);
    void realmSet$subject(String subject);
    void realmSet$targetId(String targetId);
    void realmSet$targetType(int targetType);
    void realmSet$time(long time);
    void realmSet$type(int type);
    void realmSet$version(long version);
}
