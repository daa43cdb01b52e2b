/*
 * Accessors for the three EventVersion fields; type has a getter but no setter.
 */
package io.realm;

/**
 * 事件类型版本号管理；
 */
public interface ab {
    public int realmGet$type();
    public long realmGet$maxVersion();
    public void realmSet$maxVersion(long value);
    public long realmGet$minVersion();
    public void realmSet$minVersion(long value);
}
