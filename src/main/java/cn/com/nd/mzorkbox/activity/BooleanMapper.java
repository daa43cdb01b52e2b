package cn.com.nd.mzorkbox.activity;

import com.c.a.b_2;
import io.a.d.f_2;

/**
 * Keeps only the target and no activity, so each call depends only on the target and the value.
 */
final class BooleanMapper implements f_2 {
    private final b_2 target;

    private BooleanMapper(b_2 target) {
        this.target = target;
    }

    public static f_2 create(b_2 target) {
        return new BooleanMapper(target);
    }

    @Override
    public Object a(Object o) throws Exception {
        return MainActivity.handleBooleanTarget(target, (Boolean) o);
     }
}
