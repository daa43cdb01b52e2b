package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.entity.BookContent;

import java.util.List;

/**
 * Maps each saved content list to true, so subscribers only learn that a batch was saved.
 */
final class AlwaysTrueFilter<T, R> implements io.a.d.f_2<T, R> {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter<>();

    @Override
    public Object a(Object o) {
        return alwaysTrue((List) o);
    }

    public final boolean alwaysTrue(List<? extends BookContent> it) {
        c.d.b.j.b(it, "it");
        return true;
    }
}
