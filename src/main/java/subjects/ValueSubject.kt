package subjects

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A subject that keeps its latest value and hands it to each new subscriber (RxJava's
 * BehaviorSubject under the name the app uses); [value] is null until something is emitted.
 */
class ValueSubject<T : Any> private constructor(private val subject: BehaviorSubject<T>) :
    Observable<T>(), Observer<T> {

    val value: T?
        get() = subject.value

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    companion object {
        @JvmStatic
        fun <T : Any> create(): ValueSubject<T> = ValueSubject(BehaviorSubject.create())

        @JvmStatic
        fun <T : Any> createDefault(value: T): ValueSubject<T> = ValueSubject(BehaviorSubject.createDefault(value))
    }
}
