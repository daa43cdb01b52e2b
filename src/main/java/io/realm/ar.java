/*
 * Field accessors that aq implements and that NewsSection objects are cast to; id and children
 * have getters only.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.NewsSection;

public interface ar {

    public Long realmGet$id();
    public String realmGet$name();
    public void realmSet$name(String value);
    public Long realmGet$parentId();
    public void realmSet$parentId(Long value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public RealmList<NewsSection> realmGet$children();
}
