package cn.com.nd.mzorkbox.activity;

import io.a.d.f_2;

final class ArrayMapper implements f_2 {
    private static final ArrayMapper INSTANCE = new ArrayMapper();

    private ArrayMapper() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) throws Exception {
        // The input must be an Object array. A primitive array such as int[] fails this cast.
        return MainActivity.combineArray((Object[]) o);
    }
}
