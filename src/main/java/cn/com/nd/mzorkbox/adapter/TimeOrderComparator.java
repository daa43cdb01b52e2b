package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.pojo.InventoryItem;

import java.util.Comparator;

/**
 * It holds no state, so one shared instance serves setItems for ordering inventory items by time.
 */
final class TimeOrderComparator implements Comparator {

    private TimeOrderComparator() {
    }

    private static final TimeOrderComparator INSTANCE = new TimeOrderComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Newest first, matching the server's order; older pages append at the end.
        return Long.compare(((InventoryItem) o2).getTime(), ((InventoryItem) o1).getTime());
    }
}
