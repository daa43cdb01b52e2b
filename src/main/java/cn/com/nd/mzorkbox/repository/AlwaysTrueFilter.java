/*
 * Maps any saved list of book contents to true, so downloadChapters emits a plain success flag for
 * each saved batch instead of the list itself.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import java.util.List;

final class AlwaysTrueFilter<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter<>();

    @Override
    public Object apply(Object o) {
        return alwaysTrue((List) o);
    }

    public final boolean alwaysTrue(List<? extends BookContent> it) {
        // A null list throws here, before true is returned.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
