/*
 * Provides one app-wide bus over a PublishSubject. post pushes an event only to current
 * subscribers, so earlier events are never replayed, and ofType filters the stream to a single
 * event class.
 */
package cn.com.nd.mzorkbox.rx;

import io.reactivex.Observable;

import cn.com.nd.mzorkbox.event.AppEvent;

public enum EventBus {

    INSTANCE;

    private final io.reactivex.subjects.PublishSubject<Object> bus = io.reactivex.subjects.PublishSubject.create();

    public final <T> Observable<T> ofType(Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        return observable;
    }

    public final void post(AppEvent event) {
        bus.onNext(event);
    }
}
