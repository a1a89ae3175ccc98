@file:Suppress("UNCHECKED_CAST")

package util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import app.core.RxExtensions

// The extension form of the RxExtensions statics, keeping the stream's element type.
fun Completable.observeOnMain(): Completable = RxExtensions.observeOnMain(this)
fun <T : Any> Maybe<T>.observeOnMain(): Maybe<T> = RxExtensions.observeOnMain(this) as Maybe<T>
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = RxExtensions.observeOnMain(this) as Observable<T>
fun <T : Any> Single<T>.observeOnMain(): Single<T> = RxExtensions.observeOnMain(this) as Single<T>
fun Completable.subscribeOnIo(): Completable = RxExtensions.subscribeOnIo(this)
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = RxExtensions.subscribeOnIo(this) as Observable<T>
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = RxExtensions.subscribeOnIo(this) as Single<T>
fun Completable.subscribeWithLogOnMain(): Disposable = RxExtensions.subscribeWithLogOnMain(this)
fun <T : Any> Single<T>.subscribeWithLogOnMain(): Disposable = RxExtensions.subscribeWithLogOnMain(this)
