package app.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A view model whose screen state is one LiveData value, replaced through [updateState] (on the
 * main thread); the subscriptions handed to [disposeOnCleared] end when the view model is cleared.
 */
abstract class BaseLiveDataViewModel<S : Any> : ViewModel() {
    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<S>()

    val state: LiveData<S> get() = mutableState

    protected fun updateState(update: (S?) -> S) {
        mutableState.value = update(mutableState.value)
    }

    protected fun Disposable.disposeOnCleared() {
        disposables.add(this)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
