package messages.sso

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import background.BackgroundSchedulers
import dk.weldabex.android.mb1.feature.message.messagedetails.model.Attachment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.rx.MainThreadSchedulers
import statements.StatementSource

/**
 * The attachments dialog's state: first the message's attachments, then, when the user asks to
 * open them, the netbank address signed on through the bank (attachments open in the netbank).
 */
class BelsaVexViewModel(
    private val repository: StatementSource,
    attachments: List<Attachment>
) : ViewModel() {
    private val state = MutableLiveData<SsoState>(SsoItemsState(attachments))
    private val disposables = CompositeDisposable()

    fun getState(): LiveData<SsoState> = state

    /** Asks the bank for a signed-on netbank address; an answer without one counts as an error. */
    fun loadSso() {
        disposables.add(
            repository.fetchNetbankSso()
                .subscribeOn(BackgroundSchedulers.getBackgroundScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({ response ->
                    val url = response.url
                    state.value = if (url.isNullOrEmpty()) SsoError(IllegalStateException("no netbank address")) else SsoUrlState(url)
                }, { error -> state.value = SsoError(error) })
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
