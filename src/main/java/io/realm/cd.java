/*
 * Two fields; time is a boxed Long, so it can be null where a long could not.
 */
package io.realm;

/**
 * Realm proxy interface of SearchHistory (generated-code shape): the realmGet$/realmSet$ accessors its
 * fields are read and written through.
 */
public interface cd {
    String realmGet$text();
    Long realmGet$time();
    void realmSet$text(String text);
    void realmSet$time(Long time);
}
