/*
 * Declares getter and setter pairs for a record with a String id, integer targetType, eventType
 * and type, then targetId, time, message, href, removed, version, appeal, appealId and subject. id
 * is the one field that has only a getter.
 */
package io.realm;

public interface aj {

    String realmGet$id();
    int realmGet$targetType();
    void realmSet$targetType(int value);
    int realmGet$eventType();
    void realmSet$eventType(int value);
    int realmGet$type();
    void realmSet$type(int value);
    String realmGet$targetId();
    void realmSet$targetId(String value);
    long realmGet$time();
    void realmSet$time(long value);
    String realmGet$message();
    void realmSet$message(String value);
    String realmGet$href();
    void realmSet$href(String value);
    boolean realmGet$removed();
    void realmSet$removed(boolean value);
    long realmGet$version();
    void realmSet$version(long value);
    boolean realmGet$appeal();
    void realmSet$appeal(boolean value);
    String realmGet$appealId();
    void realmSet$appealId(String value);
    String realmGet$subject();
    void realmSet$subject(String value);

}
