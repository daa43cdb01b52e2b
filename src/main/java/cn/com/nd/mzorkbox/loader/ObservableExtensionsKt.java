/*
 * Static helpers for RxJava pipelines over API responses. unpackResponse maps each ApiResponse
 * through a ResponseMapper. The save helpers attach Realm writes as doOnNext side effects, so
 * items pass through unchanged. subscribeAll and subscribeResult subscribe with plain callbacks,
 * and subscribeResult chains unpacking and subscribing. Callbacks are wrapped in ConsumerWrapper
 * and ActionWrapper, and the error consumer is also passed through ErrorHandler.create. The
 * overloads that take an int mask fill in no-op callbacks for each set bit, then delegate.
 */
package cn.com.nd.mzorkbox.loader;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.api.ApiResponse;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.MultiRealmSaver;
import cn.com.nd.mzorkbox.rx.RealmCollectionSaver;
import cn.com.nd.mzorkbox.rx.RealmObjectSaver;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import io.reactivex.Observable;
import io.realm.RealmModel;
import io.realm.RealmObject;

import java.util.List;

public final class ObservableExtensionsKt {

    /**
     * Bit 1 replaces error with a callback that ignores the throwable, and bit 2 replaces success
     * with one that ignores the value. For example, i = 3 subscribes with both no-ops, while i = 0
     * keeps both arguments.
     */
    public static io.reactivex.disposables.Disposable subscribeResult(Observable $receiver, kotlin.jvm.functions.Function1 error,
            kotlin.jvm.functions.Function1 success, int i, Object obj) {
        if ((i & 1) != 0) {
            error = (kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
                public Object invoke(Object obj) {
                    Throwable it = (Throwable) obj;
                    Intrinsics.checkParameterIsNotNull(it, "it");

                    return kotlin.Unit.INSTANCE;
                }
            };
        }

        if ((i & 2) != 0) {
            success = (kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
                public Object invoke(Object obj) {
                    return kotlin.Unit.INSTANCE;
                }
            };
        }

        return subscribeResult($receiver, error, success);
    }

    /**
     * Unpacks, then subscribes through the mask overload with 4. Only bit 4 is set, so the null
     * complete becomes a no-op while success and error are kept.
     */
    public static final <T> io.reactivex.disposables.Disposable subscribeResult(Observable<ApiResponse<T>> $receiver, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> error, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> success) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(error, "error");
        Intrinsics.checkParameterIsNotNull(success, "success");

