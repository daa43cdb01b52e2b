/*
 * Formats a past epoch time in seconds as a Chinese relative label: under a minute gives 刚刚, then
 * whole minutes, then whole hours. From 24 hours on, timeAgo and timeAgoShort print a date, while
 * timeAgoMonths counts days and then months. All three share one cascade of truncating integer
 * divisions by 60, 60 and then 24.
 */
package cn.com.nd.mzorkbox.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RelativeTime {

    private RelativeTime() {
        instance = this;
        SECONDS_UNIT = 1;
        SIX_UNIT = 6;
    }

    static { new RelativeTime(); }

    public static RelativeTime instance;

    /**
     * No initializers here: the values set by the constructor in the static block would otherwise
     * be overwritten, and SIX_UNIT * 10, which is 60, is used as a divisor below.
     */
    private static int SECONDS_UNIT;
    private static int SIX_UNIT;

    public final long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public final String timeAgo(long epoch) {
        long now = System.currentTimeMillis() / 1000L;
        // A future epoch gives a negative diff, which falls under 60 and yields 刚刚. Example: a
        // diff of 3700 s becomes 61 minutes, fails the under-60 test, and 61 / 60 gives 1小时前.
        long diff = now - epoch;
        if (diff < SIX_UNIT * 10) {
            return "刚刚";
        } else {
            diff /= SIX_UNIT * 10;
            if (diff < SIX_UNIT * 10) {
                return diff + "分钟前";
            } else {
                diff /= SIX_UNIT * 10;
                if (diff < 24) {
                    return diff + "小时前";
                } else {
                    // Uses the device's default locale and time zone, so the same epoch can print
                    // a different day on another device.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = new Date(1000L * epoch);
                    return format.format(date);
                }
            }
        }
    }

    public final String timeAgoShort(long epoch) {
        long now = System.currentTimeMillis() / 1000L;
        long diff = now - epoch;
        if (diff < SIX_UNIT * 10) {
            return "刚刚";
        } else {
            diff /= SIX_UNIT * 10;
            if (diff < SIX_UNIT * 10) {
                return diff + "分钟前";
            } else {
                diff /= SIX_UNIT * 10;
                if (diff < 24) {
                    return diff + "小时前";
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
                    Date date = new Date(1000L * epoch);
                    return format.format(date);
                }
            }
        }
    }

    public final String timeAgoMonths(long epoch) {
        long now = System.currentTimeMillis() / 1000L;
        long diff = now - epoch;
        if (diff < SIX_UNIT * 10) {
            return "刚刚";
        } else {
            diff /= SIX_UNIT * 10;
            if (diff < SIX_UNIT * 10) {
                return diff + "分钟前";
            } else {
                diff /= SIX_UNIT * 10;
                if (diff < 24) {
                    return diff + "小时前";
                } else {
                    diff /= 24;
                    if (diff < 30) {
                        return diff + "天前";
                    } else {
                        // Months are counted as 30 days; for example, 400 days gives 13, which is
                        // not under 12, so 停更 is returned.
                        diff /= 30;
                        return diff < 12 ? diff + "月前" : "停更";
                    }
                }
            }
        }
    }
}
