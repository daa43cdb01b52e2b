/*
 * Maps a Realm result set to its first BookContent; queryLocalContent runs it only after
 * HasContentFilter has let through a non-empty set, so a row is always present.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import io.realm.RealmResults;

final class FirstContentMapper<T, R> implements io.reactivex.functions.Function {
    public static final FirstContentMapper INSTANCE = new FirstContentMapper<>();

    public final BookContent getFirstContent(RealmResults<BookContent> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return (BookContent) it.first();
    }

    @Override
    public Object apply(Object o) {
        return getFirstContent((RealmResults) o);
    }
}
