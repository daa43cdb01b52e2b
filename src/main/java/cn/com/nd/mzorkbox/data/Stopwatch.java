package cn.com.nd.mzorkbox.data;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 秒表 用于记录耗时操作的时间消耗。
 */
public final class Stopwatch {

    private Stopwatch() {
        instance = this;
        startTimes = new ConcurrentHashMap<>();
    }

    static { new Stopwatch(); }

    public static Stopwatch instance;

    /**
     * Keys are matched by equals/hashCode. ConcurrentHashMap rejects null, so a null key throws
     * NullPointerException.
     */
    private static ConcurrentHashMap<Object, Long> startTimes; // set by the constructor in the static block above; an "= null" here would run after it

    /**
     * 返回该标志上一次记录到现在的耗时（毫秒），并从现在重新开始计时。
     * @param o 秒表的标志
     * @return 耗时毫秒数，首次记录时为0
     */
    public final long lap(Object o) {
        Long start;
        long nowMillis;
        // The first call for a key only stores the start time and returns 0. Later calls return
        // the time since the previous call and restart from now.
        if (startTimes.containsKey(o)) {
            start = startTimes.get(o);
            nowMillis = System.currentTimeMillis();
            startTimes.put(o, nowMillis);
            // The key's toString is used as the log tag.
            DebugLog.instance.info(o.toString(), String.valueOf(nowMillis - start));
            return nowMillis - start;
        }
        startTimes.put(o, System.currentTimeMillis());
        return 0L;
    }

    /**
     * 停止该标志的秒表并移除记录。
     * @param o 秒表的标志
     * @return 上一次记录到现在的耗时毫秒数，未开始计时时为0
     */
    public final long stop(Object o) {
        Long start;
        long nowMillis;
        if (startTimes.containsKey(o)) {
            start = startTimes.get(o);
            nowMillis = System.currentTimeMillis();
            // Removing the key means a later lap on the same key starts fresh and returns 0.
            startTimes.remove(o);
            DebugLog.instance.info(o.toString(), String.valueOf(nowMillis - start));
            return nowMillis - start;
        }
        return 0L;
    }
}
