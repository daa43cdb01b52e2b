package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import io.realm.RealmResults;

/**
 * Lets only non-empty results through, so FirstContentMapper never receives an empty set.
 */
final class HasContentFilter<T> implements io.a.d.h<RealmResults<BookContent>> {
    public static final HasContentFilter INSTANCE = new HasContentFilter<>();

    @Override
    public final boolean a(RealmResults<BookContent> it) {
        c.d.b.j.b(it, "it");
        return it.size() > 0;
    }
}
