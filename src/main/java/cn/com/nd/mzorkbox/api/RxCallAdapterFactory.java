/*
 * Adapts Retrofit calls that return Observable by wrapping the next adapter in line and adding
 * observeOn with the scheduler given at construction.
 */
package cn.com.nd.mzorkbox.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Sits before RxJava2CallAdapterFactory: takes the Observable that factory makes (subscribed on
 * its scheduler) and has it delivered on the given scheduler, so callers get results there.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    private final Scheduler scheduler;

    public RxCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so any other return
        // type goes to the next factory.
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        // nextCallAdapter skips this factory and the ones before it, so this factory must be
        // registered before the adapter it wraps.
        final CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                // The delegate's response type is reported so that Retrofit picks a converter for
                // the body type.
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return ((Observable<?>) delegate.adapt(call)).observeOn(scheduler);
            }
        };
    }
}
