package cn.com.nd.mzorkbox.loader;

import c.d.b.j;

import cn.com.nd.mzorkbox.api.ApiResponse;
import cn.com.nd.mzorkbox.api.ApiResponseHandler;
import cn.com.nd.mzorkbox.rx.ErrorHandler;
import cn.com.nd.mzorkbox.rx.MultiRealmSaver;
import cn.com.nd.mzorkbox.rx.RealmCollectionSaver;
import cn.com.nd.mzorkbox.rx.RealmObjectSaver;

import io.a.h_2;
import io.realm.bm;
import io.realm.bn;

import java.util.List;

public final class ObservableExtensionsKt {

    /**
     * Mask form: bit 1 replaces error and bit 2 replaces success with callbacks that do nothing.
     * With i = 3, both arguments are ignored.
     */
    public static io.a.b.b_2 subscribeResult(h_2 $receiver, c.d.a.b_2 error,
            c.d.a.b_2 success, int i, Object obj) {
        if ((i & 1) != 0) {
            error = (c.d.a.b_2) new c.d.a.b_2() {
                public Object a(Object obj) {
                    Throwable it = (Throwable) obj;
                    j.b(it, "it");

                    return c.f_2.a;
                }
            };
        }

        if ((i & 2) != 0) {
            success = (c.d.a.b_2) new c.d.a.b_2() {
                public Object a(Object obj) {
                    return c.f_2.a;
                }
            };
        }

        return subscribeResult($receiver, error, success);
    }

    public static final <T> io.a.b.b_2 subscribeResult(h_2<ApiResponse<T>> $receiver, c.d.a.b_2<? super Throwable, c.f_2> error, c.d.a.b_2<? super T, c.f_2> success) {
        j.b($receiver, "$receiver");
        j.b(error, "error");
        j.b(success, "success");

        // Mask 4 makes complete a no-op. The argument order changes here: success comes before
        // error.
        return subscribeAll(unpackResponse($receiver), success, error, null, 4, null);
    }

    /**
     * Bits 1, 2 and 4 replace success, error and complete with no-ops. For example, i = 4 keeps
     * the given success and error.
     */
    public static io.a.b.b_2 subscribeAll(h_2 $receiver, c.d.a.b_2 success, c.d.a.b_2 error, c.d.a.a_2 complete, int i, Object obj) {

        if ((i & 1) != 0) {
            success = (c.d.a.b_2) new c.d.a.b_2() {
                public Object a(Object obj) {

                    return c.f_2.a;
                }
            };
        }

        if ((i & 2) != 0) {
            error = (c.d.a.b_2) new c.d.a.b_2() {
                public Object a(Object obj) {
                    Throwable it = (Throwable) obj;
                    j.b(it, "it");
                    return c.f_2.a;
                }
            };
        }

        if ((i & 4) != 0) {
            complete = (c.d.a.a_2) new c.d.a.a_2() {
                public Object d_() {
                    return c.f_2.a;
                }
            };
        }

        return subscribeAll($receiver, success, error, complete);
    }

    public static final <T> io.a.b.b_2 subscribeAll(h_2<T> $receiver, c.d.a.b_2<? super T, c.f_2>
            success, c.d.a.b_2<? super Throwable, c.f_2> error, c.d.a.a_2<c.f_2> complete) {
        j.b($receiver, "$receiver");
        j.b(success, "success");
        j.b(error, "error");
        j.b(complete, "complete");

        // Only the error consumer goes through ErrorHandler.create. Success and complete are
        // wrapped directly.
        io.a.b.b_2 disposable =  $receiver.a((io.a.d.e_2) new ConsumerWrapper((c.d.a.b_2)
                        success), (io.a.d.e_2) ErrorHandler.create((io.a.d.e_2) new ConsumerWrapper((c.d.a.b_2) error)),
                (io.a.d.a_2) new ActionWrapper((c.d.a.a_2) complete));
        j.a(disposable, "subscribe(Consumer(succe\u2026rror)), Action(complete))");
        return disposable;
    }

    public static final <T> h_2<T> unpackResponse(h_2<ApiResponse<T>> receiver) {
        j.b(receiver, "$receiver");

        // A fresh handler from ApiResponseHandler.companion is built on every call.
        h_2 observable = receiver.b((io.a.d.f_2) ApiResponseHandler.companion.newInstance());
        j.a(observable, "map(ResponseUnPacker.newInstance())");
        return observable;
    }

    public static final <T, U extends bn> h_2<T> saveFields(h_2<T> receiver, c.d.a.b_2<? super T, ? extends List<? extends U>> extract) {
        j.b(receiver, "$receiver");
        j.b(extract, "extract");

        // The single extractor is put in a one-element array, so it reaches the same
        // MultiRealmSaver path as the varargs overload.
        c.d.a.b_2[] extractArray = new c.d.a.b_2[]{(c.d.a.b_2) extract};

        h_2 observable = receiver.b((io.a.d.e_2) new MultiRealmSaver((c.d.a.b_2[])
                extractArray));
        j.a(observable, "doOnNext(InsertOrUpdateField(arrayOf(extract)))");
        return observable;
    }

    public static final <T, U extends bn> h_2<T> unpackResponse(h_2<ApiResponse<T>> receiver,Class<U> c) {
        j.b(receiver, "$receiver");
        j.b(c, "c");

        // Same as the overload above, but the handler is built with c.
        h_2 observable = receiver.b((io.a.d.f_2) ApiResponseHandler.companion.newInstance(c));
        j.a(observable, "map(ResponseUnPacker.newInstance(c))");
        return observable;
    }

    /**
     * The extractors array is handed on as given. A call with no extractors passes an empty array.
     */
    public static final <T> h_2<T> saveFields(h_2<T> receiver,c.d.a.b_2<? super T, ? extends List<? extends bm>>... extractors) {
        j.b(receiver, "$receiver");
        j.b(extractors, "extractors");

        h_2 observable = receiver.b((io.a.d.e_2) new MultiRealmSaver((c.d.a.b_2[]) extractors));
        j.a(observable, "doOnNext(InsertOrUpdateField(extractors))");
        return observable;
    }

    public static final <T extends bn> h_2<T> saveSingle(h_2<T> receiver) {
        j.b(receiver, "$receiver");

        // A new saver comes from RealmObjectSaver.create() for each stream built.
        h_2 observable = receiver.b((io.a.d.e_2) RealmObjectSaver.create());
        j.a(observable, "doOnNext(InsertOrUpdateSingle.newInstance())");
        return observable;
    }

    public static final <T extends bn> h_2<List<T>> saveCollection(h_2<List<T>> receiver)
    {
        j.b(receiver, "$receiver");

        // A new saver comes from RealmCollectionSaver.create() for each stream built.
        h_2 observable = receiver.b((io.a.d.e_2) RealmCollectionSaver.create());
        j.a(observable, "doOnNext(InsertOrUpdateCollection.newInstance())");
        return observable;
    }
}
