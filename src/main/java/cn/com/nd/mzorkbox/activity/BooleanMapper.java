/*
 * Turns a Boolean into an observable of permission results: true short-circuits to a single true,
 * and false asks the RxPermissions target for coarse location.
 */
package cn.com.nd.mzorkbox.activity;

import android.Manifest;
import io.reactivex.Observable;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Function;

final class BooleanMapper implements Function {
    private final RxPermissions target;

    private BooleanMapper(RxPermissions target) {
        this.target = target;
    }

    public static Function create(RxPermissions target) {
        return new BooleanMapper(target);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A null input throws on unboxing, and the request is made only for false, so false yields
        // the outcome of the system permission request.
        return ((Boolean) o) ? Observable.just(Boolean.valueOf(true)) : target.request(Manifest.permission.ACCESS_COARSE_LOCATION);
     }
}
