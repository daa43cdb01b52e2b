package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Property reference for Recommend news that reads through getNews(). The name and signature
 * strings must match that getter.
 */
final class RecommendNewsRef extends c.d.b.m {
    public static final c.f.f_2 NEWS = new RecommendNewsRef();

    @Override
    public Object b(Object receiver) {
        return ((Recommend) receiver).getNews();
    }

    @Override
    public String b() {
        return "news";
    }

    @Override
    public String c() {
        return "getNews()Ljava/util/List;";
    }

    @Override
    public c.f.c_2 a() {
        return c.d.b.p.a(Recommend.class);
    }
}
