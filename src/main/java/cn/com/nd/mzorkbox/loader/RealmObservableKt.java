/*
 * Turns a RealmResults into an Observable. It emits the results once at subscription and again on
 * each Realm change notification, until it is disposed.
 */
package cn.com.nd.mzorkbox.loader;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

public final class RealmObservableKt {

    public static final <E extends RealmModel> Observable<RealmResults<E>> asObservable(
            final RealmResults<E> results) {
        Intrinsics.checkParameterIsNotNull(results, "$receiver");

        // This block runs once per subscriber, so each subscriber attaches its own listener to the
        // shared results.
        Observable localObservable = Observable.create((ObservableOnSubscribe) new ObservableOnSubscribe() {
            public final void subscribe(final ObservableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "it");

                // The current results are emitted before the listener is attached, so a subscriber
                // gets data even if nothing ever changes.
                emitter.onNext(results);
                final kotlin.jvm.functions.Function1 onNext = (kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
                    public Object invoke(Object obj) {
                        // The notification's object is cast back to RealmResults and forwarded.
                        emitter.onNext((RealmResults) obj);
                        return kotlin.Unit.INSTANCE;
                    }
                };

                // the same wrapper instance is removed on dispose
                final RealmChangeListener listener = (RealmChangeListener) new RealmListenerWrapper
                        ((kotlin.jvm.functions.Function1) onNext);
                results.addChangeListener(listener);
                // Disposal calls removeChangeListener with the same object passed to addChangeListener. Swapping in a
                // new wrapper here would leave the first one attached.
                emitter.setCancellable((io.reactivex.functions.Cancellable) new io.reactivex.functions.Cancellable() {
                    public final void cancel() {
                        results.removeChangeListener(listener);
                    }
                });
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(localObservable, "Observable.create {\n    \u2026er(listener) })\n        }");
        return localObservable;
    }
}
