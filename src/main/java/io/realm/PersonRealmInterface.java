/*
 * Lists accessors for nine stored fields: id has only a getter, while name, mood, icon, man,
 * distance, removed, inviteTime and version each have a getter and a setter.
 */
package io.realm;

public interface PersonRealmInterface {
    public String realmGet$id();
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mood();
    public void realmSet$mood(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * man and removed are boolean, inviteTime and version are long, and every other field,
     * distance included, is a String.
     */
    public boolean realmGet$man();
    public void realmSet$man(boolean value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public boolean realmGet$removed();
    public void realmSet$removed(boolean value);
    public long realmGet$inviteTime();
    public void realmSet$inviteTime(long value);
    public long realmGet$version();
    public void realmSet$version(long value);
}
