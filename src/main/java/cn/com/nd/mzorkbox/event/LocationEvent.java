package cn.com.nd.mzorkbox.event;

import com.amap.api.location.AMapLocation;

import c.d.b.j;

/**
 * Holds the given location reference as passed; the field never changes afterwards.
 */
public final class LocationEvent implements AppEvent
{
    private final AMapLocation location;

    public LocationEvent(AMapLocation location)
    {
        j.b(location, "location");
        this.location = location;
    }

    public final AMapLocation getLocation()
    {
        return this.location;
    }
}
