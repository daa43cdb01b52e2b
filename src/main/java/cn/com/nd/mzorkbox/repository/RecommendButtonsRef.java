package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Property reference for Recommend buttons that reads through getButtons(). The name and signature
 * strings must match that getter.
 */
final class RecommendButtonsRef extends c.d.b.m {
    public static final c.f.f_2 BUTTONS = new RecommendButtonsRef();

    @Override
    public Object b(Object receiver) {
        return ((Recommend) receiver).getButtons();
    }

    @Override
    public String b() {
        return "buttons";
    }

    @Override
    public String c() {
        return "getButtons()Ljava/util/List;";
    }

    @Override
    public c.f.c_2 a() {
        return c.d.b.p.a(Recommend.class);
    }
}
