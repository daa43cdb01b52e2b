/*
 * Event carrying one integer position, fixed at construction and read through getPosition.
 */
package cn.com.nd.mzorkbox.event;

public final class PositionEvent implements AppEvent
{
    private final int position;
    public PositionEvent(int position) {
        this.position = position;
    }
    public final int getPosition() {
        return position;
    }

}
