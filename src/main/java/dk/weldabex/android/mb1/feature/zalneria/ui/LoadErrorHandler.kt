/*
 * Handles a failed access-token request: an ERROR load event is sent only when the failed load was
 * the initial one, and ERROR is always published.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import io.reactivex.rxjava3.functions.Consumer
import dk.weldabex.android.mb1.feature.zalneria.model.LoadingStatus
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaViewModel.LoadingState

internal class LoadErrorHandler(private val state: LoadingState, private val model: ZalneRiaViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (state == LoadingState.INITIALIZED) {
            model.sendLoadEvent(LoadingStatus.ERROR)
        }
        // The cause is stored on the enum constant itself, so it is shared by every ERROR state
        // and replaced by the next failure.
        LoadingState.ERROR.error = error
        model.viewState.value = ZalneRiaViewModel.ViewState(LoadingState.ERROR)
    }

}
