package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Doujin;

final class DoujinNewsAccessor extends c.d.b.m {
    public static final c.f.f_2 INSTANCE = new DoujinNewsAccessor();

    @Override
    public final c.f.c_2 a() {
        return c.d.b.p.a(Doujin.class);
    }

    @Override
    public final Object b(Object obj) {
        // Throws ClassCastException unless given a Doujin.
        return ((Doujin) obj).getNews();
    }

    @Override
    public final String b() {
        return "news";
    }

    /**
     * JVM descriptor of Doujin.getNews; must change with that getter.
     */
    @Override
    public final String c() {
        return "getNews()Ljava/util/List;";
    }
}
