/*
 * Accessors for the id and value of RankData; id has no setter.
 */
package io.realm;

public interface ay {
    Long realmGet$id();

    void realmSet$value(String value);

    String realmGet$value();
}
