/*
 * Each function is a one-line pass-through to a same-named static method, with the receiver passed
 * first. All behaviour lives in those classes; only the Kotlin default arguments are added here,
 * as empty lambdas for callbacks and Toast.LENGTH_SHORT for toasts. For example, subscribeResult {
 * data -> show(data) } fills onSuccess and leaves onError empty.
 */
package cn.com.nd.mzorkbox.loader

import android.content.Context
import android.widget.Toast
import cn.com.nd.mzorkbox.api.ApiResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.realm.RealmModel
import io.realm.RealmResults

/*
 * The Kotlin face of the loader helpers that .kt files import as extensions; each one runs the
 * Java facade beside it (ObservableExtensionsKt, RealmObservableKt, ToastKt).
 */

/** Unpacks each ApiResponse (codes 0 and 10 give the data, any other code an ApiException). */
fun <T> Observable<ApiResponse<T>>.unpackResponse(): Observable<T> = ObservableExtensionsKt.unpackResponse(this)

/** Subscribes; errors go through ErrorHandler after onError. */
fun <T> Observable<T>.subscribeAll(onNext: (T) -> Unit = {}, onError: (Throwable) -> Unit = {},
                                   onComplete: () -> Unit = {}): Disposable =
        ObservableExtensionsKt.subscribeAll(this, onNext, onError, onComplete)

/** Unpacks the response, then subscribes like subscribeAll. */
fun <T> Observable<ApiResponse<T>>.subscribeResult(onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable =
        ObservableExtensionsKt.subscribeResult(this, onError, onSuccess)

/** Emits the results now and again after each change, until disposed. */
fun <E : RealmModel> RealmResults<E>.asObservable(): Observable<RealmResults<E>> = RealmObservableKt.asObservable(this)

/**
 * The receiver may be null and is passed to ToastKt.showToast unchanged.
 */
fun Context?.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = ToastKt.showToast(this, text, duration)

/**
 * Overload for a string resource id; Kotlin picks it when text is an Int.
 */
fun Context?.showToast(text: Int, duration: Int = Toast.LENGTH_SHORT) = ToastKt.showToast(this, text, duration)
