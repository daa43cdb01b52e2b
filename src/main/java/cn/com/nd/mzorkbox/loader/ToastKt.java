/*
 * Shows a Toast for either a string resource id or a CharSequence.
 */
package cn.com.nd.mzorkbox.loader;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastKt {

    public static void showToast(Context $receiver, int text, int duration, int i,
            Object obj) {
        // Bit 2 of i resets duration to 0, which is Toast.LENGTH_SHORT; text is never given a
        // default.
        if ((i & 2) != 0) {
            duration = 0;
        }
        showToast($receiver, text, duration);
    }

    public static final void showToast(Context $receiver, int text, int duration) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        // Toast.makeText needs a thread with a Looper, such as the main thread.
        Toast.makeText($receiver, text, duration).show();
    }

    public static void showToast(Context $receiver, CharSequence text, int duration,
            int i, Object obj) {
        // Applies the same duration default to the CharSequence form.
        if ((i & 2) != 0) {
            duration = 0;
        }
        showToast($receiver, text, duration);
    }

    public static final void showToast(Context $receiver, CharSequence text, int duration) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");

        Toast.makeText($receiver, text, duration).show();
    }
}
