/*
 * Declares getter and setter pairs for one record's fields: a String id, score, time, name, icon,
 * remainingNum, changeNum, expireTime, isSoldout, exceed, description, maxNum, isRemoved and
 * version. Only id lacks a setter, in the same way the ItemCategory interface has none for its id.
 */
package io.realm;

public interface ah {

    String realmGet$id();
    int realmGet$score();
    void realmSet$score(int value);
    long realmGet$time();
    void realmSet$time(long value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$icon();
    void realmSet$icon(String value);
    int realmGet$remainingNum();
    void realmSet$remainingNum(int value);
    int realmGet$changeNum();
    void realmSet$changeNum(int value);
    long realmGet$expireTime();
    void realmSet$expireTime(long value);
    boolean realmGet$isSoldout();
    void realmSet$isSoldout(boolean value);
    boolean realmGet$exceed();
    void realmSet$exceed(boolean value);
    String realmGet$description();
    void realmSet$description(String value);
    int realmGet$maxNum();
    void realmSet$maxNum(int value);
    boolean realmGet$isRemoved();
    void realmSet$isRemoved(boolean value);
    long realmGet$version();
    void realmSet$version(long value);

}
