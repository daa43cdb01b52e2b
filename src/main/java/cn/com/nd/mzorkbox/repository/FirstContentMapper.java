package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import io.realm.RealmResults;

/**
 * Returns one row from the results. It runs after HasContentFilter, so the results always hold at
 * least one row.
 */
final class FirstContentMapper<T, R> implements io.a.d.f_2 {
    public static final FirstContentMapper INSTANCE = new FirstContentMapper<>();

    public final BookContent getFirstContent(RealmResults<BookContent> it) {
        c.d.b.j.b(it, "it");
        return (BookContent) it.c();
    }

    @Override
    public Object a(Object o) {
        return getFirstContent((RealmResults) o);
    }
}
