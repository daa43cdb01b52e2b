/*
 * Gives subclasses a threshold fixed at construction, a regex test on single lines and a slot for
 * the last matching entry, which onMatched overwrites on each call.
 */
package com.pelsator;

import android.content.Context;

import java.util.List;
import java.util.regex.Pattern;

/** Base of the trace collectors: a subclass reads its traces and says when it runs; lines are matched against entries. */
public abstract class CrashCollector {
    protected final int storageThreshold;
    /** The entry whose pattern matched last. */
    protected ThreadEntry matchedEntry;

    protected CrashCollector(int storageThreshold) {
        this.storageThreshold = storageThreshold;
    }

    protected abstract String readTraces(List<ThreadEntry> entries);

    protected abstract boolean shouldRun(Context context);

    /** True when the line contains a match of the pattern (a regular expression). */
    protected boolean matchesLine(String pattern, String line) {
        // find looks for the pattern anywhere in the line, so "main" matches a whole stack line; a
        // malformed pattern throws PatternSyntaxException.
        return pattern != null && line != null && Pattern.compile(pattern).matcher(line).find();
    }

    protected void onMatched(ThreadEntry entry) {
        this.matchedEntry = entry;
    }
}
