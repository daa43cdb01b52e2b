/*
 * Holds one location client set up for one-shot fixes and remembers the last successful fix. init
 * must run before startLocation, which would otherwise hit a null client. Each start yields one
 * result to LocationCallback, which calls uploadLocation through the static accessor.
 */
package cn.com.nd.mzorkbox.repository;

import android.content.Context;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.UserPosition;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public final class LocationHelper {
    private static AMapLocationClient locationClient;
    private static AMapLocation lastLocation;
    public static LocationHelper instance;

    /**
     * Null until the first successful fix arrives.
     */
    public final AMapLocation getLastLocation() {
        return lastLocation;
    }

    public final void init(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(LocationCallback.INSTANCE);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // In one-shot mode each startLocation produces a single result, so callers repeat it to
        // refresh.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
    }

    public final void startLocation() {
        locationClient.startLocation();
    }

    private final void uploadLocation(AMapLocation location) {
        lastLocation = location;
        UserPosition position = new UserPosition(location.getCountry(), location.getProvince(), location.getCity(), location.getCityCode(), location.getLatitude(), location.getLongitude());
        // The server reply is discarded, and the last location is stored before the upload
        // whatever its outcome.
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.sendPosition(position), null, UnitBlock.INSTANCE, 1, null);
    }

    private LocationHelper() {

        instance = this;

    }

    static {
        instance = null;
        new LocationHelper();
    }

    public static final void access$uploadLocation(LocationHelper h, AMapLocation location) {
        h.uploadLocation(location);
    }

}
