/*
 * Event naming an area and a server as strings. The constructor rejects null for either, so
 * getArea and getServer never return null.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.Intrinsics;

public final class ServerEvent implements AppEvent
{
    private final String area;
    private final String server;

    public ServerEvent(String area, String server)
    {
        Intrinsics.checkParameterIsNotNull(area, "area");
        Intrinsics.checkParameterIsNotNull(server, "server");
        this.area = area;
        this.server = server;
    }

    public final String getArea()
    {
        return this.area;
    }

    public final String getServer()
    {
        return this.server;
    }
}