        return subscribeAll(unpackResponse($receiver), success, error, null, 4, null);
    }

    /**
     * Bits 1, 2 and 4 replace success, error and complete with no-ops. The error no-op still
     * rejects a null throwable.
     */
    public static io.reactivex.disposables.Disposable subscribeAll(Observable $receiver, kotlin.jvm.functions.Function1 success, kotlin.jvm.functions.Function1 error, kotlin.jvm.functions.Function0 complete, int i, Object obj) {

        if ((i & 1) != 0) {
            success = (kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
                public Object invoke(Object obj) {

                    return kotlin.Unit.INSTANCE;
                }
            };
        }

        if ((i & 2) != 0) {
            error = (kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
                public Object invoke(Object obj) {
                    Throwable it = (Throwable) obj;
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return kotlin.Unit.INSTANCE;
                }
            };
        }

        if ((i & 4) != 0) {
            complete = (kotlin.jvm.functions.Function0) new kotlin.jvm.functions.Function0() {
                public Object invoke() {
                    return kotlin.Unit.INSTANCE;
                }
            };
        }

        return subscribeAll($receiver, success, error, complete);
    }

    public static final <T> io.reactivex.disposables.Disposable subscribeAll(Observable<T> $receiver, kotlin.jvm.functions.Function1<? super T, kotlin.Unit>
            success, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> error, kotlin.jvm.functions.Function0<kotlin.Unit> complete) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(error, "error");
        Intrinsics.checkParameterIsNotNull(complete, "complete");

        // The error consumer is handed to ErrorHandler.create, and RxJava calls the Consumer it
        // returns on error. The returned Disposable is the caller's handle for ending the
        // subscription.
        io.reactivex.disposables.Disposable disposable =  $receiver.subscribe((io.reactivex.functions.Consumer) new ConsumerWrapper((kotlin.jvm.functions.Function1)
                        success), (io.reactivex.functions.Consumer) ErrorHandler.create((io.reactivex.functions.Consumer) new ConsumerWrapper((kotlin.jvm.functions.Function1) error)),
                (io.reactivex.functions.Action) new ActionWrapper((kotlin.jvm.functions.Function0) complete));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "subscribe(Consumer(succe\u2026rror)), Action(complete))");
        return disposable;
    }

    public static final <T> Observable<T> unpackResponse(Observable<ApiResponse<T>> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        // A fresh mapper from ResponseMapper.create is built on every call.
        Observable observable = receiver.map((io.reactivex.functions.Function) ResponseMapper.create());
        Intrinsics.checkExpressionValueIsNotNull(observable, "map(ResponseUnPacker.newInstance())");
        return observable;
    }

    /**
     * Wraps the single extractor in a one-element array so it can use the same MultiRealmSaver as
     * the varargs overload. Each item reaches the saver before it moves downstream.
     */
    public static final <T, U extends RealmObject> Observable<T> saveFields(Observable<T> receiver, kotlin.jvm.functions.Function1<? super T, ? extends List<? extends U>> extract) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(extract, "extract");

        kotlin.jvm.functions.Function1[] extractArray = new kotlin.jvm.functions.Function1[]{(kotlin.jvm.functions.Function1) extract};

        Observable observable = receiver.doOnNext((io.reactivex.functions.Consumer) new MultiRealmSaver((kotlin.jvm.functions.Function1[])
                extractArray));
        Intrinsics.checkExpressionValueIsNotNull(observable, "doOnNext(InsertOrUpdateField(arrayOf(extract)))");
        return observable;
    }

    /**
     * Works like the one-argument unpackResponse, but builds the mapper from class c.
     */
    public static final <T, U extends RealmObject> Observable<T> unpackResponse(Observable<ApiResponse<T>> receiver,Class<U> c) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(c, "c");

        Observable observable = receiver.map((io.reactivex.functions.Function) ResponseMapper.create(c));
        Intrinsics.checkExpressionValueIsNotNull(observable, "map(ResponseUnPacker.newInstance(c))");
        return observable;
    }

    /**
     * Each extractor pulls a list of Realm models out of an item, and all extractors share one
     * MultiRealmSaver per call. If the saver throws, doOnNext turns that into onError and the item
     * is not emitted.
     */
    public static final <T> Observable<T> saveFields(Observable<T> receiver,kotlin.jvm.functions.Function1<? super T, ? extends List<? extends RealmModel>>... extractors) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(extractors, "extractors");

        Observable observable = receiver.doOnNext((io.reactivex.functions.Consumer) new MultiRealmSaver((kotlin.jvm.functions.Function1[]) extractors));
        Intrinsics.checkExpressionValueIsNotNull(observable, "doOnNext(InsertOrUpdateField(extractors))");
        return observable;
    }

    /**
     * Passes each emitted object to the consumer from RealmObjectSaver.create, then emits it
     * unchanged.
     */
    public static final <T extends RealmObject> Observable<T> saveSingle(Observable<T> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        Observable observable = receiver.doOnNext((io.reactivex.functions.Consumer) RealmObjectSaver.create());
        Intrinsics.checkExpressionValueIsNotNull(observable, "doOnNext(InsertOrUpdateSingle.newInstance())");
        return observable;
    }

    /**
     * Same as saveSingle for lists: the whole list reaches the collection saver as one item.
     */
    public static final <T extends RealmObject> Observable<List<T>> saveCollection(Observable<List<T>> receiver)
    {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        Observable observable = receiver.doOnNext((io.reactivex.functions.Consumer) RealmCollectionSaver.create());
        Intrinsics.checkExpressionValueIsNotNull(observable, "doOnNext(InsertOrUpdateCollection.newInstance())");
        return observable;
    }
}
