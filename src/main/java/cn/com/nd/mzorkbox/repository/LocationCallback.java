/*
 * Receives each location result from the location client and broadcasts it on the app event bus.
 * On success it hands the result to LocationHelper for storing and uploading; failures are only
 * logged.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.LocationEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationCallback implements AMapLocationListener {

    static final LocationCallback INSTANCE = new LocationCallback();

    LocationCallback() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Posted before the error check, so subscribers also receive failed results and must check
        // the error code themselves.
        EventBus.INSTANCE.post((AppEvent) new LocationEvent(aMapLocation));
        // Only a zero error code counts as a fix to keep and upload.
        if (aMapLocation.getErrorCode() == 0) {
            LocationHelper.access$uploadLocation(LocationHelper.instance, aMapLocation);
            DebugLog.instance.debug("LocationAltitude=", "" + String.valueOf(aMapLocation.getAltitude()));
            DebugLog.instance.debug("LocationLongitude=", "" + String.valueOf(aMapLocation.getLongitude()));
            DebugLog.instance.debug("LocationLatitude=", "" + String.valueOf(aMapLocation.getLatitude()));
        } else {
            String message = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            DebugLog.instance.info("AmapErr", message);
        }
    }

}
