/*
 * Event wrapping an AMapLocation. The constructor rejects null, so getLocation always returns a
 * location.
 */
package cn.com.nd.mzorkbox.event;

import com.amap.api.location.AMapLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationEvent implements AppEvent
{
    private final AMapLocation location;

    public LocationEvent(AMapLocation location)
    {
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.location = location;
    }

    public final AMapLocation getLocation()
    {
        return this.location;
    }
}
