/*
 * Event carrying one boolean, fixed at construction and read through getFlag.
 */
package cn.com.nd.mzorkbox.event;

public final class FlagEvent implements AppEvent {
    private final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
