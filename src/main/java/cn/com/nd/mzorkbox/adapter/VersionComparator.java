/*
 * Orders inventory items by version, smallest first; InventoryAdapter passes it to Collections.min
 * to find the lowest version held.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.pojo.InventoryItem;

import java.util.Comparator;

final class VersionComparator implements Comparator {

    private VersionComparator() {
    }

    private static final VersionComparator INSTANCE = new VersionComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }


    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare(((InventoryItem) o1).getVersion(), ((InventoryItem) o2).getVersion());
    }
}
