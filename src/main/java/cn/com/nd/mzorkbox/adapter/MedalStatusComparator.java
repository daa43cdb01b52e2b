/*
 * Orders medals by ascending status, so MedalListAdapter can place completed ones (status 3) after
 * lower statuses. INSTANCE is the shared stateless comparator, and compare casts both arguments to
 * MyMedal.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.pojo.MyMedal;

import java.util.Comparator;

final class MedalStatusComparator<T> implements Comparator<T> {
    public static final MedalStatusComparator INSTANCE;

    public final int compareByStatus(MyMedal first, MyMedal second) {
        return first.getStatus() - second.getStatus();
    }

    static {
        INSTANCE = new MedalStatusComparator();
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByStatus((MyMedal)first, (MyMedal)second);
    }
}
