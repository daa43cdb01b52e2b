/*
 * Thirteen fields with matching accessor pairs. Besides the counters it declares image and
 * playName; the numbers and the removed flag are primitives and never null, while the six text
 * fields are Strings.
 */
package io.realm;

/**
 * Realm proxy interface of Discovery (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface DiscoveryRealmProxyInterface {
    long realmGet$comments();
    String realmGet$href();
    String realmGet$id();
    String realmGet$image();
    String realmGet$playName();
    boolean realmGet$removed();
    long realmGet$stars();
    String realmGet$subject();
    String realmGet$summary();
    long realmGet$time();
    int realmGet$type();
    long realmGet$version();
    long realmGet$votes();
    void realmSet$comments(long comments);
    void realmSet$href(String href);
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$playName(String playName);
    void realmSet$removed(boolean removed);
    void realmSet$stars(long stars);
    void realmSet$subject(String subject);
    void realmSet$summary(String summary);
    void realmSet$time(long time);
    void realmSet$type(int type);
    void realmSet$version(long version);
    void realmSet$votes(long votes);
}
