package cn.com.nd.mzorkbox.repository;

import c.d.b.m;
import c.d.b.p;
import c.f.c_2;
import c.f.f_2;
import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Describes the news getter of Recommend. b() and c() must match that getter's name and JVM
 * signature if it changes.
 */
final class RecommendNewsProperty extends m {
    public static final f_2 PROPERTY = new RecommendNewsProperty();

    RecommendNewsProperty() {
    }

    @Override
    public c_2 a() {
        return p.a(Recommend.class);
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
    public Object b(Object obj) {
        return ((Recommend) obj).getNews();
    }
}
