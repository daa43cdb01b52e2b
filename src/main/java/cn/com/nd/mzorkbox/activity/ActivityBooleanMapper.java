package cn.com.nd.mzorkbox.activity;

import com.c.a.b_2;
import io.a.d.f_2;

/**
 * Keeps the activity and target so each call can pass both to MainActivity.handleBooleanResult.
 */
final class ActivityBooleanMapper implements f_2 {
    private final MainActivity activity;
    private final b_2 target;

    private ActivityBooleanMapper(MainActivity activity, b_2 target) {
        this.activity = activity;
        this.target = target;
    }

    public static f_2 create(MainActivity activity, b_2 target) {
        return new ActivityBooleanMapper(activity, target);
    }

    @Override
    public Object a(Object o) throws Exception {
        // Any input that is not a Boolean throws ClassCastException here.
        return MainActivity.handleBooleanResult(activity, target, (Boolean) o);
     }
}
