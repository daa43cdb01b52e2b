package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Property reference for Recommend heads that reads through getHeads(). The name and signature
 * strings must match that getter.
 */
final class RecommendHeadsRef extends c.d.b.m {
    public static final c.f.f_2 HEADS = new RecommendHeadsRef();

    @Override
    public Object b(Object receiver) {
        return ((Recommend) receiver).getHeads();
    }

    @Override
    public String b() {
        return "heads";
    }

    @Override
    public String c() {
        return "getHeads()Ljava/util/List;";
    }

    @Override
    public c.f.c_2 a() {
        return c.d.b.p.a(Recommend.class);
    }
}
