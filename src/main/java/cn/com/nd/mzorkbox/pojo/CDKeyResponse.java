/*
 * Gson model for a list of CDKey entries with a count, both keyed by field name. items starts as
 * an empty list and has no setter.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.collections.CollectionsKt;

import cn.com.nd.mzorkbox.entity.CDKey;

import java.util.List;

public final class CDKeyResponse {
    private int count;
    private final List<CDKey> items = CollectionsKt.emptyList();

    public final int getCount() {
        return count;
    }

    public final List<CDKey> getItems() {
        return items;
    }
}
