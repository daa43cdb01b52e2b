package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.pojo.InventoryItem;

import java.util.Comparator;

/**
 * It holds no state, so one shared instance serves addItems when re-sorting inventory items by
 * time.
 */
final class TimeSortComparator implements Comparator {

    private TimeSortComparator() {
    }

    private static final TimeSortComparator INSTANCE = new TimeSortComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Newest first, matching the server's order; older pages append at the end.
        return Long.compare(((InventoryItem) o2).getTime(), ((InventoryItem) o1).getTime());
    }
}
