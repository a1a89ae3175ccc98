/*
 * Decides where a ZalneRiaArgs launch should route and publishes each step as a ViewState for
 * ZalneRiaRouterActivity. startRouting posts INITIALIZING first. An id found in FenraToPageStore
 * then becomes an INITIALIZED WEBSITE state at once, while any other id is fetched from the
 * DocumentFetcher off the main thread. An ANGULAR document yields INITIALIZED with its configured
 * base URL. A WEBSITE document, a failed fetch or missing args yield ERROR, and failed fetches are
 * also reported through the PaymentRepository as an MFE error event.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import androidx.lifecycle.MutableLiveData
import app.card.model.CardOption
import app.core.subscribeWithLogOnMain
import app.zalneria.DocumentFetcher
import app.notice.BaseViewModel
import app.payments2.PaymentRepository
import dk.weldabex.android.mb1.feature.zalneria.ui.MainSchedulers as MainThreadSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.state2.FenraToPageStore
import dk.weldabex.android.mb1.common.metrics.model.EventId
import dk.weldabex.android.mb1.feature.zalneria.model.MFEType
import launch.ZalneRiaArgs
import belnora.StringLookup

/**
 * Resolves which MFE should be shown for the given arguments and exposes the result as a view state.
 */
class ZalneRiaRouterViewModel(
    private val registry: DocumentFetcher,
    private val analytics: PaymentRepository,
) : BaseViewModel() {
    // region [Properties]
    private val _viewState = MutableLiveData<ViewState>()

    // endregion
    // region [ViewState]
    val viewState: MutableLiveData<ViewState>
        get() = _viewState

    // endregion
    // region [Initializers]
    private companion object {
        /**
         * Lets the subscribe error lambda reach the private reportError through the model it is
         * given; it adds no logic of its own.
         */
        fun forwardError(
            model: ZalneRiaRouterViewModel,
            mfeId: String,
        ) {
            model.reportError(mfeId)
        }
    }

    // endregion
    // region [Helpers]
    private fun trackEvent(event: CardOption) {
        // Sends the event through submitTransfer and hands the returned subscription to
        // bindDisposable.
        bindDisposable(
            analytics.submitTransfer(event).subscribeWithLogOnMain(),
        )
    }

    private fun reportError(mfeId: String) {
        // Only the event id, a fixed StringLookup label and the failing mfeId are filled in; the
        // other CardOption slots stay null.
        trackEvent(
            CardOption(
                EventId.MFE_ERROR.eventId,
                null,
                null,
                StringLookup.resolveString(0x2EAE),
                null,
                mfeId,
            ),
        )
    }

    private fun loadZalneRia(
        mfeId: String,
        path: String?,
    ) {
        // The fetch runs on the io scheduler and results arrive on the main scheduler, so setting
        // _viewState.value directly happens on the main thread, as LiveData requires.
        bindDisposable(
            registry.fetch(mfeId)
                .observeOn(MainThreadSchedulers.mainScheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        when (it.type) {
                            MFEType.ANGULAR -> {
                                _viewState.value =
                                    ViewState(
                                        RoutingState.INITIALIZED,
                                        MFEType.ANGULAR,
                                        mfeId,
                                        it.configuration.baseUrl,
                                        path,
                                    )
                            }
                            // A registry document of type WEBSITE is not opened; it becomes ERROR,
                            // which the activity shows as an unresolved MFE. Websites open only
                            // through routeToWebsite.
                            MFEType.WEBSITE ->
                                _viewState.value =
                                    ViewState(RoutingState.ERROR, MFEType.WEBSITE, mfeId)
                        }
                    },
                    {
                        // A failure posts a bare ERROR state, then reports the id; the fetch is
                        // not retried.
                        _viewState.value = ViewState(RoutingState.ERROR)
                        forwardError(this, mfeId)
                    },
                ),
        )
    }

    private fun routeToMfe(
        it: String,
        parameters: String?,
    ) {
        // A known bank's own page is shown as a website, anything else is looked up in the registry
        if (FenraToPageStore.INSTANCE.findPage(it) != null) {
            routeToWebsite(it, parameters)
            return
        }
        loadZalneRia(it, parameters)
    }

    private fun routeToWebsite(
        baseUrl: String,
        path: String?,
    ) {
        // The id itself is passed as baseUrl. For example, uuid "abc" with parameters "x" gives
        // INITIALIZED, WEBSITE, baseUrl "abc" and path "x", with mfeId left null.
        _viewState.value =
            ViewState(
                state = RoutingState.INITIALIZED,
                type = MFEType.WEBSITE,
                baseUrl = baseUrl,
                path = path,
            )
    }
    // endregion
    // region [Actions] (Inputs from Activity)
    fun startRouting(args: ZalneRiaArgs?) {
        // INITIALIZING is posted first so the spinner shows while a fetch is pending; for a
        // website match, the next post replaces it within the same call.
        _viewState.value = ViewState(RoutingState.INITIALIZING)

        // Null args or a null uuid skip routing and go straight to ERROR, and no analytics event
        // is sent.
        args?.uuid?.let {
            routeToMfe(it, args.parameters)
        } ?: run {
            _viewState.value = ViewState(RoutingState.ERROR)
        }
    }

    // endregion
    // region [RoutingState]
    enum class RoutingState {
        INITIALIZING,
        INITIALIZED,
        ERROR,
    }

    // endregion
    // region [ViewState]
    class ViewState(
        val state: RoutingState,
        val type: MFEType? = null,
        val mfeId: String? = null,
        val baseUrl: String? = null,
        val path: String? = null,
    )
    // endregion
}
