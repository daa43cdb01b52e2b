/*
 * Singleton logger whose debug and info calls take a tag and a message and discard both.
 */
package cn.com.nd.mzorkbox.data;

public final class DebugLog {

    private DebugLog() {
        instance = this;
    }

    static { new DebugLog(); }

    public static DebugLog instance;

    // 日志输出已关闭，调用不产生任何输出
    public void debug(String tag, String msg) {
    }

    public void info(String tag, String msg) {
    }
}
