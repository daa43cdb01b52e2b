/*
 * Declares the field accessors that the proxy implements and that the copy and insert code calls
 * after casting RankSection objects to this type.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankSection;

public interface be {
    public RealmList<RankSection> realmGet$children();
    public Long realmGet$id();
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public Long realmGet$parentId();
    public void realmSet$parentId(Long value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
