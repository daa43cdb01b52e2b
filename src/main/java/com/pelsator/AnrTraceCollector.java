/*
 * Scans /data/anr/traces.txt for the main thread's stack, keeping the latest ten lines in a ring
 * buffer until a line matches a ThreadEntry pattern, then storing a few more. On a match
 * readTraces returns the buffer joined oldest first, otherwise null. shouldRun allows at most one
 * run per class load, only in process type 1, gated by a persisted GuardState.
 */
package com.pelsator;

import android.content.Context;
import android.os.Looper;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AnrTraceCollector extends CrashCollector {
    private static boolean firstRun;
    // Ring buffer holding the last 10 collected trace lines
    private String[] lines;
    private int index;
    private boolean found;
    private int extraLines;

    protected AnrTraceCollector(int storageThreshold) {
        super(storageThreshold);
        this.lines = new String[10];
        this.index = 0;
        this.found = false;
        this.extraLines = 0;
    }

    /**
     * Appends slots index to 9 and then 0 to index-1, so a wrapped buffer comes out oldest first;
     * with index 3 the order is 3 to 9, then 0 to 2, and lines are joined with no separator.
     */
    private String joinLines() {
        StringBuilder builder = new StringBuilder();

        try {
            int endIndex = this.index;

            int i;
            for (i = this.index; i < 10 && i <= 9; ++i) {
                builder.append(this.lines[i]);
            }

            for (i = 0; i < endIndex; ++i) {
                builder.append(this.lines[i]);
            }
        } catch (Throwable ignore) {
            ErrorReporter.report(ignore, "alg", "gLI");
        }

        return builder.toString();
    }

    @Override
    protected final String readTraces(List<ThreadEntry> entries) {
        TraceReader reader = null;
        InputStream inputStream = null;

        String result = null;

        try {
            File readTraces = new File("/data/anr/traces.txt");
            if (!readTraces.exists()) {
                return null;
            }

            inputStream = new FileInputStream(readTraces);
            // Above 1024000 available bytes the excess is skipped, so 1,500,000 available skips
            // 476,000 and leaves the last 1,024,000.
            int available = inputStream.available();
            // Only the tail of a large trace file is read
            if (available > 1024000) {
                long e = (long) (available - 1024000);
                inputStream.skip(e);
            }

            reader = new TraceReader(inputStream, Encodings.DEFAULT_CHARSET);
            String line = null;
            boolean foundHeader = false;

            while (true) {
                line = reader.readLine().trim();
                // A line containing pid starts a dump; untrimmed lines are then skipped up to the
                // one starting with "main", which becomes the first buffered line.
                if (line.contains("pid")) {
                    while (!line.startsWith("\"main\"")) {
                        line = reader.readLine();
                    }

                    foundHeader = true;
                }

                if (line.equals("") && foundHeader)
                    break;

                if (foundHeader) {
                    try {
                        if (this.index > 9) {
                            this.index = 0;
                        }

                        this.lines[this.index++] = line;
                    } catch (Throwable e) {
                        ErrorReporter.report(e, "alg", "aDa");
                    }

                    // The matching line leaves extraLines at 0, the next five raise it to 5, and
                    // the line after them is stored before this check breaks, so six lines follow
                    // the match.
                    if (this.extraLines == 5)
                        break;

                    if (!this.found) {
                        // onMatched runs once, for the first entry whose pattern matches the line.
                        for (ThreadEntry entry : entries) {
                            this.found = matchesLine(entry.getPattern(), line);
                            if (this.found) {
                                onMatched(entry);
                                break;
                            }
                        }
                    } else {
                        ++this.extraLines;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // dismiss
        } catch (EOFException e) {
            // dismiss
        } catch (IOException e) {
            ErrorReporter.report(e, "alg", "getA");
        } catch (Throwable e) {
            ErrorReporter.report(e, "alg", "getA");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ErrorReporter.report(e, "alg", "getA");
                } catch (Throwable e) {
                    ErrorReporter.report(e, "alg", "getA");
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorReporter.report(e, "alg", "getA");
                } catch (Throwable e) {
                    ErrorReporter.report(e, "alg", "getA");
                }
            }
        }

        if (this.found) {
            result = this.joinLines();
        }

        return result;
    }

    @Override
    protected final boolean shouldRun(Context context) {
        // firstRun is cleared before the guard check, so any later call returns false.
        if (ProcessUtils.getProcessType(context) != 1) {
            return false;
        } else if (firstRun) {
            firstRun = false;
            synchronized (Looper.getMainLooper()) {
                Guard guard = new Guard(context);
                // A missing state allows the run, an enabled one is saved as disabled and then
                // allowed, and a disabled one blocks the run.
                GuardState guardState = guard.load();

                if (guardState == null) {
                    return true;
                } else if (guardState.isEnabled()) {
                    guardState.setEnabled(false);
                    guard.save(guardState);
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    static {
        firstRun = true;
    }
}
