/*
 * Converts sizes given against a 1024-unit design width into pixels, and reads screen width and
 * height from a Context's display metrics.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.util.DisplayMetrics;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.R;

public final class ScreenUtils {

    private ScreenUtils() {
        instance = this;
    }

    static { new ScreenUtils(); }

    public static ScreenUtils instance;

    public int scale(int size) {
        // Reads resources through App.instance, not a passed Context. Example: if the dimension
        // resolves to 2048 px, scale(100) gives 2048 * 100 / 1024.0 = 200, and the cast truncates
        // any fraction.
        int standardWidth = App.instance.getResources().getDimensionPixelSize(R.dimen.const_1024dp);
        return (int) (standardWidth * size / 1024.0F);
    }

    public DisplayMetrics getDisplayMetrics2(Context c) {
        DisplayMetrics it = c.getResources().getDisplayMetrics();
        return it;
    }

    public int getScreenWidth(Context c) {
        return getDisplayMetrics2(c).widthPixels;
    }

    public int getScreenHeight(Context c) {
        return getDisplayMetrics2(c).heightPixels;
    }
}
