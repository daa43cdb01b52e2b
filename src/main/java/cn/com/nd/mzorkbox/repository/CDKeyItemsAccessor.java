package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.CDKeyResponse;

final class CDKeyItemsAccessor extends c.d.b.o {
    public static final c.f.h INSTANCE = new CDKeyItemsAccessor();

    @Override
    public final c.f.c_2 a() {
        return c.d.b.p.a(CDKeyResponse.class);
    }

    @Override
    public final Object b(Object obj) {
        // Throws ClassCastException unless given a CDKeyResponse.
        return ((CDKeyResponse) obj).getItems();
    }

    @Override
    public final String b() {
        return "items";
    }

    /**
     * JVM descriptor of CDKeyResponse.getItems; must change with that getter.
     */
    @Override
    public final String c() {
        return "getItems()Ljava/util/List;";
    }
}
