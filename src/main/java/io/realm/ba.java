/*
 * Accessors for a model with a read-only id, a RankOption list with only a getter, and five
 * Integer fields, each with getter and setter.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankOption;

public interface ba {
    Long realmGet$id();

    RealmList<RankOption> realmGet$options();

    Integer realmGet$type();
    void realmSet$type(Integer value);

    Integer realmGet$from();
    void realmSet$from(Integer value);

    Integer realmGet$to();
    void realmSet$to(Integer value);

    Integer realmGet$constant();
    void realmSet$constant(Integer value);

    Integer realmGet$weight();
    void realmSet$weight(Integer value);
}
