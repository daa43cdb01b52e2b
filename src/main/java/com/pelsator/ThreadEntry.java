/*
 * Immutable holder whose pattern is handed to CrashCollector.matchesLine and recorded by onMatched
 * when it hits.
 */
package com.pelsator;

/** A thread stack line to look for: its pattern is a regular expression. */
public class ThreadEntry {
    private final String pattern;

    public ThreadEntry(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
