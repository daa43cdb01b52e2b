/*
 * Lists accessors for five stored fields: the int id is read-only here, while type, name,
 * description and option each have a setter.
 */
package io.realm;

public interface MessageSettingRealmInterface {
    public int realmGet$id();
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$option();
    public void realmSet$option(boolean value);
}
