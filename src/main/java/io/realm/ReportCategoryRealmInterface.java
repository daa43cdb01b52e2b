/*
 * Declares field accessors for a report category; id and children have getters only, and children
 * yields a RealmList of ReportCategory.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.ReportCategory;

public interface ReportCategoryRealmInterface {
    RealmList<ReportCategory> realmGet$children();

    Long realmGet$id();

    String realmGet$name();

    Long realmGet$order();

    Long realmGet$parent();

    void realmSet$name(String str);

    void realmSet$order(Long l);

    void realmSet$parent(Long l);
}
