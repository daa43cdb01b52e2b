/*
 * Lets a Realm result set through only when it holds at least one BookContent, so
 * queryLocalContent completes empty instead of reaching the mapping step with no row.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import io.realm.RealmResults;

final class HasContentFilter<T> implements io.reactivex.functions.Predicate<RealmResults<BookContent>> {
    public static final HasContentFilter INSTANCE = new HasContentFilter<>();

    @Override
    public final boolean test(RealmResults<BookContent> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return it.size() > 0;
    }
}
