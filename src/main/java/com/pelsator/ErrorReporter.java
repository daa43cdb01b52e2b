/*
 * Writes a warning with log tag "pelsator", the message tag.where such as "alg.getA", and the
 * stack trace.
 */
package com.pelsator;

import android.util.Log;

/** Reports an error caught inside the collectors; tag and where name the caller (e.g. "alg", "getA"). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, String tag, String where) {
        Log.w("pelsator", tag + "." + where, error);
    }
}
