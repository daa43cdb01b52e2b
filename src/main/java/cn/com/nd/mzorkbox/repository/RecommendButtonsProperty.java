package cn.com.nd.mzorkbox.repository;

import c.d.b.m;
import c.d.b.p;
import c.f.c_2;
import c.f.f_2;
import cn.com.nd.mzorkbox.pojo.Recommend;

/**
 * Describes the buttons getter of Recommend. b() and c() must match that getter's name and JVM
 * signature if it changes.
 */
final class RecommendButtonsProperty extends m {
    public static final f_2 PROPERTY = new RecommendButtonsProperty();

    RecommendButtonsProperty() {
    }

    @Override
    public c_2 a() {
        return p.a(Recommend.class);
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
    public Object b(Object obj) {
        return ((Recommend) obj).getButtons();
    }
}
