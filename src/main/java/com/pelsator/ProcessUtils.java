/*
 * Finds the current process among the running app processes by pid and compares its name with the
 * package name.
 */
package com.pelsator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Tells the app's processes apart: 1 = the main process (named after the package), 2 = any other, 0 = unknown. */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static int getProcessType(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, a null list or a pid absent from the list all fall through to 0.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // A secondary process such as "com.example:push" has a different name and
                    // gives 2.
                    return context.getPackageName().equals(info.processName) ? 1 : 2;
                }
            }
        }
        return 0;
    }
}
