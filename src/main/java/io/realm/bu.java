/*
 * Ten fields with matching accessor pairs. Here orderId is an int, as are buttonType and
 * categoryType; version is long and the five text fields, url among them, are Strings.
 */
package io.realm;

/**
 * Realm proxy interface of RecommendButton (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface bu {
    int realmGet$buttonType();
    int realmGet$categoryType();
    String realmGet$icon();
    String realmGet$id();
    int realmGet$orderId();
    boolean realmGet$removed();
    String realmGet$subject();
    String realmGet$targetId();
    String realmGet$url();
    long realmGet$version();
    void realmSet$buttonType(int buttonType);
    void realmSet$categoryType(int categoryType);
    void realmSet$icon(String icon);
    void realmSet$id(String id);
    void realmSet$orderId(int orderId);
    void realmSet$removed(boolean removed);
    void realmSet$subject(String subject);
    void realmSet$targetId(String targetId);
    void realmSet$url(String url);
    void realmSet$version(long version);
}
