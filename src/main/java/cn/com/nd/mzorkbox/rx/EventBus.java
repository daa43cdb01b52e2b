package cn.com.nd.mzorkbox.rx;

import io.a.h_2;

import cn.com.nd.mzorkbox.event.AppEvent;

/**
 * The enum singleton means one bus for the whole app. post accepts only AppEvent, while ofType
 * filters by any class.
 */
public enum EventBus {

    INSTANCE;

    private final io.a.j.b_2<Object> bus = io.a.j.b_2.i();

    public final <T> h_2<T> ofType(Class<T> eventType) {
        h_2<T> observable = bus.b(eventType);
        return observable;
    }

    public final void post(AppEvent event) {
        bus.a_(event);
    }
}
